/*
 * Concrete payment-card row binding. Ids map to slots, mapBindings fills a 3-slot array from the
 * inflated row, and the private constructor casts those slots into the parent's fields. The dirty
 * flag cycle has no variables behind it, so a rebind only clears the flag.
 */
package com.eltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PaymentCardItemBindingImpl extends PaymentCardItemBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Image is slot 1 and number is slot 2; slot 0 is the LinearLayout root.
        sViewsWithIds.put(com.eltetra.R.id.paymentMethodImage, 1);
        sViewsWithIds.put(com.eltetra.R.id.paymentMethodNumber, 2);
    }

    public PaymentCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus two ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PaymentCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices here must agree with the table above; a mismatch casts the wrong view and
        // fails at runtime.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // The root's mapping tag is cleared first; this call then stores the binding on the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; any nonzero value means a pending bind.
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
        // Returns true for every id and stores nothing.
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
            // No expressions exist to bind, so clearing the flag finishes the pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until the first bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
