/*
 * Records a comment on a product; it adds no fields of its own, so its data is only the merged
 * product fields.
 */
package com.obsalio.events.commerce;

import androidx.annotation.NonNull;

public class ObsalioEventProductComment extends ObsalioEventProduct {

    private final static String EVENT_CODE = "n:cp";

    public ObsalioEventProductComment(@NonNull ObsalioProduct product) {
        super(product);
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
