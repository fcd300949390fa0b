/*
 * Represents one invite entry: a phone number, name, campaign id and three nullable flags
 * (alreadyGnc, alreadyInvited, accepted). It can travel as JSON, through Java serialisation or in
 * an Android Parcel. writeToParcel and the private Parcel constructor must handle the fields in
 * the same order, and CREATOR is the factory Android uses to rebuild instances.
 */
package com.meltemex.gnc2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class InviteAndWinUser implements Parcelable, Serializable {
    private static final long serialVersionUID = -2585519061455277456L;

    private String msisdn;
    private Boolean alreadyGnc;
    private Boolean alreadyInvited;
    private Boolean accepted;
    private String name;
    private String campaignId;

    public String getMsisdn() {
        return msisdn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    /**
     * These is-named accessors return a boxed Boolean, which is null when the flag was never set.
     */
    public Boolean isAlreadyGnc() {
        return alreadyGnc;
    }

    public void setAlreadyGnc(Boolean alreadyGnc) {
        this.alreadyGnc = alreadyGnc;
    }

    public Boolean isAlreadyInvited() {
        return alreadyInvited;
    }

    public void setAlreadyInvited(Boolean alreadyInvited) {
        this.alreadyInvited = alreadyInvited;
    }

    public Boolean isAccepted() {
        return accepted;
    }

    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(String campaignId) {
        this.campaignId = campaignId;
    }

    public InviteAndWinUser() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msisdn);
        // writeValue is used for the Boolean fields so a null flag survives the round trip, which
        // a primitive write could not carry.
        dest.writeValue(this.alreadyGnc);
        dest.writeValue(this.alreadyInvited);
        dest.writeValue(this.accepted);
        dest.writeString(this.name);
        dest.writeString(this.campaignId);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering either side
     * shifts every later value.
     */
    private InviteAndWinUser(Parcel in) {
        this.msisdn = in.readString();
        // The Boolean class loader lets readValue restore the boxed value, or null, that
        // writeValue stored.
        this.alreadyGnc = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.alreadyInvited = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.accepted = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.name = in.readString();
        this.campaignId = in.readString();
    }

    /**
     * Android finds this public static field by name to unparcel the type;
     * InviteAndWinUsersResponse also uses it to read its typed list.
     */
    public static final Creator<InviteAndWinUser> CREATOR = new Creator<InviteAndWinUser>() {
        @Override
        public InviteAndWinUser createFromParcel(Parcel source) {
            return new InviteAndWinUser(source);
        }

        @Override
        public InviteAndWinUser[] newArray(int size) {
            return new InviteAndWinUser[size];
        }
    };
}
