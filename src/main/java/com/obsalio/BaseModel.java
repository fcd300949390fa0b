package com.obsalio;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * Base of the SDK's JSON models. GsonUtil's adapters call these hooks with the JSON tree of the
 * model, so a model can add or restore fields that Gson does not map by itself.
 */
public class BaseModel {

    public void beforeWriteToNetwork(Gson gson, JsonElement element) {
    }

    protected void beforeWriteToStorage(Gson gson, JsonElement element) {
    }

    protected void afterRead(Gson gson, JsonElement element) {
    }
}
