/*
 * Holds fifteen separate text values behind plain get/set pairs, most of them a title with a
 * matching URL. Nothing is computed. Each setter stores its argument unchanged, and each getter
 * returns the last value stored, or null if that setter was never called. There is only the
 * implicit no-argument constructor and no required call order, so an instance can be filled field
 * by field in any sequence.
 */
package com.meltemex.gnc2.model.appmodel;

/**
 * The class is mutable and has no synchronization. It does not override equals or hashCode, so two
 * instances holding the same text still compare as different objects.
 */
public class AccountPrepaid {

    /**
     * Every field starts as null because none has an initializer.
     */
    private String tlStatusTitle;
    /**
     * Each button keeps its title and its URL in separate fields. Setting one never fills or
     * clears the other, so an instance can hold a title with a null URL.
     */
    private String refillTlButtonTitle;
    private String refillTlButtonUrl;
    private String usesDetailButtonTitle;
    private String usesDetailButtonUrl;
    private String buyPackageTitle;
    /**
     * This label sits beside buyPackageTitle but has no URL partner, unlike the card entries that
     * follow it.
     */
    private String buyPackageDetailLabel;
    /**
     * The four card entries from here down repeat one pattern of a title field plus a URL field.
     * Adding another card means adding both fields and both accessor pairs.
     */
    private String buyPackagePrepaidCardTitle;
    private String buyPackagePrepaidCardUrl;
    private String buyMobileInternetCardTitle;
    private String buyMobileInternetCardUrl;
    private String buyComputerInternetCardTitle;
    private String buyComputerInternetCardUrl;
    private String buySolInternetCardTitle;
    private String buySolInternetCardUrl;

    /**
     * The accessor names follow the JavaBeans get/set pattern. Bean introspection takes the
     * property name from the accessor by lowercasing its first letter, so getTlStatusTitle yields
     * tlStatusTitle. Renaming an accessor therefore renames the property, even if the field keeps
     * its name.
     */
    public String getTlStatusTitle() {
        return tlStatusTitle;
    }

    /**
     * There is no null, blank or length check. Passing null puts the field back to its initial
     * state.
     */
    public void setTlStatusTitle(String tlStatusTitle) {
        this.tlStatusTitle = tlStatusTitle;
    }

    public String getRefillTlButtonTitle() {
        return refillTlButtonTitle;
    }

    public void setRefillTlButtonTitle(String refillTlButtonTitle) {
        this.refillTlButtonTitle = refillTlButtonTitle;
    }

    public String getRefillTlButtonUrl() {
        return refillTlButtonUrl;
    }

    public void setRefillTlButtonUrl(String refillTlButtonUrl) {
        this.refillTlButtonUrl = refillTlButtonUrl;
    }

    public String getUsesDetailButtonTitle() {
        return usesDetailButtonTitle;
    }

    public void setUsesDetailButtonTitle(String usesDetailButtonTitle) {
        this.usesDetailButtonTitle = usesDetailButtonTitle;
    }

    public String getUsesDetailButtonUrl() {
        return usesDetailButtonUrl;
    }

    public void setUsesDetailButtonUrl(String usesDetailButtonUrl) {
        this.usesDetailButtonUrl = usesDetailButtonUrl;
    }

    public String getBuyPackageTitle() {
        return buyPackageTitle;
    }

    public void setBuyPackageTitle(String buyPackageTitle) {
        this.buyPackageTitle = buyPackageTitle;
    }

    public String getBuyPackageDetailLabel() {
        return buyPackageDetailLabel;
    }

    public void setBuyPackageDetailLabel(String buyPackageDetailLabel) {
        this.buyPackageDetailLabel = buyPackageDetailLabel;
    }

    public String getBuyPackagePrepaidCardTitle() {
        return buyPackagePrepaidCardTitle;
    }

    public void setBuyPackagePrepaidCardTitle(String buyPackagePrepaidCardTitle) {
        this.buyPackagePrepaidCardTitle = buyPackagePrepaidCardTitle;
    }

    public String getBuyPackagePrepaidCardUrl() {
        return buyPackagePrepaidCardUrl;
    }

    public void setBuyPackagePrepaidCardUrl(String buyPackagePrepaidCardUrl) {
        this.buyPackagePrepaidCardUrl = buyPackagePrepaidCardUrl;
    }

    public String getBuyMobileInternetCardTitle() {
        return buyMobileInternetCardTitle;
    }

    public void setBuyMobileInternetCardTitle(String buyMobileInternetCardTitle) {
        this.buyMobileInternetCardTitle = buyMobileInternetCardTitle;
    }

    public String getBuyMobileInternetCardUrl() {
        return buyMobileInternetCardUrl;
    }

    public void setBuyMobileInternetCardUrl(String buyMobileInternetCardUrl) {
        this.buyMobileInternetCardUrl = buyMobileInternetCardUrl;
    }

    public String getBuyComputerInternetCardTitle() {
        return buyComputerInternetCardTitle;
    }

    public void setBuyComputerInternetCardTitle(String buyComputerInternetCardTitle) {
        this.buyComputerInternetCardTitle = buyComputerInternetCardTitle;
    }

    public String getBuyComputerInternetCardUrl() {
        return buyComputerInternetCardUrl;
    }

    public void setBuyComputerInternetCardUrl(String buyComputerInternetCardUrl) {
        this.buyComputerInternetCardUrl = buyComputerInternetCardUrl;
    }

    public String getBuySolInternetCardTitle() {
        return buySolInternetCardTitle;
    }

    public void setBuySolInternetCardTitle(String buySolInternetCardTitle) {
        this.buySolInternetCardTitle = buySolInternetCardTitle;
    }

    /**
     * The last pair works like every pair above it: a plain read and a plain write of one field,
     * with no side effects.
     */
    public String getBuySolInternetCardUrl() {
        return buySolInternetCardUrl;
    }

    public void setBuySolInternetCardUrl(String buySolInternetCardUrl) {
        this.buySolInternetCardUrl = buySolInternetCardUrl;
    }

}
