/*
 * Holds the three text views of a summary row and the SummaryItem last set on it, which subclasses
 * read in executeBindings.
 */
package com.eltetra.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrator.extensions.SummaryItem;

public abstract class TextBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;

    /**
     * Written by the subclass's setVariable and read on each binding pass; it stays null until a
     * variable is set.
     */
    public SummaryItem mSummary;

    /**
     * Parameters come in title, value, detail order while the fields are declared detail first, so
     * subclasses must follow the parameter order.
     */
    public TextBindingBase(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                              TextView titleText, TextView valueText, TextView detailText) {
        super((Object) bindingComponent, root, 0);

        this.titleText = titleText;
        this.valueText = valueText;
        this.detailText = detailText;
    }

}
