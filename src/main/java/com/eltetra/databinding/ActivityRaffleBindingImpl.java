/*
 * Completes the raffle layout binding: a static table assigns view ids to slots, the public
 * constructor has mapBindings collect the views into a slot array, and the private one passes the
 * toolbar slot to the parent and links the root to this binding. One dirty-flag field, guarded by
 * the instance lock, tracks pending work: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it without writing to any view.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltetra.R;

public final class ActivityRaffleBindingImpl extends ActivityRaffleBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.CVToolbar, 1);
        sViewsWithIds.put(R.id.raffleContainerView, 2);
    }

    public ActivityRaffleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 must be one more than the highest slot: the root in slot 0 plus slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ActivityRaffleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.galrator.customviews.CVToolbar) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers ran after super, so this replaces the all-ones start value with 1,
        // leaving one binding pending.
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
