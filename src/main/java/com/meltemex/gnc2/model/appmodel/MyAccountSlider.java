/*
 * Holds six text values for slider headings and entries. Each one is a direct field read or write
 * with no checks. All default to null.
 */
package com.meltemex.gnc2.model.appmodel;

public class MyAccountSlider {

    private String remainingUsagesTitle;
    /**
     * This field has the same name as the one in AccountPrepaid, but it belongs to a different
     * object. Setting it here never changes that value.
     */
    private String tlStatusTitle;
    private String billingsTitle;
    private String myaccountSliderForMeTitle;
    /**
     * Like mnt below it, this is held as plain text, and this class gives it no further structure.
     */
    private String profile;
    private String mnt;

    /**
     * The property name derived from this accessor is mnt, matching the field.
     */
    public String getMnt() {
        return mnt;
    }

    public void setMnt(String mnt) {
        this.mnt = mnt;
    }

    public String getRemainingUsagesTitle() {
        return remainingUsagesTitle;
    }

    public void setRemainingUsagesTitle(String remainingUsagesTitle) {
        this.remainingUsagesTitle = remainingUsagesTitle;
    }

    public String getMyaccountSliderForMeTitle() {
        return myaccountSliderForMeTitle;
    }

    public void setMyaccountSliderForMeTitle(String myaccountSliderForMeTitle) {
        this.myaccountSliderForMeTitle = myaccountSliderForMeTitle;
    }

    public String getBillingsTitle() {
        return billingsTitle;
    }

    public void setBillingsTitle(String billingsTitle) {
        this.billingsTitle = billingsTitle;
    }

    public String getTlStatusTitle() {
        return tlStatusTitle;
    }

    public void setTlStatusTitle(String tlStatusTitle) {
        this.tlStatusTitle = tlStatusTitle;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

}
