/*
 * Typed holder for one raffle card in the home list. The card is a CardView holding an image, a
 * title, price and value texts, reward quantity, date, sold and almost-sold-out labels, a progress
 * bar and a purchase button. inflate always inflates the card unattached, and the generated
 * subclass supplies every view to the constructor.
 */
package com.eltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract; the subclass generated for item_raffle_list_home fills these fields.
 */
public abstract class RaffleListHomeItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView almostSoldOutText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton purchaseButton;
    @NonNull
    public final android.widget.TextView rewardQuantityText;
    @NonNull
    public final android.widget.TextView soldText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final com.galrator.customviews.CustomProgressBar progressBar;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView raffleImage;

    /**
     * The parameter order is not the field order: cardView and priceText come first and
     * raffleImage last. Several TextView parameters share a type, so passing them out of order
     * compiles but puts the wrong text in a field.
     */
    public RaffleListHomeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root0
        , androidx.cardview.widget.CardView cardView
        , android.widget.TextView priceText
        , android.widget.TextView almostSoldOutText
        , android.widget.TextView dateText
        , androidx.appcompat.widget.AppCompatButton purchaseButton
        , android.widget.TextView rewardQuantityText
        , android.widget.TextView soldText
        , android.widget.TextView valueText
        , android.widget.TextView titleText
        , com.galrator.customviews.CustomProgressBar progressBar
        , com.google.android.material.imageview.ShapeableImageView raffleImage
        ) {
        // No observable local fields; the card only exposes views.
        super((Object) bindingComponent, root0, 0);
        this.cardView = cardView;
        this.priceText = priceText;
        this.almostSoldOutText = almostSoldOutText;
        this.dateText = dateText;
        this.purchaseButton = purchaseButton;
        this.rewardQuantityText = rewardQuantityText;
        this.soldText = soldText;
        this.valueText = valueText;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.raffleImage = raffleImage;
    }

    @NonNull
    public static RaffleListHomeItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The parent group only provides layout parameters; the list adapter attaches the row.
        return (RaffleListHomeItemBinding) ViewDataBinding.inflateInternal(inflater, com.eltetra.R.layout.item_raffle_list_home, root, false, defaultComponent);
    }
}
