/*
 * Holds eighteen text values for a profile screen, each behind its own getter and setter that
 * store and return the given String as is. Every field starts null, no setter checks its input,
 * and no method reads another field, so values may be set in any order. Three fields are named as
 * links, yet all are plain Strings, so any URL checking is left to callers.
 */
package com.meltemex.gnc2.model.appmodel;

public class ProfilePage {


    /**
     * Declared apart from the other fields, with its accessors right after it. Because no field
     * here has an initializer, moving it into the main block changes no behaviour.
     */
    private String userAgeUpdateUrl;

    public String getUserAgeUpdateUrl() {
        return userAgeUpdateUrl;
    }

    public void setUserAgeUpdateUrl(String userAgeUpdateUrl) {
        this.userAgeUpdateUrl = userAgeUpdateUrl;
    }


private String nameLabel;
private String surnameLabel;
private String emailLabel;
private String updateLabel;
private String applicationSettingsLabel;
private String notificationEnableLabel;
private String socialMediaSettingsTitle;
private String socialMediaSettingsDescription;
/**
 * The two connect labels, unconnectTitle and connectedTitle are separate texts. This class holds
 * no connection state, so the caller decides which title to show.
 */
private String connectFacebookLabel;
private String connectTwitterLabel;
private String unconnectTitle;
private String connectedTitle;
private String aboutGncTitle;
/**
 * aboutGncUrl and termsOfServicesUrl pair with the title fields above them, but each is set on its
 * own, so a title can be present while its link is still null.
 */
private String aboutGncUrl;
private String termsOfServicesTitle;
private String termsOfServicesUrl;
private String logoutTitle;

public String getNameLabel() {
return nameLabel;
}

public void setNameLabel(String nameLabel) {
this.nameLabel = nameLabel;
}

public String getSurnameLabel() {
return surnameLabel;
}

public void setSurnameLabel(String surnameLabel) {
this.surnameLabel = surnameLabel;
}

public String getEmailLabel() {
return emailLabel;
}

public void setEmailLabel(String emailLabel) {
this.emailLabel = emailLabel;
}

public String getUpdateLabel() {
return updateLabel;
}

public void setUpdateLabel(String updateLabel) {
this.updateLabel = updateLabel;
}

public String getApplicationSettingsLabel() {
return applicationSettingsLabel;
}

public void setApplicationSettingsLabel(String applicationSettingsLabel) {
this.applicationSettingsLabel = applicationSettingsLabel;
}

public String getNotificationEnableLabel() {
return notificationEnableLabel;
}

public void setNotificationEnableLabel(String notificationEnableLabel) {
this.notificationEnableLabel = notificationEnableLabel;
}

public String getSocialMediaSettingsTitle() {
return socialMediaSettingsTitle;
}

public void setSocialMediaSettingsTitle(String socialMediaSettingsTitle) {
this.socialMediaSettingsTitle = socialMediaSettingsTitle;
}

public String getSocialMediaSettingsDescription() {
return socialMediaSettingsDescription;
}

public void setSocialMediaSettingsDescription(String socialMediaSettingsDescription) {
this.socialMediaSettingsDescription = socialMediaSettingsDescription;
}

public String getConnectFacebookLabel() {
return connectFacebookLabel;
}

public void setConnectFacebookLabel(String connectFacebookLabel) {
this.connectFacebookLabel = connectFacebookLabel;
}

public String getConnectTwitterLabel() {
return connectTwitterLabel;
}

public void setConnectTwitterLabel(String connectTwitterLabel) {
this.connectTwitterLabel = connectTwitterLabel;
}

public String getUnconnectTitle() {
return unconnectTitle;
}

public void setUnconnectTitle(String unconnectTitle) {
this.unconnectTitle = unconnectTitle;
}

public String getConnectedTitle() {
return connectedTitle;
}

public void setConnectedTitle(String connectedTitle) {
this.connectedTitle = connectedTitle;
}

public String getAboutGncTitle() {
return aboutGncTitle;
}

public void setAboutGncTitle(String aboutGncTitle) {
this.aboutGncTitle = aboutGncTitle;
}

public String getAboutGncUrl() {
return aboutGncUrl;
}

public void setAboutGncUrl(String aboutGncUrl) {
this.aboutGncUrl = aboutGncUrl;
}

public String getTermsOfServicesTitle() {
return termsOfServicesTitle;
}

public void setTermsOfServicesTitle(String termsOfServicesTitle) {
this.termsOfServicesTitle = termsOfServicesTitle;
}

public String getTermsOfServicesUrl() {
return termsOfServicesUrl;
}

public void setTermsOfServicesUrl(String termsOfServicesUrl) {
this.termsOfServicesUrl = termsOfServicesUrl;
}

public String getLogoutTitle() {
return logoutTitle;
}

/**
 * logoutTitle is only the label text; calling setLogoutTitle or getLogoutTitle triggers nothing
 * else.
 */
public void setLogoutTitle(String logoutTitle) {
this.logoutTitle = logoutTitle;
}

}
