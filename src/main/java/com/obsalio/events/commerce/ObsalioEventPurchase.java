/*
 * Records a completed purchase. The totals and line items are given at construction, and the item
 * and product counts are derived from the items. Shipping, discount, coupon and payment method are
 * optional setters. The line items serialize as an array of nested objects under "items", unlike
 * product events, which flatten the product's fields into the event.
 */
package com.obsalio.events.commerce;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.obsalio.ObsalioEvent;

import java.util.List;

public class ObsalioEventPurchase extends ObsalioEvent {

    private final static String EVENT_CODE = "n:ph";

    @SerializedName("items") // nmLineItem
    private List<ObsalioLineItem> lineItems;

    @SerializedName("ec") // nmItemCount
    private Integer itemCount;

    @SerializedName("fz") // nmProductCount
    private Integer productCount;

    @SerializedName("es") // nmGrandTotal
    private Double grandTotal;

    @SerializedName("er") // ntSubTotal
    private Double subTotal;

    @SerializedName("ep") // nmShippingCost
    private Double shippingCost;

    @SerializedName("el") // nmDiscountCost
    private Double discount;

    @SerializedName("ek") // nmCouponCode
    private String coupon;

    @SerializedName("em") // nmPaymentType
    private String paymentMethod;

    public ObsalioEventPurchase(@NonNull Double subTotal,
                                @NonNull Double grandTotal,
                                @NonNull List<ObsalioLineItem> lineItems) {
        this.subTotal = subTotal;
        this.grandTotal = grandTotal;
        this.lineItems = lineItems;
        // itemCount is the number of lines and productCount is the sum of their counts: lines with
        // counts 2 and 3 give itemCount 2 and productCount 5.
        itemCount = lineItems.size();
        productCount = 0;
        // Both counts are taken once here, so later changes to the list do not update them; a line
        // whose count is null throws NullPointerException on unboxing.
        for (ObsalioLineItem lineItem : lineItems) {
            productCount += lineItem.getCount();
        }
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setShippingCost(Double shippingCost) {
        this.shippingCost = shippingCost;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
