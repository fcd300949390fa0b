/*
 * Holds eleven text values for a reward detail screen through getter and setter pairs that store
 * and return the given String unchanged. Every field starts null and no setter checks its input.
 * Two fields, howCanUsesTitle and campaignDetailsTitle, are declared below their accessors, which
 * Java allows because a field is in scope across the whole class body.
 */
package com.meltemex.gnc2.model.appmodel;

public class RewardDetail {

    private String forMeTitle;
    private String questionsTitle;
    private String readContinueTitle;
    private String questionDescrioption;
    private String questionButtonTitle;

    /**
     * questionButtonUrl is a plain String set separately from questionButtonTitle, so a button
     * label can exist while its link is still null.
     */
    private String questionButtonUrl;

    /**
     * The two closed-permission texts are only strings; this class does not check or request any
     * permission, so showing them when access is off is up to the caller.
     */
    private String mapClosedGpsPermissionText;

    private String mapClosedGpsPermissionActionText;

    private String mapOpenMapAndroid;

    public String getHowCanUsesTitle() {
        return howCanUsesTitle;
    }

    public void setHowCanUsesTitle(String howCanUsesTitle) {
        this.howCanUsesTitle = howCanUsesTitle;
    }

    private String howCanUsesTitle;

    public String getCampaignDetailsTitle() {
        return campaignDetailsTitle;
    }

    public void setCampaignDetailsTitle(String campaignDetailsTitle) {
        this.campaignDetailsTitle = campaignDetailsTitle;
    }

    private String campaignDetailsTitle;

    public String getReadContinueTitle() {
        return readContinueTitle;
    }

    public void setReadContinueTitle(String readContinueTitle) {
        this.readContinueTitle = readContinueTitle;
    }

    public String getForMeTitle() {
        return forMeTitle;
    }

    public void setForMeTitle(String forMeTitle) {
        this.forMeTitle = forMeTitle;
    }

    public String getQuestionsTitle() {
        return questionsTitle;
    }

    public void setQuestionsTitle(String questionsTitle) {
        this.questionsTitle = questionsTitle;
    }

    /**
     * The accessor names keep the field's spelling, so under JavaBeans naming the property is
     * questionDescrioption; renaming only one side of the pair splits it into two different
     * properties.
     */
    public String getQuestionDescrioption() {
        return questionDescrioption;
    }

    public void setQuestionDescrioption(String questionDescrioption) {
        this.questionDescrioption = questionDescrioption;
    }

    public String getQuestionButtonTitle() {
        return questionButtonTitle;
    }

    public void setQuestionButtonTitle(String questionButtonTitle) {
        this.questionButtonTitle = questionButtonTitle;
    }

    public String getQuestionButtonUrl() {
        return questionButtonUrl;
    }

    public void setQuestionButtonUrl(String questionButtonUrl) {
        this.questionButtonUrl = questionButtonUrl;
    }

    public String getMapClosedGpsPermissionText() {
        return mapClosedGpsPermissionText;
    }

    public void setMapClosedGpsPermissionText(String mapClosedGpsPermissionText) {
        this.mapClosedGpsPermissionText = mapClosedGpsPermissionText;
    }

    public String getMapClosedGpsPermissionActionText() {
        return mapClosedGpsPermissionActionText;
    }

    public void setMapClosedGpsPermissionActionText(String mapClosedGpsPermissionActionText) {
        this.mapClosedGpsPermissionActionText = mapClosedGpsPermissionActionText;
    }

    public String getMapOpenMapAndroid() {
        return mapOpenMapAndroid;
    }

    public void setMapOpenMapAndroid(String mapOpenMapAndroid) {
        this.mapOpenMapAndroid = mapOpenMapAndroid;
    }
}
