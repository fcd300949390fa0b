/*
 * Builds a list screen binding with a RecyclerView and an included error page inside a
 * FrameLayout. mapBindings fills four slots: the LinearLayout root, the FrameLayout holding the
 * include, the included ErrorPageBinding and the RecyclerView found by id. The included binding is
 * tied to this one: invalidation, pending checks, the lifecycle owner and executeBindings are
 * forwarded to it, and its whole-object changes set flag 0x1.
 */
package com.eltetra.databinding;

import android.view.View;

import com.eltetra.R;

public final class RaffleFragmentBinding extends RaffleHomeListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds a single include whose binding lands in slot 2; the table size of 4 matches
        // the slot count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"raffle_error_page_item_layout"},
            new int[] {2},
            new int[] { com.eltetra.R.layout.raffle_error_page_item_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.raffleRv, 3);
    }

    public RaffleFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RaffleFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.eltetra.databinding.ErrorPageBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Makes this binding the container of errorPage, so rebinds of the included page are
        // driven from here.
        setContainedBinding(this.errorPage);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        ((android.widget.FrameLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind of this binding alone; the call below does the same for
                // errorPage.
                mDirtyFlags = 0x2L;
        }
        errorPage.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorPage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included page gets the same owner as this binding.
        errorPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedErrorPage((com.eltetra.databinding.ErrorPageBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reached through onFieldChange for local field 0; only field id 0 marks this binding dirty
     * and returns true.
     */
    private boolean onChangeIncludedErrorPage(com.eltetra.databinding.ErrorPageBinding IncludedErrorPage, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // No expressions exist on this layout, so the only work is running errorPage's pending
        // bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(errorPage);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorPage
        flag 1 (0x2L): null
    flag mapping end*/
}
