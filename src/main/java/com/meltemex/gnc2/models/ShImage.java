/*
 * Holder that Jackson fills with an image's two links, ignoring unknown keys.
 */
package com.meltemex.gnc2.models;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * An image the server hands out, in full and small size.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShImage implements Serializable {
    private String imageUrl;
    /**
     * Bound from the key "imageUrlSmall"; nothing here falls back to imageUrl when it is null.
     */
    private String imageUrlSmall;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrlSmall() {
        return imageUrlSmall;
    }

    public void setImageUrlSmall(String imageUrlSmall) {
        this.imageUrlSmall = imageUrlSmall;
    }
}
