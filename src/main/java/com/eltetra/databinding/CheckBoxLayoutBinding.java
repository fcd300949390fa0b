/*
 * Wraps an inflated check-box row in a typed holder that keeps its ConstraintLayout root, the
 * custom check box and its text label. inflate builds the view hierarchy and hands it to bind,
 * which looks up both children by id and fails at once if either is absent, so a returned binding
 * always holds both views.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrator.customviews.CVCheckBox;
import com.eltetra.R;

public final class CheckBoxLayoutBinding implements ViewBinding {
    @NonNull
    public final CVCheckBox checkBox;
    @NonNull
    public final AppCompatTextView checkBoxLabel;
    @NonNull
    public final ConstraintLayout rootView;

    public CheckBoxLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CVCheckBox checkBox,
            @NonNull AppCompatTextView checkBoxLabel) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.checkBoxLabel = checkBoxLabel;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckBoxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that bind runs on the bare row first; when attachToParent
        // is true, parent must be non-null, because the row is added to it directly.
        View root = inflater.inflate(R.layout.check_box_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckBoxLayoutBinding bind(@NonNull View rootView) {
        // id always names the lookup that ran last, so the error below can say which view was
        // missing. For example, if the check box is found but the label is not, id is still
        // R.id.checkBoxLabel when the lookup falls through.
        int id = R.id.checkBox;
        CVCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
        if (checkBox != null) {
            id = R.id.checkBoxLabel;
            AppCompatTextView checkBoxLabel = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxLabel != null) {
                // The cast requires the row's root to be a ConstraintLayout; any other root type
                // fails here with a ClassCastException.
                return new CheckBoxLayoutBinding((ConstraintLayout) rootView, checkBox, checkBoxLabel);
            }
        }
        // Reached only when a lookup returned null. The id is turned into its resource name so the
        // message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
