/*
 * Concrete binding for the raffle detail fragment that also owns an included error-page binding.
 * The static tables place the include and seven ids into nine slots, and the private constructor
 * casts them into the parent's fields and links the included binding. The dirty flags track two
 * things: the error page changing and a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on the included binding as well as on this one.
 */
package com.eltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The parent class is FragmentRaffleDetailBinding, not a class named after this one, so the
 * constructor arguments follow that parent's signature.
 */
public final class RaffleDetailBindingImpl extends FragmentRaffleDetailBinding {

    /**
     * Describes the layouts included under the root.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to 9 to match the slot count that mapBindings is given.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The include sits under slot 0, the root, and its binding fills slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"raffle_error_page_item_layout"},
            new int[] {1},
            new int[] {com.eltetra.R.layout.raffle_error_page_item_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here are the indices the constructor casts from. For example,
        // galrator_purchase_button is slot 8 and is cast to AppCompatButton. Change both places
        // together.
        sViewsWithIds.put(com.eltetra.R.id.linearLayout, 2);
        sViewsWithIds.put(com.eltetra.R.id.raffle_image, 3);
        sViewsWithIds.put(com.eltetra.R.id.raffleTitle, 4);
        sViewsWithIds.put(com.eltetra.R.id.rafflePrice, 5);
        sViewsWithIds.put(com.eltetra.R.id.text_view_show_more, 6);
        sViewsWithIds.put(com.eltetra.R.id.raffle_detail_gradient_view, 7);
        sViewsWithIds.put(com.eltetra.R.id.galrator_purchase_button, 8);
    }

    public RaffleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing sIncludes lets mapBindings create the error-page binding in slot 1, not just a
        // View.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RaffleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 (linearLayout) and 7 (the gradient view) are mapped but not handed to the
        // parent; only the six cast slots become fields.
        super(bindingComponent, root
            , (com.eltetra.databinding.ErrorPageBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.galrator.customviews.ExpandableTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.galrator.customviews.ExpandableTextView) bindings[6]
            );
        // errorPage is the field the parent set from slot 1; linking it lets this binding drive
        // its rebinds.
        setContainedBinding(errorPage);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1; the included binding is invalidated separately on the next
                // line.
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
        // A pending bind in the error page counts as pending here too, even when this binding's
        // flags are clear.
        if (errorPage.hasPendingBindings()) {
            return true;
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
        // Local field 0 is the included error page; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorPageBinding((com.eltetra.databinding.ErrorPageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorPageBinding(com.eltetra.databinding.ErrorPageBinding ErrorPageBinding, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0 so that earlier flags such as bit 1 are kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so the included binding observes the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorPage.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included binding runs, so changes it reports during its
            // pass mark a new pending bind.
            mDirtyFlags = 0;
        }
        // Notify included layout variable changes
        executeBindingsOn(errorPage);
    }
    /* bit 0 (0x1L): included error page changed
       bit 1 (0x2L): everything invalidated */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
