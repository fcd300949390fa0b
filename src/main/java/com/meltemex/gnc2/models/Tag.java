/*
 * Holder that Jackson fills with a tag's name, position and visibility, ignoring unknown keys.
 */
package com.meltemex.gnc2.models;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A hashtag offered for a status.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Tag implements Serializable {
    private String name;
    /**
     * A primitive int, so a missing key leaves 0; nothing in this class sorts tags by it.
     */
    private int optionOrder;
    /**
     * Primitive, so a tag whose JSON lacks the key reads as not visible.
     */
    private boolean visible;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOptionOrder() {
        return optionOrder;
    }

    public void setOptionOrder(int optionOrder) {
        this.optionOrder = optionOrder;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
