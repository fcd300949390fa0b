/*
 * Data model for one in-app message, mapped to short JSON keys through SerializedName. The
 * constructor copies the display fields (style, header, text, image, direction and time to live)
 * from an ObsalioInAppMessageAction. The identifiers, the raw action JSON and the expiration time
 * are passed in separately. Style and direction are plain ints drawn from the constants below. As
 * a BaseModel it is serialized through the BaseModel adapters in GsonUtil.
 */
package com.obsalio;

import androidx.annotation.IntDef;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

class InAppMessage extends BaseModel {

    static final int STYLE_NO_IMAGE = 0;
    static final int STYLE_IMAGE_AND_TEXT = 1;
    static final int STYLE_FULL_IMAGE = 2;

    static final int DIRECTION_LEFT = 0;
    static final int DIRECTION_RIGHT = 1;

    /**
     * SOURCE retention means these annotations exist only for compile-time checks. The fields
     * below do not carry them, so any int read from JSON is accepted at runtime.
     */
    @IntDef({DIRECTION_LEFT, DIRECTION_RIGHT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InAppMessageDirection {}

    @IntDef({STYLE_NO_IMAGE, STYLE_IMAGE_AND_TEXT, STYLE_FULL_IMAGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InAppMessageStyle {}

    @SerializedName("tid")
    private final int style;

    @SerializedName("tt")
    private final String header;

    @SerializedName("txt")
    private final String text;

    @SerializedName("img")
    private final String image;

    @SerializedName("drc")
    private final int direction;

    @SerializedName("id")
    private String id;

    @SerializedName("iid")
    private String instanceId;

    /**
     * Kept as a raw JsonObject; it is handed unchanged to the action performer when the message is
     * opened.
     */
    @SerializedName("act")
    private final JsonObject action;

    @SerializedName("ets")
    private final Long expirationTime;

    /**
     * Seconds until automatic removal. Null or zero means no automatic removal.
     */
    @SerializedName("ttl")
    private final Long timeToLive;

    /**
     * The action's icon is stored as the image field under the "img" key. The style and direction
     * values are copied without being checked against the constants.
     */
    InAppMessage(ObsalioInAppMessageAction action, String id, String instanceId, JsonObject actionJson, Long expirationTime) {
        this.style = action.getStyle();
        this.header = action.getHeader();
        this.text = action.getText();
        this.image = action.getIcon();
        this.direction = action.getDirection();
        this.timeToLive = action.getTimeToLive();
        this.id = id;
        this.instanceId = instanceId;
        this.action = actionJson;
        this.expirationTime = expirationTime;
    }

    int getStyle() {
        return style;
    }

    String getId() {
        return id;
    }

    String getInstanceId() {
        return instanceId;
    }

    String getText() {
        return text;
    }

    String getHeader() {
        return header;
    }

    String getImage() {
        return image;
    }

    int getDirection() {
        return direction;
    }

    JsonObject getAction() {
        return action;
    }

    Long getExpirationTime() {
        return expirationTime;
    }

    Long getTimeToLive() { return timeToLive; }
}
