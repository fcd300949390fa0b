/*
 * Completes ActivityGalratorBinding for a layout with a ConstraintLayout root: the toolbar and nav
 * host ids take slots 1 and 2, and mapBindings fills a three-slot array. The constructor passes
 * slot 0 as the constraint layout and slot 1 as the toolbar. Slot 2 is filled but no field holds
 * it. A dirty flag under the instance lock marks pending work until executeBindings clears it.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltetra.R;

public final class ToolbarNavHostBindingImpl extends ActivityGalratorBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nav_host_fragment_content_galrator, 2);
    }

    public ToolbarNavHostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ToolbarNavHostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.galrator.customviews.CVToolbar) bindings[1]
            );
        this.constraintLayout.setTag(null);
        setRootTag(root);
        // The initial invalidate leaves mDirtyFlags at 1 and requests a rebind, whose
        // executeBindings sets it back to 0.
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

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
