/*
 * Groups the content of a community screen into one serialisable bean: a crowdsource entry, a
 * campaign list, reward and interactive images, a nested social wall, share texts for email and
 * SMS, and a badge. Jackson maps each getter and setter pair to a JSON property. The setters store
 * the passed reference as is, so a list or map handed in stays shared with the caller.
 */
package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CommunityPage implements Serializable {

    /**
     * This value is kept constant so serialized copies stay readable across compatible field
     * changes. For Java serialization to succeed, every non-null field's object must itself be
     * Serializable, including list and map implementations and their elements.
     */
    private static final long serialVersionUID = 3102064218759351700L;
    private CrowdSource crowdsource;
    private List<Campaign> campagins;
    private WhatUrDoing whatUrDoing;
    private LoveOrHate loveOrHate;
    private String loveOrHateHeader;
    private List<InteractiveImage> interactiveImages;
    /**
     * Two levels of String keys lead to a list of items. Under NON_NULL only a null outer map is
     * dropped; an empty map is still written as an empty JSON object.
     */
    private Map<String, Map<String, List<SocialWallItem>>> socialWallItems;
    private List<RewardImage> rewardImages;
    private String crowdsourceEmailBody;
    private String crowdsourceEmailSubject;
    private String crowdsourceSmsBody;
    private Badge veryCloseBadge;

    public Badge getVeryCloseBadge() {
        return veryCloseBadge;
    }

    public void setVeryCloseBadge(Badge veryCloseBadge) {
        this.veryCloseBadge = veryCloseBadge;
    }

    public String getCrowdsourceSmsBody() {
        return crowdsourceSmsBody;
    }

    public void setCrowdsourceSmsBody(String crowdsourceSmsBody) {
        this.crowdsourceSmsBody = crowdsourceSmsBody;
    }

    public String getCrowdsourceEmailSubject() {
        return crowdsourceEmailSubject;
    }

    public void setCrowdsourceEmailSubject(String crowdsourceEmailSubject) {
        this.crowdsourceEmailSubject = crowdsourceEmailSubject;
    }

    public String getCrowdsourceEmailBody() {
        return crowdsourceEmailBody;
    }

    public void setCrowdsourceEmailBody(String crowdsourceEmailBody) {
        this.crowdsourceEmailBody = crowdsourceEmailBody;
    }

    public List<RewardImage> getRewardImages() {
        return rewardImages;
    }

    public void setRewardImages(List<RewardImage> rewardImages) {
        this.rewardImages = rewardImages;
    }

    public Map<String, Map<String, List<SocialWallItem>>> getSocialWallItems() {
        return socialWallItems;
    }

    public void setSocialWallItems(Map<String, Map<String, List<SocialWallItem>>> socialWallItems) {
        this.socialWallItems = socialWallItems;
    }

    public List<InteractiveImage> getInteractiveImages() {
        return interactiveImages;
    }

    public void setInteractiveImages(List<InteractiveImage> interactiveImages) {
        this.interactiveImages = interactiveImages;
    }

    public String getLoveOrHateHeader() {
        return loveOrHateHeader;
    }

    public void setLoveOrHateHeader(String loveOrHateHeader) {
        this.loveOrHateHeader = loveOrHateHeader;
    }

    public LoveOrHate getLoveOrHate() {
        return loveOrHate;
    }

    public void setLoveOrHate(LoveOrHate loveOrHate) {
        this.loveOrHate = loveOrHate;
    }

    public WhatUrDoing getWhatUrDoing() {
        return whatUrDoing;
    }

    public void setWhatUrDoing(WhatUrDoing whatUrDoing) {
        this.whatUrDoing = whatUrDoing;
    }

    public CrowdSource getCrowdsource() {
        return crowdsource;
    }

    public void setCrowdsource(CrowdSource crowdsource) {
        this.crowdsource = crowdsource;
    }

    /**
     * The JSON key follows this getter's name, campagins. Renaming the getter or the setter
     * changes the key that clients send and receive.
     */
    public List<Campaign> getCampagins() {
        return campagins;
    }

    public void setCampagins(List<Campaign> campagins) {
        this.campagins = campagins;
    }

}
