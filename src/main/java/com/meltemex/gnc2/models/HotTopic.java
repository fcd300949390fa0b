/*
 * Carries a banner's button text, redirect key, description, image and visibility flag as a JSON
 * and Serializable bean. The image is stored as an ShImage but its getter exposes a string, so the
 * getter and setter for bannerImage take different types.
 */
package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class HotTopic implements Serializable {
    private static final long serialVersionUID = 9180901253933675822L;

    private String bannerButtonText;
    private String redirectKey;
    private String bannerDescription;
    private ShImage bannerImage;
    /**
     * Boxed, so an unset visibility stays null and NON_NULL leaves it out of JSON instead of
     * writing false.
     */
    private Boolean bannerVisibility;

    public String getBannerButtonText() {
        return bannerButtonText;
    }

    public void setBannerButtonText(String bannerButtonText) {
        this.bannerButtonText = bannerButtonText;
    }

    public String getRedirectKey() {
        return redirectKey;
    }

    public void setRedirectKey(String redirectKey) {
        this.redirectKey = redirectKey;
    }

    public String getBannerDescription() {
        return bannerDescription;
    }

    public void setBannerDescription(String bannerDescription) {
        this.bannerDescription = bannerDescription;
    }

    /**
     * Returns the image URL, not the ShImage, so bean-based serialisation sees a string.
     * Returns null when bannerImage is not set.
     */
    public String getBannerImage() {
        return bannerImage == null ? null : bannerImage.getImageUrl();
    }

    public void setBannerImage(ShImage bannerImage) {
        this.bannerImage = bannerImage;
    }

    public Boolean getBannerVisibility() {
        return bannerVisibility;
    }

    public void setBannerVisibility(Boolean bannerVisibility) {
        this.bannerVisibility = bannerVisibility;
    }
}
