/*
 * Holder for a payment card list row, exposing the method's image and number text. inflate always
 * inflates unattached.
 */
package com.eltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentCardItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView paymentMethodImage;
    @NonNull
    public final android.widget.TextView paymentMethodNumber;

    public PaymentCardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root0
        , android.widget.ImageView paymentMethodImage
        , android.widget.TextView paymentMethodNumber
        ) {
        // Zero observable local fields: the row only holds views.
        super((Object) bindingComponent, root0, 0);
        this.paymentMethodImage = paymentMethodImage;
        this.paymentMethodNumber = paymentMethodNumber;
    }

    @NonNull
    public static PaymentCardItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The parent group only provides layout parameters; the caller attaches the row.
        return (PaymentCardItemBinding) ViewDataBinding.inflateInternal(inflater, com.eltetra.R.layout.item_payment_card_layout, root, false, defaultComponent);
    }
}
