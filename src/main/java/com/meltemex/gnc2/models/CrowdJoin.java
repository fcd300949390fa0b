/*
 * Carries a user's join result for a crowd (total users, rank and a joined flag) as a
 * Jackson-mapped serialisable bean.
 */
package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CrowdJoin implements Serializable {

    private static final long serialVersionUID = 162225122374224876L;
    /**
     * All three fields are primitives, so NON_NULL never drops them. An instance left unset is
     * written with totalUsers 0, rank 0 and joined false.
     */
    private int totalUsers;
    private int rank;
    private boolean joined;

    /**
     * Jackson names this property joined, taking the name from the is-prefixed getter of a
     * primitive boolean.
     */
    public boolean isJoined() {
        return joined;
    }

    public void setJoined(boolean joined) {
        this.joined = joined;
    }

    public int getTotalUsers() {
        return totalUsers;
    }

    public void setTotalUsers(int totalUsers) {
        this.totalUsers = totalUsers;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

}
