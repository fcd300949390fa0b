package com.obsalio;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Filled only by Gson, using the short keys above. There are no setters, and any key missing from
 * the payload leaves its field null.
 */
class ObsalioInteractiveAction extends BaseModel {

    /**
     * <p>
     * Identification of the item in the payload.
     * </p>
     */
    @SerializedName("id")
    private String id;

    /** Name of the action icon. */
    @SerializedName("ain")
    private String actionIconName;

    /** Text that represents the title associated with the item in the payload. */
    @SerializedName("text")
    private String actionTitle;

    /**
     * <p>
     * The action to do
     * </p>
     */
    @SerializedName("act")
    private JsonObject action;

    /**
     * <p>
     * Custom data for interactive push
     * </p>
     *
     * @see ObsalioInteractiveAction#getAction()
     */
    @SerializedName("prms")
    private JsonObject customJson;

    String getId() {
        return id;
    }

    String getActionIconName() {
        return actionIconName;
    }

    String getActionTitle() {
        return actionTitle;
    }

    JsonObject getAction() {
        return action;
    }

    /**
     * Read from "prms", separate from the "act" action object.
     */
    JsonObject getCustomJson() {
        return customJson;
    }

}
