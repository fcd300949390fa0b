/*
 * Binds a fifteen-slot sheet view tree that contains an included error page. The static tables
 * give the include's position and the ids of twelve other views, mapBindings fills the slot array,
 * and the private constructor casts each slot to the type the base class expects. The included
 * ErrorPageBinding is kept in step: invalidation, pending-binding checks, the lifecycle owner and
 * executeBindings are forwarded to it, and its whole-object changes set flag 0x1 here. No
 * variables are bound, so no view state is written directly.
 */
package com.eltetra.databinding;

import android.view.View;

import com.eltetra.R;

public final class MernisInfoBinding extends MernisBottomSheetLayoutBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view in slot 1 holds one include of raffle_error_page_item_layout, whose binding
        // goes into slot 2; the capacity of 15 matches the slot count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"raffle_error_page_item_layout"},
            new int[] {2},
            new int[] { com.eltetra.R.layout.raffle_error_page_item_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.lineView, 4);
        sViewsWithIds.put(R.id.mernisTitle, 5);
        sViewsWithIds.put(R.id.mernisLayout, 6);
        sViewsWithIds.put(R.id.sub_title, 7);
        sViewsWithIds.put(R.id.firstName, 8);
        sViewsWithIds.put(R.id.lastName, 9);
        sViewsWithIds.put(R.id.dateOfBirth, 10);
        sViewsWithIds.put(R.id.identificationNumber, 11);
        sViewsWithIds.put(R.id.professionalKnowledge, 12);
        sViewsWithIds.put(R.id.updateCustomerButton, 13);
        sViewsWithIds.put(R.id.professionalRecyclerview, 14);
    }

    public MernisInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private MernisInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.galrator.customviews.CVEditText) bindings[10]
            , (com.eltetra.databinding.ErrorPageBinding) bindings[2]
            , (com.galrator.customviews.CVEditText) bindings[8]
            , (com.galrator.customviews.CVEditText) bindings[11]
            , (com.galrator.customviews.CVEditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.galrator.customviews.CVEditText) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (com.galrator.customviews.CustomPrimaryButton) bindings[13]
            );
        // Links the included binding to this one, so its rebinds are coordinated through this
        // binding.
        setContainedBinding(this.mernisFailedContainer);
        this.mernisOtpcontainer.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included page too, so both rebind together.
        mernisFailedContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the included page still has unbound changes, even when this
        // binding's flags are clear.
        if (mernisFailedContainer.hasPendingBindings()) {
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
        // Passes the same owner down, so the included page observes with the same lifecycle.
        mernisFailedContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included error page, is the only tracked field; any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedErrorPage((com.eltetra.databinding.ErrorPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedErrorPage(com.eltetra.databinding.ErrorPageBinding IncludedErrorPage, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // true tells the caller the change was handled and a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Nothing on this layout has expressions, so binding comes down to running the included
        // page's pending bindings.
        androidx.databinding.ViewDataBinding.executeBindingsOn(mernisFailedContainer);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mernisFailedContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
