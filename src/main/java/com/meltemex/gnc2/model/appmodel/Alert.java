/*
 * Holds twenty-eight separate text values behind get/set pairs. Their names describe titles,
 * details, descriptions, cancel and continue labels, one URL and a few dimension indexes. The
 * class does no parsing, validation or formatting. A getter returns exactly what its setter last
 * stored, or null if that setter never ran. No field depends on another, so callers may set any
 * subset in any order, and a missing value only shows up as null when read.
 */
package com.meltemex.gnc2.model.appmodel;

/**
 * The class is a mutable holder with no constructor of its own, no synchronization and no
 * overridden equals or hashCode.
 */
public class Alert {

    private String dataZonetypeDesc;
    /**
     * The three dimension-index fields are typed as String, not as a number. This class never
     * converts them, so turning them into numbers, and failing on non-digit text, happens in
     * whatever reads them.
     */
    private String gaSysabexDimensionIndex;
    private String gaNonSysabexDimensionIndex;
    private String gaNonLoginDimensionIndex;
    private String catlatPendingTitle;
    /**
     * Title, details, description and cancel label are four separate fields for one confirmation
     * group. Nothing here keeps them consistent, so a group can be partly filled.
     */
    private String catlatAreYouSureTitle;
    private String catlatAreYouSureDetails;
    private String catlatAreYouSureDesc;
    private String catlatAreYouSureCancel;
    /**
     * The fields ending in 2 are a second, fully separate copy of the group above. Setting
     * catlatAreYouSureTitle never touches catlatAreYouSureTitle2.
     */
    private String catlatAreYouSureTitle2;
    private String catlatAreYouSureDetails2;
    private String catlatAreYouSureDesc2;
    private String catlatAreYouSureCancel2;
    /**
     * Two labels for the same kind of button are stored side by side. This class holds both and
     * does not choose between them.
     */
    private String catlatGoonButton;
    private String catlatNonSysabexGoonButton;
    /**
     * This is the only field named as a URL. Like every other field it is plain text with no
     * format check.
     */
    private String catlatDetailsUrl;
    private String mntWarning;

    /**
     * These are declared apart from the groups above but are stored the same way, as plain text
     * with a null default.
     */
    private String alertTitle;
    private String alertDescription;

    private String noNewNotificationTitle;

    private String nonTcellMyAccountSorryTitle;

    private String nonTcellActionSorryTitle;

    private String catlatInformationText;

    /**
     * The Add fields repeat the title, details, description and cancel shape a third time, again
     * with no link to the other two groups.
     */
    private String catlatAddAreYouSureTitle;

    private String catlatAddAreYouSureDetails;

    private String catlatAddAreYouSureDesc;

    private String catlatAddAreYouSureCancel;

    private String catlatCorporateButtonName;

    /**
     * The accessors are not in declaration order: the information text, Add group and corporate
     * button come first, the other fields after. Order has no effect on behavior, but keeping each
     * get/set pair adjacent makes missing pairs easy to spot.
     */
    public String getCatlatInformationText() {
        return catlatInformationText;
    }

    public void setCatlatInformationText(String catlatInformationText) {
        this.catlatInformationText = catlatInformationText;
    }

    public String getCatlatAddAreYouSureTitle() {
        return catlatAddAreYouSureTitle;
    }

    public void setCatlatAddAreYouSureTitle(String catlatAddAreYouSureTitle) {
        this.catlatAddAreYouSureTitle = catlatAddAreYouSureTitle;
    }

    public String getCatlatAddAreYouSureDetails() {
        return catlatAddAreYouSureDetails;
    }

    public void setCatlatAddAreYouSureDetails(String catlatAddAreYouSureDetails) {
        this.catlatAddAreYouSureDetails = catlatAddAreYouSureDetails;
    }

    public String getCatlatAddAreYouSureDesc() {
        return catlatAddAreYouSureDesc;
    }

    public void setCatlatAddAreYouSureDesc(String catlatAddAreYouSureDesc) {
        this.catlatAddAreYouSureDesc = catlatAddAreYouSureDesc;
    }

    public String getCatlatAddAreYouSureCancel() {
        return catlatAddAreYouSureCancel;
    }

    public void setCatlatAddAreYouSureCancel(String catlatAddAreYouSureCancel) {
        this.catlatAddAreYouSureCancel = catlatAddAreYouSureCancel;
    }

    public String getCatlatCorporateButtonName() {
        return catlatCorporateButtonName;
    }

    public void setCatlatCorporateButtonName(String catlatCorporateButtonName) {
        this.catlatCorporateButtonName = catlatCorporateButtonName;
    }

    /**
     * Returns null until setDataZonetypeDesc has run, since no field is initialized.
     */
    public String getDataZonetypeDesc() {
        return dataZonetypeDesc;
    }

    public void setDataZonetypeDesc(String dataZonetypeDesc) {
        this.dataZonetypeDesc = dataZonetypeDesc;
    }

    /**
     * Returns the stored text as it is; a stored "3" comes back as the string "3", not as a
     * number.
     */
    public String getGaSysabexDimensionIndex() {
        return gaSysabexDimensionIndex;
    }

    public void setGaSysabexDimensionIndex(String gaSysabexDimensionIndex) {
        this.gaSysabexDimensionIndex = gaSysabexDimensionIndex;
    }

    public String getGaNonSysabexDimensionIndex() {
        return gaNonSysabexDimensionIndex;
    }

