/*
 * Builds a FragmentQrScanBinding from an inflated layout and keeps one dirty flag with nothing to
 * bind. The constructor collects the root and three tagged views into four slots with mapBindings
 * and casts them into the superclass fields. It then clears the root's tag, tags the root with
 * this binding and schedules a rebind through invalidateAll; executeBindings then resets the flag.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.galrator.customviews.CVToolbar;
import com.galrator.customviews.CustomPrimaryButton;
import com.eltetra.R;

public final class FragmentQrScanBindingImpl extends FragmentQrScanBinding  {

    /**
     * Slot map for mapBindings: barcodeScanner 1, toolbar 2, pickFromGalleryBtnQrScreen 3, with
     * slot 0 for the root, giving the array size 4.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.barcodeScanner, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.pickFromGalleryBtnQrScreen, 3);
    }

    public FragmentQrScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEWS_WITH_IDS));
    }
    private FragmentQrScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 2, the toolbar, is passed last.
        super(bindingComponent, root
            , (DecoratedBarcodeView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (CustomPrimaryButton) bindings[3]
            , (CVToolbar) bindings[2]
            );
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

    /**
     * Reports true from construction until executeBindings runs, because invalidateAll leaves the
     * flag at 0x1.
     */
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
