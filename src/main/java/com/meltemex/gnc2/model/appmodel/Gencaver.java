/*
 * Holds eleven separate text values: a title, a description and chat button text, plus profile and
 * invoice groups of title, description, button and switch. Each setter stores its argument as it
 * is, and each getter returns it, or null if it was never set. Nothing ties the fields together,
 * so any subset can be filled in any order.
 */
package com.meltemex.gnc2.model.appmodel;

public class Gencaver {

    private String gencaverTitle;
    private String gencaverDescription;
    private String gencaverStartChatButtonTitle;
    /**
     * The profile and invoice groups each use a button, description and title field. Each field is
     * set on its own, so a group may be partly filled.
     */
    private String profileButton;
    private String profileDesc;
    private String profileTitle;
    private String invoiceButton;
    private String invoiceDesc;
    private String invoiceTitle;

    /**
     * The switch values are kept as String, not boolean. This class never interprets them, so text
     * such as "true" or "1" is only given meaning by the code that reads it.
     */
    private String invoiceSwitch;

    private String profileSwitch;

    /**
     * Returns the raw stored text without converting it to a flag.
     */
    public String getProfileSwitch() {
        return profileSwitch;
    }

    public void setProfileSwitch(String profileSwitch) {
        this.profileSwitch = profileSwitch;
    }

    public String getInvoiceSwitch() {
        return invoiceSwitch;
    }

    public void setInvoiceSwitch(String invoiceSwitch) {
        this.invoiceSwitch = invoiceSwitch;
    }

    /**
     * Accessors follow the JavaBeans get/set pattern, so introspection derives property names such
     * as gencaverTitle from them.
     */
    public String getGencaverTitle() {
        return gencaverTitle;
    }

    public void setGencaverTitle(String gencaverTitle) {
        this.gencaverTitle = gencaverTitle;
    }

    public String getGencaverDescription() {
        return gencaverDescription;
    }

    public void setGencaverDescription(String gencaverDescription) {
        this.gencaverDescription = gencaverDescription;
    }

    public String getGencaverStartChatButtonTitle() {
        return gencaverStartChatButtonTitle;
    }

    public void setGencaverStartChatButtonTitle(String gencaverStartChatButtonTitle) {
        this.gencaverStartChatButtonTitle = gencaverStartChatButtonTitle;
    }

    public String getProfileButton() {
        return profileButton;
    }

    public void setProfileButton(String profileButton) {
        this.profileButton = profileButton;
    }

    public String getProfileDesc() {
        return profileDesc;
    }

    public void setProfileDesc(String profileDesc) {
        this.profileDesc = profileDesc;
    }

    public String getProfileTitle() {
        return profileTitle;
    }

    public void setProfileTitle(String profileTitle) {
        this.profileTitle = profileTitle;
    }

    public String getInvoiceButton() {
        return invoiceButton;
    }

    public void setInvoiceButton(String invoiceButton) {
        this.invoiceButton = invoiceButton;
    }

    public String getInvoiceDesc() {
        return invoiceDesc;
    }

    public void setInvoiceDesc(String invoiceDesc) {
        this.invoiceDesc = invoiceDesc;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }
}
