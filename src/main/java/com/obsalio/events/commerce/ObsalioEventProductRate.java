/*
 * Records a product rating: the rating sits under "eo" beside the product fields merged in by
 * ObsalioEventProduct.
 */
package com.obsalio.events.commerce;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ObsalioEventProductRate extends ObsalioEventProduct {

    private final static String EVENT_CODE = "n:rp";

    @SerializedName("eo") // nmRate
    private Integer rating;

    /**
     * The rating's range is not checked; any Integer is serialized as given.
     */
    public ObsalioEventProductRate(@NonNull ObsalioProduct product, @NonNull Integer rating) {
        super(product);
        this.rating = rating;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
