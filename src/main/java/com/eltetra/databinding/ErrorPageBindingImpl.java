/*
 * Builds the error page binding from an inflated view tree: the static id table assigns each view
 * a slot, mapBindings fills a five-slot array, and the private constructor takes the root layout
 * from slot 0 and the button from slot 4. The layout binds no variables, so the dirty flag only
 * records that a rebind was requested, and executeBindings just clears it.
 */
package com.eltetra.databinding;

import android.view.View;

import com.eltetra.R;

public final class ErrorPageBindingImpl extends ErrorPageBinding {

    /**
     * Slot indices for views found by id; slots 1 to 3 are looked up but not kept as fields.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.errorImage, 1);
        sViewsWithIds.put(R.id.errorTitle, 2);
        sViewsWithIds.put(R.id.errorDescription, 3);
        sViewsWithIds.put(R.id.errorRefreshButton, 4);
    }

    public ErrorPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ErrorPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            );
        this.errorLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x1 and schedules the first
        // bind.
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
    public final boolean setVariable(int variableId, Object variable)  {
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
