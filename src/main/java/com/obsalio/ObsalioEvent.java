package com.obsalio;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * An analytics event. Subclasses map their attributes with short JSON keys; the event code and
 * the time it was created are added here, so an event sent later from the offline queue keeps its
 * time.
 */
public abstract class ObsalioEvent extends BaseModel {
    @SerializedName("ts")
    private long timestamp = System.currentTimeMillis();

    protected abstract String eventCode();

    @Override
    public void beforeWriteToNetwork(Gson gson, JsonElement element) {
        super.beforeWriteToNetwork(gson, element);
        element.getAsJsonObject().addProperty("code", eventCode());
    }

    @Override
    protected void beforeWriteToStorage(Gson gson, JsonElement element) {
        super.beforeWriteToStorage(gson, element);
        element.getAsJsonObject().addProperty("code", eventCode());
    }
}
