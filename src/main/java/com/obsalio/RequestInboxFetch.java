/*
 * Builds the request for the inbox fetch endpoint, whose reply is parsed as ResponseInboxFetch.
 * The filter is kept out of Gson's normal field serialization. Both write hooks instead combine
 * the filter's JSON tree with the request JSON, once before sending and once before storing. After
 * a stored request is read back, the filter is recreated from that same JSON, so the two write
 * hooks and the read hook must stay in step.
 */
package com.obsalio;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Request payload class for fetching inbox objects of a user.
 */
class RequestInboxFetch extends RequestBase {
    /**
     * Transient, so Gson skips it; its contents reach the JSON only through the two write hooks
     * below.
     */
    private transient ObsalioInboxFilter filter;

    RequestInboxFetch(@NonNull ObsalioInboxFilter filter) {
        super(3);
        this.filter = filter;
    }

    @Override
    public Class<? extends ResponseBase> getResponseClass() {
        return ResponseInboxFetch.class;
    }


    @Override
    public void beforeWriteToNetwork(Gson gson, JsonElement requestObject) {
        super.beforeWriteToNetwork(gson, requestObject);

        ObsalioJsonUtil.mergeJsonObjects(gson.toJsonTree(filter).getAsJsonObject(), requestObject.getAsJsonObject());
    }

    @Override
    protected void beforeWriteToStorage(Gson gson, JsonElement requestObject) {
        super.beforeWriteToStorage(gson, requestObject);
        ObsalioJsonUtil.mergeJsonObjects(gson.toJsonTree(filter).getAsJsonObject(), requestObject.getAsJsonObject());
    }

    @Override
    public void afterRead(Gson gson, JsonElement requestObject) {
        super.afterRead(gson, requestObject);
        // The filter is rebuilt by reading the whole stored request object as a
        // ObsalioInboxFilter.
        filter = gson.fromJson(requestObject, ObsalioInboxFilter.class);
    }

    @Override
    protected String path() {
        return "/inbox/fetch";
    }
}
