package com.meltemex.gnc2.model;

/**
 * A media entry made from an uploaded file on the video platform.
 */
public class KalturaMediaEntry {
    private String id;

    public String getId() {
        return id;
    }
}
