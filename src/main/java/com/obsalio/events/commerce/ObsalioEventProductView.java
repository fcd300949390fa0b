/*
 * Records a product view, whose only data is the product's merged fields.
 */
package com.obsalio.events.commerce;

import androidx.annotation.NonNull;

public class ObsalioEventProductView extends ObsalioEventProduct {

    private final static String EVENT_CODE = "n:vp";

    public ObsalioEventProductView(@NonNull ObsalioProduct product) {
        super(product);
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
