/*
 * Holder that Jackson fills with a notification's text and numeric type, ignoring unknown keys.
 */
package com.meltemex.gnc2.models;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A notification of the user; type 2 is a reward.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Notification implements Serializable {
    private String text;
    /**
     * A plain int with no named constants in this class; a missing key leaves it 0.
     */
    private int type;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
