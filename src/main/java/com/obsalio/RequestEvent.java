package com.obsalio;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends events to /event/send. Each event is turned into JSON when it is created (code and time
 * included), so queued events survive a restart. Several queued event requests are merged into one
 * before sending; the merged request replaces their rows (contained ids).
 */
class RequestEvent extends RequestBase {
    private static final Gson GSON = GsonUtil.gson();

    @SerializedName("evts")
    private List<JsonObject> events = new ArrayList<>();

    RequestEvent(ObsalioEvent event) {
        events.add(GSON.toJsonTree(event).getAsJsonObject());
    }

    private RequestEvent(List<RequestEvent> parts) {
        List<Long> ids = new ArrayList<>();
        for (RequestEvent part : parts) {
            events.addAll(part.events);
            ids.add(part.getStorageId());
        }
        setContainedIds(ids);
    }

    static RequestEvent merge(List<RequestEvent> parts) {
        return new RequestEvent(parts);
    }

    @Override
    protected String path() {
        return "/event/send";
    }
}
