package com.meltemex.gnc2.events.netmeraevents;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class SnackbarShow extends ObsalioEvent {

    /**
     * Event code under which Obsalio records this event.
     */
    private static final String EVENT_CODE = "zyy";

    /**
     * Sent to Obsalio under key "ea"; null unless setType is called.
     */
    @SerializedName("ea")
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }

}
