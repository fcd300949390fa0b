package com.meltemex.gnc2.events.netmeraevents;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class UpdateUserInfo extends ObsalioEvent {

    /**
     * Event code under which Obsalio records this event.
     */
    private static final String EVENT_CODE = "qzl";

    /**
     * Sent to Obsalio under key "ea"; null unless setUpdatedField is called.
     */
    @SerializedName("ea")
    private String updatedField;

    public void setUpdatedField(String updatedField) {
        this.updatedField = updatedField;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }

}
