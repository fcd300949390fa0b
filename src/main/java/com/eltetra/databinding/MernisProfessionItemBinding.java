/*
 * Holder for a single profession list row, exposing its title TextView. inflate always inflates
 * unattached, so the caller (typically a list adapter) adds the row itself.
 */
package com.eltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MernisProfessionItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView professionalTitle;

    public MernisProfessionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root0
        , android.widget.TextView professionalTitle
        ) {
        // Zero local observable fields: the row binds no data of its own.
        super((Object) bindingComponent, root0, 0);
        this.professionalTitle = professionalTitle;
    }

    @NonNull
    public static MernisProfessionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // attachToRoot is fixed to false; root only supplies layout parameters for the new row.
        return (MernisProfessionItemBinding) ViewDataBinding.inflateInternal(inflater, com.eltetra.R.layout.item_mernis_profession_layout, root, false, defaultComponent);
    }
}
