package com.obsalio.events.commerce;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

/**
 * Order cancel event, code n:co. It uses the same keys as ObsalioEventPurchase for item count,
 * totals and payment type (ec, er, es, em).
 */
public class ObsalioEventOrderCancel extends ObsalioEvent {

    private final static String EVENT_CODE = "n:co";

    @SerializedName("ec") // nmItemCount
    private Integer itemCount;

    @SerializedName("er") // ntSubTotal
    private Double subTotal;

    @SerializedName("es") // nmGrandTotal
    private Double grandTotal;

    @SerializedName("em") // nmPaymentType
    private String paymentMethod;

    /**
     * The item count is passed in directly here, unlike the purchase event, which derives it from
     * its line items.
     */
    public ObsalioEventOrderCancel(@NonNull Double subTotal,
                                   @NonNull Double grandTotal,
                                   @NonNull Integer itemCount) {
        this.subTotal = subTotal;
        this.grandTotal = grandTotal;
        this.itemCount = itemCount;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
