/*
 * Holds one campaign's display data as a plain bean. Jackson fills it from JSON and writes it back
 * through its getter and setter pairs, and Java serialization can copy it whole. Each method only
 * reads or writes its own field, so the class needs no call order and has no state beyond the
 * fields.
 */
package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Under this org.codehaus annotation, unknown JSON keys are skipped on read. NON_NULL, from the
 * com.fasterxml package, leaves null fields out of written JSON, and every field here is an object
 * type that can be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Campaign implements Serializable {

    /**
     * This value stays fixed so that stored serialized instances remain readable while the field
     * set changes in compatible ways.
     */
    private static final long serialVersionUID = 3239590529796969057L;

    /**
     * The fields are protected, so subclasses can read and write them directly instead of going
     * through the setters.
     */
    protected String title;
    protected ShImage campaignImage;
    protected String campaignFreeFormatHtml;
    protected Boolean isCampaignFreeFormat;
    protected String campaignLongDescription;
    protected String campaignShortDescription;
    protected Boolean campaignVisibility;
    protected String campaignWebURL;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCampaignFreeFormatHtml() {
        return campaignFreeFormatHtml;
    }

    public void setCampaignFreeFormatHtml(String campaignFreeFormatHtml) {
        this.campaignFreeFormatHtml = campaignFreeFormatHtml;
    }

    public ShImage getCampaignImage() {
        return campaignImage;
    }

    public void setCampaignImage(ShImage campaignImage) {
        this.campaignImage = campaignImage;
    }

    public String getCampaignLongDescription() {
        return campaignLongDescription;
    }

    public void setCampaignLongDescription(String campaignLongDescription) {
        this.campaignLongDescription = campaignLongDescription;
    }

    public String getCampaignShortDescription() {
        return campaignShortDescription;
    }

    public void setCampaignShortDescription(String campaignShortDescription) {
        this.campaignShortDescription = campaignShortDescription;
    }

    public Boolean getCampaignVisibility() {
        return campaignVisibility;
    }

    public void setCampaignVisibility(Boolean campaignVisibility) {
        this.campaignVisibility = campaignVisibility;
    }

    public String getCampaignWebURL() {
        return campaignWebURL;
    }

    public void setCampaignWebURL(String campaignWebURL) {
        this.campaignWebURL = campaignWebURL;
    }

    /**
     * Jackson derives the property name isCampaignFreeFormat from this getter by dropping the get
     * prefix. Renaming the method therefore renames the JSON key that clients see.
     */
    public Boolean getIsCampaignFreeFormat() {
        return isCampaignFreeFormat;
    }

    public void setIsCampaignFreeFormat(Boolean isCampaignFreeFormat) {
        this.isCampaignFreeFormat = isCampaignFreeFormat;
    }
    
    
    
}
