/*
 * Concrete onboarding-page binding. The static table gives each child view a slot, mapBindings
 * fills a 4-slot array from the inflated tree, and the private constructor casts those slots into
 * the parent's typed fields. The dirty flag records whether a rebind is pending; with no
 * variables, a rebind only clears it.
 */
package com.eltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OnboardingItemBindingImpl extends OnboardingItemBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slots must match the indices cast in the private constructor; slot 0 is the root
        // layout.
        sViewsWithIds.put(com.eltetra.R.id.onboardingImage, 1);
        sViewsWithIds.put(com.eltetra.R.id.onboardingTitle, 2);
        sViewsWithIds.put(com.eltetra.R.id.onboardingDescription, 3);
    }

    public OnboardingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private OnboardingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's order, not slot order. For example, the second
        // argument, onboardingDescription, reads slot 3.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // rootLayout is slot 0, the root itself; its mapping tag is cleared before setRootTag
        // stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables exist to track separately.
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
        // Accepts any id and keeps nothing.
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
            // Clearing the flag is the whole bind step.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the first bind, so hasPendingBindings reports true before it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
