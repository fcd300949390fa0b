/*
 * Records removing a product from the cart, with the removed quantity under "ec" beside the merged
 * product fields; apart from the event code it matches the cart-add event.
 */
package com.obsalio.events.commerce;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ObsalioEventCartRemoveProduct extends ObsalioEventProduct {

    private final static String EVENT_CODE = "n:rcp";

    @SerializedName("ec") // nmCount
    private Integer count;

    public ObsalioEventCartRemoveProduct(@NonNull ObsalioProduct product, @NonNull Integer count) {
        super(product);
        this.count = count;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
