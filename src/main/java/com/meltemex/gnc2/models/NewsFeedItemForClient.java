/*
 * Holder that Jackson fills with an item's text, image and flag, ignoring unknown keys.
 */
package com.meltemex.gnc2.models;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A news feed item; selfAction marks the user's own action.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NewsFeedItemForClient implements Serializable {
    private String text;
    private String image;
    /**
     * Boxed Boolean: null when the key is absent, and unboxing that null in a condition throws
     * NullPointerException.
     */
    private Boolean selfAction;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Boolean getSelfAction() {
        return selfAction;
    }

    public void setSelfAction(Boolean selfAction) {
        this.selfAction = selfAction;
    }
}
