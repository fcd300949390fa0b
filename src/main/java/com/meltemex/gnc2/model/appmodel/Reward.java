/*
 * Holds the data shown for one reward as a mutable bean: texts, remaining time, bookmark flag,
 * button settings, image and video data, a second URL and button pair, a deep link, related cards
 * and locations. Each field has a plain getter and setter with no checks. String and list fields
 * stay null until set, and the two booleans default to false. The class is Serializable, so a
 * whole Reward can be written with Java serialization, including the objects held in its lists.
 */
package com.meltemex.gnc2.model.appmodel;

import java.io.Serializable;
import java.util.ArrayList;

public class Reward implements Serializable {

    /**
     * Public string constants kept on the class. Nothing in this class compares buttonType or any
     * other field against them, and the setters accept any value.
     */
    public static final String APPTOAPP = "app2app";
    public static final String DEEPLINK = "deeplink";
    public static final String WEBVIEW = "webview";
    public static final String DISPATCHSMS = "dispatchsms";
    public static final String NOBUTTON = "nobutton";
    public static final String PENNA = "penna";

    private String id;
    private String title;
    private String shortDescription;
    private String campaignPrincipals;
    private String remainingTime;
    /**
     * A primitive, so it reads false rather than null when never set.
     */
    private boolean bookmarked;
    private String shareText;
    private String buttonType;
    private String buttonTitle;
    private String urlPostfix;
    private String imageUrl;
    private String listImageOfVideo;
    private boolean richVideo;

    private String pennaPassUrl;
    private String pennaPassButton;

    private String deepLink;
    /**
     * Java serialization of a Reward writes this list's elements too, so it throws
     * NotSerializableException unless Card objects are serializable or the list is null. The same
     * rule holds for locations below.
     */
    private ArrayList<Card> relatedCards;

    private ArrayList<Location> locations;

    private String remainingTimeTextColor;

    private String uploadDescriptionHtml;

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds or removes cards changes
     * this Reward. The same holds for getLocations.
     */
    public ArrayList<Card> getRelatedCards() {
        return relatedCards;
    }

    public void setRelatedCards(ArrayList<Card> relatedCards) {
        this.relatedCards = relatedCards;
    }

    public ArrayList<Location> getLocations() {
        return locations;
    }

    /**
     * Stores the caller's list by reference. Later changes the caller makes to that list show up
     * in this Reward.
     */
    public void setLocations(ArrayList<Location> locations) {
        this.locations = locations;
    }

    public String getRemainingTimeTextColor() {
        return remainingTimeTextColor;
    }

    public void setRemainingTimeTextColor(String remainingTimeTextColor) {
        this.remainingTimeTextColor = remainingTimeTextColor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public String getShareText() {
        return shareText;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getButtonType() {
        return buttonType;
    }

    public void setButtonType(String buttonType) {
        this.buttonType = buttonType;
    }

    public String getUrlPostfix() {
        return urlPostfix;
    }

    public void setUrlPostfix(String urlPostfix) {
        this.urlPostfix = urlPostfix;
    }

    public String getCampaignPrincipals() {
        return campaignPrincipals;
    }

    public void setCampaignPrincipals(String campaignPrincipals) {
        this.campaignPrincipals = campaignPrincipals;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getListImageOfVideo() {
        return listImageOfVideo;
    }

    public void setListImageOfVideo(String listImageOfVideo) {
        this.listImageOfVideo = listImageOfVideo;
    }

    public boolean isRichVideo() {
        return richVideo;
    }

    public void setRichVideo(boolean richVideo) {
        this.richVideo = richVideo;
    }

    public String getPennaPassButton() {
        return pennaPassButton;
    }

    public void setPennaPassButton(String pennaPassButton) {
        this.pennaPassButton = pennaPassButton;
    }

    public String getPennaPassUrl() {
        return pennaPassUrl;
    }

    public void setPennaPassUrl(String pennaPassUrl) {
        this.pennaPassUrl = pennaPassUrl;
    }

    public String getUploadDescriptionHtml() {
        return uploadDescriptionHtml;
    }

    public void setUploadDescriptionHtml(String uploadDescriptionHtml) {
        this.uploadDescriptionHtml = uploadDescriptionHtml;
    }
}
