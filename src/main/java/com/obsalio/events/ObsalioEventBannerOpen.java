/*
 * Describes a banner-open event with a required banner id and an optional keyword list, and
 * supplies its fixed event code to the ObsalioEvent base class.
 */
package com.obsalio.events;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

import java.util.List;

public class ObsalioEventBannerOpen extends ObsalioEvent {

    private final static String EVENT_CODE = "n:bc";

    @SerializedName("ea") // nmBannerId
    private String id;

    @SerializedName("eg") // nmKeywords
    private List<String> keywords;

    public ObsalioEventBannerOpen(@NonNull String id) {
        this.id = id;
    }

    /**
     * Optional; with Gson's default settings a list left null is left out of the JSON.
     */
    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
