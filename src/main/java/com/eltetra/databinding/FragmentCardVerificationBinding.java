/*
 * Exposes six views of the card verification layout as final fields, including the root
 * ConstraintLayout, a RecyclerView and a button, and inflates that layout through the data binding
 * library. A concrete subclass finds the views and passes them to the constructor in the order
 * declared here, so callers reach each view without findViewById.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrator.customviews.CustomPrimaryButton;
import com.eltetra.R;

public abstract class FragmentCardVerificationBinding extends ViewDataBinding {

    @NonNull
    public final CustomPrimaryButton btnNext;
    @NonNull
    public final RecyclerView cardsListRvCardVerification;
    @NonNull
    public final TextView descriptionTvCardVerification;
    @NonNull
    public final TextView headerTvCardVerification;
    /**
     * Refers to the layout's top ConstraintLayout; it is a separate field from the View that
     * getRoot returns, though FragmentCardVerificationBindingImpl fills both from slot 0.
     */
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView thisCardsNotBelongToMeTv;

    public FragmentCardVerificationBinding(DataBindingComponent _bindingComponent, View _root
        , CustomPrimaryButton btnNext, RecyclerView cardsListRvCardVerification, TextView descriptionTvCardVerification, TextView headerTvCardVerification, ConstraintLayout root, TextView thisCardsNotBelongToMeTv) {
        // Zero observed local fields: the binding tracks no observable data.
        super((Object) _bindingComponent, _root, 0);
        this.btnNext = btnNext;
        this.cardsListRvCardVerification = cardsListRvCardVerification;
        this.descriptionTvCardVerification = descriptionTvCardVerification;
        this.headerTvCardVerification = headerTvCardVerification;
        this.root = root;
        this.thisCardsNotBelongToMeTv = thisCardsNotBelongToMeTv;
    }

    @NonNull
    public static FragmentCardVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // The default component may be null if the application never set one.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_card_verification, container, attachToParent, defaultComponent);
    }
}
