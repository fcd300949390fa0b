/*
 * Recursive menu node: each item can hold a submenu list of the same type, so a whole menu tree
 * deserializes from nested JSON arrays, with unknown keys ignored.
 */
package com.meltemex.gnc2.models;

import java.io.Serializable;
import java.util.List;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A festival menu row: its text and web page, or a nested menu.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GncFestMenuItem implements Serializable {
    private String text;
    private String url;
    /**
     * Null when the item has no submenu key, so code that walks the tree has to treat both null
     * and an empty list as a leaf.
     */
    private List<GncFestMenuItem> submenu;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<GncFestMenuItem> getSubmenu() {
        return submenu;
    }

    public void setSubmenu(List<GncFestMenuItem> submenu) {
        this.submenu = submenu;
    }
}
