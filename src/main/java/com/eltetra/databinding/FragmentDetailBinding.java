/*
 * Abstract data binding for the fragment_detail layout: it holds the web view, and inflate builds
 * the concrete binding through DataBindingUtil.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltetra.R;
import com.galrator.customviews.BaseWebViewCustomView;

/**
 * Base binding for fragment_detail: the web view of the wallet pages (BaseWebFragment).
 */
public abstract class FragmentDetailBinding extends ViewDataBinding {
    @NonNull
    public final BaseWebViewCustomView webView;

    public FragmentDetailBinding(DataBindingComponent _bindingComponent, View _root, BaseWebViewCustomView webView) {
        // The 0 is the count of observed local fields, so this layout watches no observable data.
        super((Object) _bindingComponent, _root, 0);
        this.webView = webView;
    }

    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        // inflateInternal inflates the layout and asks the registered binding mappers for the
        // binding object, so the concrete class returned depends on those mappers.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail, container, attachToParent, defaultComponent);
    }
}
