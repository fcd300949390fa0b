package com.obsalio;

import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * Action to open in-app message dialog/button.
 * </p>
 */
class ObsalioInAppMessageAction extends BaseModel{

    /** <p> Field for : In-app message style. </p> */
    @SerializedName("tid")
    private int style;

    /** <p> Field for : Text. </p> */
    @SerializedName("txt")
    private String text;

    /** <p> Field for : Header title. </p> */
    @SerializedName("tt")
    private String header;

    /** <p> Field for : Icon name. </p> */
    @SerializedName("img")
    private String icon;

    /** <p> Field for : Direction style. </p> */
    @SerializedName("drc")
    private int direction;

    /** <p> Field for : Time to live of the in-app message. </p> */
    @SerializedName("ttl")
    private long timeToLive;

    /**
     * <p>
     * Returns the style of the in-app message action.
     * </p>
     *
     * @return the style of the in-app message action.
     */
    int getStyle() {
        // The @SerializedName keys ("tid", "txt", "tt", "img", "drc", "ttl") are the JSON
        // contract. Fields may be renamed, but changing a key breaks parsing. style and direction
        // are primitives, so a missing key reads as 0, not null.
        return style;
    }

    /**
     * <p>
     * Returns the text of the in-app message action.
     * </p>
     *
     * @return the text of the in-app message action.
     */
    String getText() {
        return text;
    }

    /**
     * <p>
     * Returns the header of the in-app message action.
     * </p>
     *
     * @return the header of the in-app message action.
     */
    String getHeader() {
        return header;
    }

    /**
     * <p>
     * Returns the icon of the in-app message action.
     * </p>
     *
     * @return the icon of the in-app message action.
     */
    String getIcon() {
        // Filled from the "img" key.
        return icon;
    }

    /**
     * <p>
     * Returns the direction style of the in-app message action.
     * </p>
     *
     * @return the direction style of the in-app message action.
     */
    int getDirection() {
        return direction;
    }

    /**
     * Primitive long: a missing "ttl" yields 0, never null.
     */
    long getTimeToLive() {
        return timeToLive;
    }
}
