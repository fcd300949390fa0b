/*
 * Exposes five views of the QR payment layout as final fields, among them a DecoratedBarcodeView
 * scanner, a flashlight image and a toolbar, and inflates that layout through the data binding
 * library. A concrete subclass locates the views and passes them to the constructor, which stores
 * each in a final field.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.galrator.customviews.CVToolbar;
import com.eltetra.R;

public abstract class FragmentQrPaymentBinding extends ViewDataBinding {

    @NonNull
    public final DecoratedBarcodeView barcodeScanner;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView flashlightButton;
    @NonNull
    public final TextView subHeader;
    @NonNull
    public final CVToolbar toolbar;

    public FragmentQrPaymentBinding(DataBindingComponent _bindingComponent, View _root
        , DecoratedBarcodeView barcodeScanner, ConstraintLayout root, ImageView flashlightButton, TextView subHeader, CVToolbar toolbar) {
        // No observed local fields are registered with ViewDataBinding.
        super((Object) _bindingComponent, _root, 0);
        this.barcodeScanner = barcodeScanner;
        this.root = root;
        this.flashlightButton = flashlightButton;
        this.subHeader = subHeader;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentQrPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // inflateInternal inflates R.layout.fragment_qr_payment into the container, attaching only
        // when attachToParent is true, and returns the binding the library maps to that layout.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qr_payment, container, attachToParent, defaultComponent);
    }
}
