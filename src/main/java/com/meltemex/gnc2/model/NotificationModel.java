/*
 * Holds one notification text in a mutable field, with a no-argument constructor.
 */
package com.meltemex.gnc2.model;

public class NotificationModel {

    String text;

    public NotificationModel() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
