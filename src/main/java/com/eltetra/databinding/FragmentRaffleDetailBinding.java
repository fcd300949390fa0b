/*
 * Exposes the views of the raffle detail layout, plus an error page held as its own
 * ErrorPageBinding, and inflates that layout through the data binding library. A subclass finds
 * the views and the nested binding and passes them to the constructor, which stores each in a
 * final field.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrator.customviews.ExpandableTextView;
import com.eltetra.R;

public abstract class FragmentRaffleDetailBinding extends ViewDataBinding {

    /**
     * Holds another binding object rather than a view, so the error page's views are reached
     * through that binding's own fields.
     */
    @NonNull
    public final ErrorPageBinding errorPage;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ExpandableTextView description;
    @NonNull
    public final TextView title;
    @NonNull
    public final ExpandableTextView details;

    public FragmentRaffleDetailBinding(DataBindingComponent _bindingComponent, View _root
        , ErrorPageBinding errorPage, AppCompatButton actionButton, ImageView image, ExpandableTextView description, TextView title, ExpandableTextView details) {
        // Passes 1 as the local field count, unlike the sibling bindings that pass 0, leaving one
        // slot for an observed object.
        super((Object) _bindingComponent, _root, 1);
        this.errorPage = errorPage;
        this.actionButton = actionButton;
        this.image = image;
        this.description = description;
        this.title = title;
        this.details = details;
    }

    @NonNull
    public static FragmentRaffleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_raffle_detail, container, attachToParent, defaultComponent);
    }
}
