/*
 * Concrete binding for the profession row. The static id table tells mapBindings which slot each
 * view fills, the private constructor casts those slots into the parent's fields, and the
 * dirty-flag overrides form a minimal rebind cycle with no variables to apply.
 */
package com.eltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MernisProfessionItemBindingImpl extends MernisProfessionItemBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is slot 1; slot 0 is the LinearLayout root, found through its layout tag
        // rather than this table.
        sViewsWithIds.put(com.eltetra.R.id.professionalTitle, 1);
    }

    public MernisProfessionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 2-slot array: the root plus the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private MernisProfessionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending bind; 0x1 is the single "everything" bit.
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is all a rebind does here, since no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, so a binding counts as pending until its first executeBindings.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