    public void setGaNonSysabexDimensionIndex(String gaNonSysabexDimensionIndex) {
        this.gaNonSysabexDimensionIndex = gaNonSysabexDimensionIndex;
    }

    public String getGaNonLoginDimensionIndex() {
        return gaNonLoginDimensionIndex;
    }

    public void setGaNonLoginDimensionIndex(String gaNonLoginDimensionIndex) {
        this.gaNonLoginDimensionIndex = gaNonLoginDimensionIndex;
    }

    public String getCatlatPendingTitle() {
        return catlatPendingTitle;
    }

    public void setCatlatPendingTitle(String catlatPendingTitle) {
        this.catlatPendingTitle = catlatPendingTitle;
    }

    public String getCatlatAreYouSureTitle() {
        return catlatAreYouSureTitle;
    }

    public void setCatlatAreYouSureTitle(String catlatAreYouSureTitle) {
        this.catlatAreYouSureTitle = catlatAreYouSureTitle;
    }

    public String getCatlatAreYouSureDetails() {
        return catlatAreYouSureDetails;
    }

    public void setCatlatAreYouSureDetails(String catlatAreYouSureDetails) {
        this.catlatAreYouSureDetails = catlatAreYouSureDetails;
    }

    public String getCatlatAreYouSureDesc() {
        return catlatAreYouSureDesc;
    }

    public void setCatlatAreYouSureDesc(String catlatAreYouSureDesc) {
        this.catlatAreYouSureDesc = catlatAreYouSureDesc;
    }

    public String getCatlatAreYouSureCancel() {
        return catlatAreYouSureCancel;
    }

    public void setCatlatAreYouSureCancel(String catlatAreYouSureCancel) {
        this.catlatAreYouSureCancel = catlatAreYouSureCancel;
    }

    /**
     * Reads only the second-group field and never falls back to catlatAreYouSureTitle when this
     * one is null.
     */
    public String getCatlatAreYouSureTitle2() {
        return catlatAreYouSureTitle2;
    }

    public void setCatlatAreYouSureTitle2(String catlatAreYouSureTitle2) {
        this.catlatAreYouSureTitle2 = catlatAreYouSureTitle2;
    }

    public String getCatlatAreYouSureDetails2() {
        return catlatAreYouSureDetails2;
    }

    public void setCatlatAreYouSureDetails2(String catlatAreYouSureDetails2) {
        this.catlatAreYouSureDetails2 = catlatAreYouSureDetails2;
    }

    public String getCatlatAreYouSureDesc2() {
        return catlatAreYouSureDesc2;
    }

    public void setCatlatAreYouSureDesc2(String catlatAreYouSureDesc2) {
        this.catlatAreYouSureDesc2 = catlatAreYouSureDesc2;
    }

    public String getCatlatAreYouSureCancel2() {
        return catlatAreYouSureCancel2;
    }

    public void setCatlatAreYouSureCancel2(String catlatAreYouSureCancel2) {
        this.catlatAreYouSureCancel2 = catlatAreYouSureCancel2;
    }

    public String getCatlatGoonButton() {
        return catlatGoonButton;
    }

    public void setCatlatGoonButton(String catlatGoonButton) {
        this.catlatGoonButton = catlatGoonButton;
    }

    public String getCatlatNonSysabexGoonButton() {
        return catlatNonSysabexGoonButton;
    }

    public void setCatlatNonSysabexGoonButton(String catlatNonSysabexGoonButton) {
        this.catlatNonSysabexGoonButton = catlatNonSysabexGoonButton;
    }

    public String getCatlatDetailsUrl() {
        return catlatDetailsUrl;
    }

    public void setCatlatDetailsUrl(String catlatDetailsUrl) {
        this.catlatDetailsUrl = catlatDetailsUrl;
    }

    /**
     * Bean introspection derives the property name from this accessor by lowercasing the leading
     * N.
     */
    public String getNonTcellMyAccountSorryTitle() {
        return nonTcellMyAccountSorryTitle;
    }

    public void setNonTcellMyAccountSorryTitle(String nonTcellMyAccountSorryTitle) {
        this.nonTcellMyAccountSorryTitle = nonTcellMyAccountSorryTitle;
    }

    public String getNonTcellActionSorryTitle() {
        return nonTcellActionSorryTitle;
    }

    public void setNonTcellActionSorryTitle(String nonTcellActionSorryTitle) {
        this.nonTcellActionSorryTitle = nonTcellActionSorryTitle;
    }

    /**
     * The property name derived from this accessor is mntWarning, the same as the field name.
     */
    public String getMntWarning() {
        return mntWarning;
    }

    public void setMntWarning(String mntWarning) {
        this.mntWarning = mntWarning;
    }

    public String getAlertTitle() {
        return alertTitle;
    }

    public void setAlertTitle(String alertTitle) {
        this.alertTitle = alertTitle;
    }

    public String getAlertDescription() {
        return alertDescription;
    }

    public void setAlertDescription(String alertDescription) {
        this.alertDescription = alertDescription;
    }

    /**
     * Same plain read as the other getters. A null result means the setter was never called or was
     * called with null.
     */
    public String getNoNewNotificationTitle() {
        return noNewNotificationTitle;
    }

    public void setNoNewNotificationTitle(String noNewNotificationTitle) {
        this.noNewNotificationTitle = noNewNotificationTitle;
    }


}
