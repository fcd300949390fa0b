/*
 * Records adding a product to the cart. The product's fields come from ObsalioEventProduct's JSON
 * hooks, and the added quantity sits beside them under "ec", a key ObsalioProduct does not use.
 */
package com.obsalio.events.commerce;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ObsalioEventCartAddProduct extends ObsalioEventProduct {

    private final static String EVENT_CODE = "n:acp";

    @SerializedName("ec") // nmCount
    private Integer count;

    public ObsalioEventCartAddProduct(@NonNull ObsalioProduct product, @NonNull Integer count) {
        super(product);
        this.count = count;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
