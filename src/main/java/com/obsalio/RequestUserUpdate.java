package com.obsalio;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Sends the user's attributes to /user/update. The attributes are merged into the request JSON,
 * null ones included (GsonUtil keeps nulls for this request), so a cleared attribute is cleared on
 * the backend too. A request read back from the queue keeps the JSON it was stored with.
 */
class RequestUserUpdate extends RequestBase {
    private transient ObsalioUser user;
    private transient JsonObject storedUser;

    RequestUserUpdate(ObsalioUser user) {
        this.user = user;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private JsonObject userJson(Gson gson) {
        if (user == null) {
            return storedUser;
        }
        // The adapter's own tree keeps null members, which Gson.toJsonTree would drop.
        com.google.gson.TypeAdapter adapter = gson.getAdapter(user.getClass());
        return adapter.toJsonTree(user).getAsJsonObject();
    }

    @Override
    public void beforeWriteToNetwork(Gson gson, JsonElement requestObject) {
        super.beforeWriteToNetwork(gson, requestObject);
        ObsalioJsonUtil.mergeJsonObjects(userJson(gson), requestObject.getAsJsonObject());
    }

    @Override
    protected void beforeWriteToStorage(Gson gson, JsonElement requestObject) {
        super.beforeWriteToStorage(gson, requestObject);
        ObsalioJsonUtil.mergeJsonObjects(userJson(gson), requestObject.getAsJsonObject());
    }

    @Override
    protected void afterRead(Gson gson, JsonElement requestObject) {
        super.afterRead(gson, requestObject);
        storedUser = requestObject.getAsJsonObject();
    }

    @Override
    protected String path() {
        return "/user/update";
    }
}
