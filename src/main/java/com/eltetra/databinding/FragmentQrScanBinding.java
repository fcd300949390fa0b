/*
 * Exposes four views of the QR scan layout as final fields: a DecoratedBarcodeView scanner, the
 * root ConstraintLayout, a gallery button and a toolbar. The layout is inflated with the data
 * binding library, and the concrete subclass finds the views and passes them to the constructor,
 * which keeps each in a final field.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.galrator.customviews.CVToolbar;
import com.galrator.customviews.CustomPrimaryButton;
import com.eltetra.R;

public abstract class FragmentQrScanBinding extends ViewDataBinding {

    @NonNull
    public final DecoratedBarcodeView barcodeScanner;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final CustomPrimaryButton pickFromGalleryBtnQrScreen;
    @NonNull
    public final CVToolbar toolbar;

    public FragmentQrScanBinding(DataBindingComponent _bindingComponent, View _root
        , DecoratedBarcodeView barcodeScanner, ConstraintLayout root, CustomPrimaryButton pickFromGalleryBtnQrScreen, CVToolbar toolbar) {
        // Registers zero observed local fields with ViewDataBinding.
        super((Object) _bindingComponent, _root, 0);
        this.barcodeScanner = barcodeScanner;
        this.root = root;
        this.pickFromGalleryBtnQrScreen = pickFromGalleryBtnQrScreen;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FragmentQrScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // When attachToParent is true the container receives the inflated root; the default
        // component may be null if the application never set one.
        DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_qr_scan, container, attachToParent, defaultComponent);
    }
}
