/*
 * Holder for the raffle home list screen, exposing a RecyclerView and an included error-page
 * binding. inflate goes through the data binding runtime and lets the caller choose whether to
 * attach.
 */
package com.eltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RaffleHomeListBinding extends ViewDataBinding {
    @NonNull
    public final com.eltetra.databinding.ErrorPageBinding errorPage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public RaffleHomeListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root0
        , com.eltetra.databinding.ErrorPageBinding errorPage
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        // The 1 reserves one observable local field, which leaves room to track the included
        // error-page binding.
        super((Object) bindingComponent, root0, 1);
        this.errorPage = errorPage;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RaffleHomeListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent defaultComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // The cast holds only while fragment_raffle_home_list stays a data binding layout.
        return (RaffleHomeListBinding) ViewDataBinding.inflateInternal(inflater, com.eltetra.R.layout.fragment_raffle_home_list, root, attachToRoot, defaultComponent);
    }
}
