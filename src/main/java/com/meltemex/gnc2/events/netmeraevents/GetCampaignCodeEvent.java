package com.meltemex.gnc2.events.netmeraevents;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class GetCampaignCodeEvent extends ObsalioEvent {

    /**
     * Event code under which Obsalio records this event.
     */
    private static final String EVENT_CODE = "lvi";

    /**
     * Sent to Obsalio under key "ea"; null unless setUrlpostfix is called.
     */
    @SerializedName("ea")
    private String urlpostfix;

    public void setUrlpostfix(String urlpostfix) {
        this.urlpostfix = urlpostfix;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }

}
