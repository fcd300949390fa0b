/*
 * Binds the privilege-detail layout by mapping its root ConstraintLayout and three ComposeView
 * children into an array of slots, then handing the ComposeViews to the parent binding. The layout
 * declares no binding variables and no observed fields, so the dirty-flag cycle is minimal. The
 * constructor sets one flag and requests a rebind, and executeBindings only clears that flag.
 */
package com.meltemex.gnc2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meltemex.gnc2.R;

public class PrivilegeDetailFragmentBindingImpl extends PrivilegeDetailFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is a slot index in the array that mapBindings fills, and slot 0 holds the
        // root. compose_view lands in slot 1, compose_loader in slot 2 and compose_popup in slot
        // 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.compose_view, 1);
        sViewsWithIds.put(R.id.compose_loader, 2);
        sViewsWithIds.put(R.id.compose_popup, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PrivilegeDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 sizes the bindings array: one root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PrivilegeDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the parent's order
        // (loader, popup, view), so the slots are passed as 2, 3, 1 rather than in index order.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared so that setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One set bit makes hasPendingBindings report true until executeBindings clears
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
