/*
 * Bundles a list of InviteAndWinUser entries with a campaign id and a header and description for
 * each of three invite outcomes: success, already invited and alreadyGnc. It maps to JSON and can
 * be passed in an Android Parcel. writeToParcel writes the list with writeTypedList, then seven
 * strings. The Parcel constructor reads the list back through InviteAndWinUser.CREATOR and then
 * reads the strings in the same fixed order.
 */
package com.meltemex.gnc2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class InviteAndWinUsersResponse implements Parcelable {

    /**
     * Starts as an empty list, so getUsers returns a list even when nothing was set; setUsers
     * replaces this reference with whatever it is given.
     */
    private List<InviteAndWinUser> users = new ArrayList<>();
    private String inviteSucessHeader;
    private String inviteSucessDescription;
    private String inviteAlreadyInvitedHeader;
    private String inviteAlreadyInvitedDescription;
    private String inviteAlreadyGncHeader;
    private String inviteAlreadyGncDescription;
    private String campaignId;

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it show up in this response.
     */
    public List<InviteAndWinUser> getUsers() {
        return users;
    }

    public void setUsers(List<InviteAndWinUser> users) {
        this.users = users;
    }

    public String getInviteSucessHeader() {
        return inviteSucessHeader;
    }

    public void setInviteSucessHeader(String inviteSucessHeader) {
        this.inviteSucessHeader = inviteSucessHeader;
    }

    public String getInviteSucessDescription() {
        return inviteSucessDescription;
    }

    public void setInviteSucessDescription(String inviteSucessDescription) {
        this.inviteSucessDescription = inviteSucessDescription;
    }

    public String getInviteAlreadyInvitedHeader() {
        return inviteAlreadyInvitedHeader;
    }

    public void setInviteAlreadyInvitedHeader(String inviteAlreadyInvitedHeader) {
        this.inviteAlreadyInvitedHeader = inviteAlreadyInvitedHeader;
    }

    public String getInviteAlreadyInvitedDescription() {
        return inviteAlreadyInvitedDescription;
    }

    public void setInviteAlreadyInvitedDescription(String inviteAlreadyInvitedDescription) {
        this.inviteAlreadyInvitedDescription = inviteAlreadyInvitedDescription;
    }

    public String getInviteAlreadyGncHeader() {
        return inviteAlreadyGncHeader;
    }

    public void setInviteAlreadyGncHeader(String inviteAlreadyGncHeader) {
        this.inviteAlreadyGncHeader = inviteAlreadyGncHeader;
    }

    public String getInviteAlreadyGncDescription() {
        return inviteAlreadyGncDescription;
    }

    public void setInviteAlreadyGncDescription(String inviteAlreadyGncDescription) {
        this.inviteAlreadyGncDescription = inviteAlreadyGncDescription;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written first and must be read first; the strings follow in the same order
        // the Parcel constructor reads them.
        dest.writeTypedList(users);
        dest.writeString(inviteSucessHeader);
        dest.writeString(inviteSucessDescription);
        dest.writeString(inviteAlreadyInvitedHeader);
        dest.writeString(inviteAlreadyInvitedDescription);
        dest.writeString(inviteAlreadyGncHeader);
        dest.writeString(inviteAlreadyGncDescription);
        dest.writeString(campaignId);
    }

    public InviteAndWinUsersResponse() {
    }

    private InviteAndWinUsersResponse(Parcel in) {
        // By the time this() returns, users holds its initial empty list, which readTypedList then
        // fills.
        this();
        // Each element is rebuilt with InviteAndWinUser.CREATOR, which reads the fields in the
        // order InviteAndWinUser.writeToParcel wrote them.
        in.readTypedList(this.users, InviteAndWinUser.CREATOR);
        this.inviteSucessHeader = in.readString();
        this.inviteSucessDescription = in.readString();
        this.inviteAlreadyInvitedHeader = in.readString();
        this.inviteAlreadyInvitedDescription = in.readString();
        this.inviteAlreadyGncHeader = in.readString();
        this.inviteAlreadyGncDescription = in.readString();
        this.campaignId = in.readString();
    }

    /**
     * Android finds this public static field by name to rebuild the response from a Parcel.
     */
    public static final Creator<InviteAndWinUsersResponse> CREATOR = new Creator<InviteAndWinUsersResponse>() {
        @Override
        public InviteAndWinUsersResponse createFromParcel(Parcel source) {
            return new InviteAndWinUsersResponse(source);
        }

        @Override
        public InviteAndWinUsersResponse[] newArray(int size) {
            return new InviteAndWinUsersResponse[size];
        }
    };
}
