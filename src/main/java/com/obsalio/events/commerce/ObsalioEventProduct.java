/*
 * Base for events about one product. The product is transient, so Gson's normal pass skips it. The
 * write hooks instead serialize it separately and merge its fields flat into the event's JSON
 * object, for both network and storage. afterRead rebuilds the product from that same flat JSON,
 * so a stored event keeps its product when read back.
 */
package com.obsalio.events.commerce;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obsalio.ObsalioEvent;
import com.obsalio.ObsalioJsonUtil;

public abstract class ObsalioEventProduct extends ObsalioEvent {

    protected transient ObsalioProduct product;

    /**
     * Package-private, so only classes in this package can build it. The product must not be null:
     * toJsonTree(null) yields JsonNull, and getAsJsonObject then throws.
     */
    ObsalioEventProduct(@NonNull ObsalioProduct product) {
        this.product = product;
    }

    @Override
    public void beforeWriteToNetwork(Gson gson, JsonElement jsonElement) {
        super.beforeWriteToNetwork(gson, jsonElement);
        final JsonObject jsonObjectProduct = gson.toJsonTree(product).getAsJsonObject();
        final JsonObject jsonObject = jsonElement.getAsJsonObject();
        ObsalioJsonUtil.mergeJsonObjects(jsonObjectProduct, jsonObject);
    }

    @Override
    protected void beforeWriteToStorage(Gson gson, JsonElement jsonElement) {
        // Storage gets the same product fields as the network, so afterRead has them when it
        // rebuilds the product.
        super.beforeWriteToStorage(gson, jsonElement);
        final JsonObject jsonObjectProduct = gson.toJsonTree(product).getAsJsonObject();
        final JsonObject jsonObject = jsonElement.getAsJsonObject();
        ObsalioJsonUtil.mergeJsonObjects(jsonObjectProduct, jsonObject);
    }

    @Override
    public void afterRead(Gson gson, JsonElement jsonElement) {
        super.afterRead(gson, jsonElement);
        // Rebuilds the product from the whole event JSON. Gson ignores keys ObsalioProduct does
        // not declare.
        product = gson.fromJson(jsonElement, ObsalioProduct.class);
    }
}
