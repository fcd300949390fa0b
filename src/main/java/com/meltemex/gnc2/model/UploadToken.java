package com.meltemex.gnc2.model;

/**
 * An upload token of the video platform.
 */
public class UploadToken {
    private String id;

    public String getId() {
        return id;
    }
}
