/*
 * Creates the error_wifi_bottom_sheet_layout binding from its inflated LinearLayout root.
 * mapBindings fills a nine-slot array from the id table, and the private constructor casts six of
 * those slots and passes them in the parent's alphabetical parameter order. With no variables,
 * binding state is a single dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrator.customviews.CustomPrimaryButton;
import com.eltetra.R;

public final class ErrorWifiBottomSheetLayoutBindingImpl extends ErrorWifiBottomSheetLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids take slots 1 to 8, and slot 0 is the root, so the array size is 9.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineView, 1);
        sViewsWithIds.put(R.id.errorImage, 2);
        sViewsWithIds.put(R.id.errorTitle, 3);
        sViewsWithIds.put(R.id.errorDescription, 4);
        sViewsWithIds.put(R.id.wifiSettingButton, 5);
        sViewsWithIds.put(R.id.borderBackground, 6);
        sViewsWithIds.put(R.id.dismissButton, 7);
        sViewsWithIds.put(R.id.retryButton, 8);
    }

    public ErrorWifiBottomSheetLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine equals the root plus the eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ErrorWifiBottomSheetLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow argument order: borderBackground comes from slot 6 and is
        // passed first, and retryButton comes from slot 8 and is passed fifth.
        super(bindingComponent, root
            , (View) bindings[6]
            , (AppCompatButton) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (CustomPrimaryButton) bindings[8]
            , (TextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Ties this binding to the root view so it can be retrieved from that view.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so a pass is pending right after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the whole binding dirty, because no variable has a bit of its
                // own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings resets the flag.
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout has no variables, so true is returned without storing the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
