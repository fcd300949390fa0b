/*
 * Holder that Jackson fills with a push's content id and target page, ignoring unknown keys.
 */
package com.meltemex.gnc2.models;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A second-screen push's page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SecondScreenInfo implements Serializable {
    /**
     * Jackson derives the name from getContentID/setContentID, so the key is "contentID", not
     * "contentId".
     */
    private String contentID;
    private String redirectUrl;

    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
