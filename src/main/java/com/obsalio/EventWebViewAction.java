/*
 * Records a web view action whose free-form JSON payload sits outside Gson's field mapping. Only
 * piid is serialized by reflection; the write hooks merge the payload into the serialized object
 * before it goes to the network or to storage, and the read hook takes the payload back from the
 * stored object.
 */
package com.obsalio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("FieldCanBeLocal")
class EventWebViewAction extends ObsalioEvent {
    private static final String EVENT_CODE = "n:rpa";

    @SerializedName("piid")
    private String pushInstanceId;

    /**
     * transient keeps Gson's reflection from writing this field, so its keys reach the output only
     * through the merge in the write hooks.
     */
    private transient JsonObject data;

    EventWebViewAction(@NonNull JsonObject data, @Nullable String pushInstanceId) {
        this.data = data;
        this.pushInstanceId = pushInstanceId;
    }

    @Override
    public void beforeWriteToNetwork(Gson gson, JsonElement jsonElement) {
        super.beforeWriteToNetwork(gson, jsonElement);

        // The base hook runs first, and then the payload keys are merged into that same serialized
        // object.
        ObsalioJsonUtil.mergeJsonObjects(data, jsonElement.getAsJsonObject());
    }

    @Override
    protected void beforeWriteToStorage(Gson gson, JsonElement jsonElement) {
        super.beforeWriteToStorage(gson, jsonElement);

        ObsalioJsonUtil.mergeJsonObjects(data, jsonElement.getAsJsonObject());
    }

    @Override
    protected void afterRead(Gson gson, JsonElement jsonElement) {
        super.afterRead(gson, jsonElement);

        // After a read, the whole stored object becomes data, so it then holds every stored key,
        // including piid, and not only the original payload.
        data = jsonElement.getAsJsonObject();
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
