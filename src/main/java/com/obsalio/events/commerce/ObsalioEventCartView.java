/*
 * Records a cart view with its subtotal under "er" and its item count under "ec"; no product
 * detail is attached.
 */
package com.obsalio.events.commerce;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

public class ObsalioEventCartView extends ObsalioEvent {

    private final static String EVENT_CODE = "n:vt";

    @SerializedName("ec") // nmItemCount
    private Integer itemCount;

    @SerializedName("er") // ntSubTotal
    private Double subTotal;

    /**
     * The subtotal comes first here, the reverse of the field order, so callers pass (subTotal,
     * itemCount).
     */
    public ObsalioEventCartView(@NonNull Double subTotal, @NonNull Integer itemCount) {
        this.subTotal = subTotal;
        this.itemCount = itemCount;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
