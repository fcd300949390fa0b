package com.meltemex.gnc2.model.appmodel;

/**
 * An entry of the video platform (session, upload token or media), by id.
 */
public class MedianovaReponse {
    private String id;

    public String getId() {
        return id;
    }
}
