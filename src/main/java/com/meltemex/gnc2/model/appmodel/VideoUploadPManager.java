/*
 * Holds eighteen text values as private strings, each reached only through its own getter and
 * setter pair. No method reads another field, checks its input or derives a value, so whatever a
 * setter stores, null or empty included, comes back unchanged from the matching getter. Fields
 * never set stay null. No constructor is declared, so the implicit no-argument one creates the
 * object and the values are filled in afterwards through the setters.
 */
package com.meltemex.gnc2.model.appmodel;

public class VideoUploadPManager {

    private String uploadNameTitle;
    private String uploadGsmTitle;
    private String uploadEducationTitle;
    /**
     * Despite the itemlist names, this field and the next each hold a single String, not a
     * collection. Nothing in this class splits them into items.
     */
    private String uploadEduItemlist;
    private String uploadUniversityItemlist;
    private String uploadVideouploadButton;
    private String uploadDescTitle;
    /**
     * This holds only text: no field in this class has its length checked or limited, descriptions
     * included.
     */
    private String uploadMaxDescTitle;
    private String uploadLoading;
    private String uploadVideoSuccess;
    private String uploadVideoUpdate;
    /**
     * The yes and no labels are separate strings with no link to each other or to
     * uploadVideoUpdate and uploadUpdateText. Each must be set on its own, and setting one leaves
     * the others untouched.
     */
    private String uploadUpdateYes;
    private String uploadUpdateNo;
    private String uploadUpdateText;
    private String uploadVideouploadFailMsgDesc;
    private String uploadVideouploadFailMsgButton;
    /**
     * The checkbox fields store only text; this class keeps no checked or unchecked state.
     */
    private String uploadCheckboxTitle;
    private String uploadCheckboxText;

    /**
     * Every getter and setter name here matches its field name. Field-based and accessor-based
     * binding therefore see the same property names, unlike the renamed pairs in
     * PageManagerResponse.
     */
    public String getUploadNameTitle() {
        return uploadNameTitle;
    }

    public void setUploadNameTitle(String uploadNameTitle) {
        this.uploadNameTitle = uploadNameTitle;
    }

    public String getUploadGsmTitle() {
        return uploadGsmTitle;
    }

    public void setUploadGsmTitle(String uploadGsmTitle) {
        this.uploadGsmTitle = uploadGsmTitle;
    }

    public String getUploadEducationTitle() {
        return uploadEducationTitle;
    }

    public void setUploadEducationTitle(String uploadEducationTitle) {
        this.uploadEducationTitle = uploadEducationTitle;
    }

    public String getUploadEduItemlist() {
        return uploadEduItemlist;
    }

    public void setUploadEduItemlist(String uploadEduItemlist) {
        this.uploadEduItemlist = uploadEduItemlist;
    }

    public String getUploadUniversityItemlist() {
        return uploadUniversityItemlist;
    }

    public void setUploadUniversityItemlist(String uploadUniversityItemlist) {
        this.uploadUniversityItemlist = uploadUniversityItemlist;
    }

    public String getUploadVideouploadButton() {
        return uploadVideouploadButton;
    }

    public void setUploadVideouploadButton(String uploadVideouploadButton) {
        this.uploadVideouploadButton = uploadVideouploadButton;
    }

    public String getUploadDescTitle() {
        return uploadDescTitle;
    }

    public void setUploadDescTitle(String uploadDescTitle) {
        this.uploadDescTitle = uploadDescTitle;
    }

    public String getUploadMaxDescTitle() {
        return uploadMaxDescTitle;
    }

    public void setUploadMaxDescTitle(String uploadMaxDescTitle) {
        this.uploadMaxDescTitle = uploadMaxDescTitle;
    }

    public String getUploadLoading() {
        return uploadLoading;
    }

    public void setUploadLoading(String uploadLoading) {
        this.uploadLoading = uploadLoading;
    }

    public String getUploadVideoSuccess() {
        return uploadVideoSuccess;
    }

    public void setUploadVideoSuccess(String uploadVideoSuccess) {
        this.uploadVideoSuccess = uploadVideoSuccess;
    }

    public String getUploadVideoUpdate() {
        return uploadVideoUpdate;
    }

    public void setUploadVideoUpdate(String uploadVideoUpdate) {
        this.uploadVideoUpdate = uploadVideoUpdate;
    }

    public String getUploadUpdateYes() {
        return uploadUpdateYes;
    }

    public void setUploadUpdateYes(String uploadUpdateYes) {
        this.uploadUpdateYes = uploadUpdateYes;
    }

    public String getUploadUpdateNo() {
        return uploadUpdateNo;
    }

    public void setUploadUpdateNo(String uploadUpdateNo) {
        this.uploadUpdateNo = uploadUpdateNo;
    }

    public String getUploadUpdateText() {
        return uploadUpdateText;
    }

    public void setUploadUpdateText(String uploadUpdateText) {
        this.uploadUpdateText = uploadUpdateText;
    }

    public String getUploadVideouploadFailMsgDesc() {
        return uploadVideouploadFailMsgDesc;
    }

    public void setUploadVideouploadFailMsgDesc(String uploadVideouploadFailMsgDesc) {
        this.uploadVideouploadFailMsgDesc = uploadVideouploadFailMsgDesc;
    }

    public String getUploadVideouploadFailMsgButton() {
        return uploadVideouploadFailMsgButton;
    }

    public void setUploadVideouploadFailMsgButton(String uploadVideouploadFailMsgButton) {
        this.uploadVideouploadFailMsgButton = uploadVideouploadFailMsgButton;
    }

    public String getUploadCheckboxTitle() {
        return uploadCheckboxTitle;
    }

    public void setUploadCheckboxTitle(String uploadCheckboxTitle) {
        this.uploadCheckboxTitle = uploadCheckboxTitle;
    }

    public String getUploadCheckboxText() {
        return uploadCheckboxText;
    }

    public void setUploadCheckboxText(String uploadCheckboxText) {
        this.uploadCheckboxText = uploadCheckboxText;
    }
}
