/*
 * Holds the two views of the activity_galrator layout that callers use, and inflates that layout
 * without a parent.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrator.customviews.CVToolbar;
import com.eltetra.R;

/**
 * Base binding for activity_galrator, exposing its constraint layout and toolbar.
 */
public abstract class ActivityGalratorBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final CVToolbar toolbar;

    public ActivityGalratorBinding(DataBindingComponent _bindingComponent, View _root
            , ConstraintLayout constraintLayout, CVToolbar toolbar) {
        // A local field count of 0 means this binding observes no observable fields.
        super((Object) _bindingComponent, _root, 0);
        this.constraintLayout = constraintLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityGalratorBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // Because the parent is null and attachToRoot is false, the root's layout parameters are
        // not resolved against a container. The returned root is not attached anywhere, so the
        // caller must add it itself, for example with setContentView.
        return (ActivityGalratorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_galrator, null, false, bindingComponent);
    }
}
