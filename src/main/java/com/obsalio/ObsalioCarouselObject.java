/*
 * Gson model whose fields are read from the short JSON keys tt, txt, img and act; it offers only
 * getters, and a key absent from the JSON leaves its field null.
 */
package com.obsalio;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * One item of a carousel, slider or product discovery push.
 */
class ObsalioCarouselObject extends BaseModel {
    @SerializedName("tt")
    private String title;
    @SerializedName("txt")
    private String text;
    @SerializedName("img")
    private String imageUrl;
    /**
     * The action stays a raw JsonObject; no typed parsing of it happens in this class.
     */
    @SerializedName("act")
    private JsonObject action;

    String getTitle() {
        return title;
    }

    String getText() {
        return text;
    }

    String getImageUrl() {
        return imageUrl;
    }

    JsonObject getAction() {
        return action;
    }
}
