/*
 * Serializable holder that Jackson fills with the page texts and a nested list of
 * InviteAndWinUser, ignoring unknown keys.
 */
package com.meltemex.gnc2.models;

import java.io.Serializable;
import java.util.List;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The invite-and-win page: its texts and the users invited so far.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InviteAndWinPage implements Serializable {
    private String header;
    private String description;
    /**
     * Null when the key is absent and stored by reference; an empty JSON array gives an empty list
     * rather than null.
     */
    private List<InviteAndWinUser> invitedUsers;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<InviteAndWinUser> getInvitedUsers() {
        return invitedUsers;
    }

    public void setInvitedUsers(List<InviteAndWinUser> invitedUsers) {
        this.invitedUsers = invitedUsers;
    }
}
