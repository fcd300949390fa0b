/*
 * Holder that Jackson fills with the second screen's image links, texts and target page, all kept
 * as Strings, ignoring unknown keys.
 */
package com.meltemex.gnc2.models;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The second screen's settings: its images, the text shown while inactive, the terms and the page it opens.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondScreenResponse implements Serializable {
    private String backgroundImage;
    private String foregroundImage;
    private String inactiveText;
    private String termsText;
    /**
     * From getRedirectURL/setRedirectURL the key is "redirectURL". A key spelled "redirectUrl", as
     * SecondScreenInfo uses, would not bind here; ignoreUnknown drops it silently and this field
     * stays null.
     */
    private String redirectURL;

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getForegroundImage() {
        return foregroundImage;
    }

    public void setForegroundImage(String foregroundImage) {
        this.foregroundImage = foregroundImage;
    }

    public String getInactiveText() {
        return inactiveText;
    }

    public void setInactiveText(String inactiveText) {
        this.inactiveText = inactiveText;
    }

    public String getTermsText() {
        return termsText;
    }

    public void setTermsText(String termsText) {
        this.termsText = termsText;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    public void setRedirectURL(String redirectURL) {
        this.redirectURL = redirectURL;
    }
}
