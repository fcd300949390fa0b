/*
 * View binding for the no_data_view layout: inflate creates the view tree, and bind checks that
 * each of the four required children exists, failing at once otherwise.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltetra.R;

/**
 * View binding of no_data_view: the image, texts and button of PycllNoDataView.
 */
public final class NoDataViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView description;
    @NonNull
    public final AppCompatButton button;

    private NoDataViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
            @NonNull TextView title, @NonNull TextView description, @NonNull AppCompatButton button) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
        this.description = description;
        this.button = button;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and adding the root by hand keeps the returned root
        // as the layout's own root; with attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.no_data_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoDataViewBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so when a lookup fails the error names exactly
        // that missing id.
        int id = R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        // The checks run in the order image, title, description, button; for example, if title is
        // missing, description and button are never looked up.
        if (image != null) {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.description;
                TextView description = ViewBindings.findChildViewById(rootView, id);
                if (description != null) {
                    id = R.id.button;
                    AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
                    if (button != null) {
                        // The cast requires the layout's root to be a LinearLayout; any other root
                        // type throws ClassCastException.
                        return new NoDataViewBinding((LinearLayout) rootView, image, title, description, button);
                    }
                }
            }
        }
        // getResourceName turns the numeric id of the first missing view into its resource name
        // for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
