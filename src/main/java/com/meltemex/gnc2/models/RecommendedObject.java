/*
 * Holder that Jackson fills with one offer's id, texts and two links, ignoring unknown keys. Every
 * field is a String, and none is checked here.
 */
package com.meltemex.gnc2.models;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * An offer recommended for the line.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendedObject implements Serializable {
    private String offerId;
    private String title;
    private String description;
    /**
     * This is the picture's link; url below is a separate target link, and neither one falls back
     * to the other.
     */
    private String imageUrl;
    private String url;

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
