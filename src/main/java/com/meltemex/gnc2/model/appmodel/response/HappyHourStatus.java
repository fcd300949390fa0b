/*
 * Holds the state of a happy-hour campaign as a serializable bean: an int status, remaining time,
 * campaign code, two day strings, an image URL field, a special message and three package-visible
 * fields. getCampaignText is the only method that derives anything. It turns the comma-separated
 * campaignImageUrl into lines of text.
 */
package com.meltemex.gnc2.model.appmodel.response;

import android.text.TextUtils;

import java.io.Serializable;

public class HappyHourStatus implements Serializable {

    public static final String CATLAT_VERSION = "2";

    /**
     * Values meant for status. setStatus does not check its argument, and a status that is never
     * set reads 0, which matches none of these.
     */
    public static final int STATUS_NEEDS_DETERMINING_DATE = 1;
    public static final int STATUS_EARLYBIRD = 2;
    public static final int STATUS_READY_TO_USE = 3;
    public static final int STATUS_USED_SEE_CAMPAING = 4;

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = -1623568692941805297L;

    /**
     * additionalInfo, switched and todayReallyHappy are package-private, so code in the same
     * package can read and write them without the accessors.
     */
    String additionalInfo;
    private int status;
    private String remainingTime;
    private String campaignCode;
    private String primaryDay;
    private String secondaryDay;
    private String campaignImageUrl;

    private String specialCatlatMessage;

    boolean switched;

    boolean todayReallyHappy;

    public boolean isTodayReallyHappy() {
        return todayReallyHappy;
    }

    public void setTodayReallyHappy(boolean todayReallyHappy) {
        this.todayReallyHappy = todayReallyHappy;
    }

    public boolean isSwitched() {
        return switched;
    }

    public void setSwitched(boolean switched) {
        this.switched = switched;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public String getSpecialCatlatMessage() {
        return specialCatlatMessage;
    }

    public void setSpecialCatlatMessage(String specialCatlatMessage) {
        this.specialCatlatMessage = specialCatlatMessage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getCampaignCode() {
        return campaignCode;
    }

    public void setCampaignCode(String campaignCode) {
        this.campaignCode = campaignCode;
    }

    public String getPrimaryDay() {
        return primaryDay;
    }

    public void setPrimaryDay(String primaryDay) {
        this.primaryDay = primaryDay;
    }

    public String getSecondaryDay() {
        return secondaryDay;
    }

    public void setSecondaryDay(String secondaryDay) {
        this.secondaryDay = secondaryDay;
    }

    public String getCampaignImageUrl() {
        return campaignImageUrl;
    }

    public void setCampaignImageUrl(String campaignImageUrl) {
        this.campaignImageUrl = campaignImageUrl;
    }

    /**
     * Splits campaignImageUrl on commas and joins the parts with newlines. For example, "a,b,c"
     * becomes "a\nb\nc". String.split drops trailing empty parts, so "a,b," gives "a\nb". A null
     * field gives "" instead of throwing. TextUtils comes from the Android framework, so this
     * method needs the Android runtime.
     */
    public String getCampaignText() {
        if (this.campaignImageUrl == null) {
            return "";
        }
        String[] campaignInfoArray = this.campaignImageUrl.split(",");

        return TextUtils.join("\n", campaignInfoArray);
    }
}
