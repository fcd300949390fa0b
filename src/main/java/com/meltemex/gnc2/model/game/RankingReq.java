/*
 * Holds one msisdn string in a package-private field with plain accessors.
 */
package com.meltemex.gnc2.model.game;

public class RankingReq {

    String msisdn;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
