/*
 * Holds the root ConstraintLayout and refresh button of an error page for data binding; the
 * concrete subclass finds these views and passes them to the constructor, which gives
 * ViewDataBinding the root and zero observable fields.
 */
package com.eltetra.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public abstract class ErrorPageBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout errorLayout;
    public final Button errorRefreshButton;
    public ErrorPageBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout errorLayout, Button errorRefreshButton) {
        super((Object) bindingComponent, root, 0);
        this.errorLayout = errorLayout;
        this.errorRefreshButton = errorRefreshButton;
    }
}
