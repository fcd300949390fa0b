package com.eltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrator.customviews.CVCheckBox;

/**
 * Plain view binding. It only holds view references, with no dirty flags, lifecycle or rebinding.
 */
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
        // Returns the ConstraintLayout given to the constructor as the root.
        return rootView;
    }

}
