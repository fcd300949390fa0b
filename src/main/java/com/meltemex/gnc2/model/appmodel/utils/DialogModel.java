package com.meltemex.gnc2.model.appmodel.utils;

/**
 * Title and text of an error or information popup.
 */
public class DialogModel {
    private String title;
    private String message;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
