/*
 * Builds a FragmentQrPaymentBinding from an inflated layout: mapBindings collects the root and
 * four tagged views into a five-slot array, and the constructor casts them into the superclass
 * fields and marks the binding dirty. With no variables or observed fields, executeBindings only
 * clears mDirtyFlags. hasPendingBindings therefore returns true only between invalidateAll and
 * that call.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.galrator.customviews.CVToolbar;
import com.eltetra.R;

public final class FragmentQrPaymentBindingImpl extends FragmentQrPaymentBinding  {

    /**
     * The ids sub_header and flashlight_button keep their underscore names; their slots 3 and 4
     * feed subHeader and flashlightButton.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.barcodeScanner, 2);
        VIEWS_WITH_IDS.put(R.id.sub_header, 3);
        VIEWS_WITH_IDS.put(R.id.flashlight_button, 4);
    }

    public FragmentQrPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEWS_WITH_IDS));
    }
    private FragmentQrPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (DecoratedBarcodeView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (CVToolbar) bindings[1]
            );
        // this.root is the ConstraintLayout from slot 0, the same view as the inflated root; its
        // tag is cleared before setRootTag tags the root with this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flag is the entire rebind, as no view in this layout depends on bound data.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
