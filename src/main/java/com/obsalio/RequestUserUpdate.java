package com.obsalio;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Sends the user's attributes to /user/update. The attributes are merged into the request JSON,
 * null ones included (GsonUtil keeps nulls for this request), so a cleared attribute is cleared on
 * the backend too. In the offline queue they are kept as JSON text, which keeps the nulls too.
 */
class RequestUserUpdate extends RequestBase {
    private static final String KEY_STORED_USER = "storedUser";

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
        requestObject.getAsJsonObject().addProperty(KEY_STORED_USER, String.valueOf(userJson(gson)));
    }

    @Override
    protected void afterRead(Gson gson, JsonElement requestObject) {
        super.afterRead(gson, requestObject);
        JsonElement stored = requestObject.getAsJsonObject().get(KEY_STORED_USER);
        storedUser = stored != null && stored.isJsonPrimitive()
                ? JsonParser.parseString(stored.getAsString()).getAsJsonObject() : requestObject.getAsJsonObject();
    }

    @Override
    protected String path() {
        return "/user/update";
    }
}
