/*
 * Completes the phone-number binding: four ids take slots 1 to 4, mapBindings fills a five-slot
 * array whose slot 0 is the NestedScrollView root, and the private constructor passes slots 4, 2
 * and 3 to the parent in its parameter order. Slot 1 is filled but no field holds it. A dirty flag
 * under the instance lock marks pending work until executeBindings clears it.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltetra.R;

public final class FragmentEntryPhoneNumberBindingImpl extends FragmentEntryPhoneNumberBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerBack, 1);
        sViewsWithIds.put(R.id.entryNumberTitleTv, 2);
        sViewsWithIds.put(R.id.numberEntryEt, 3);
        sViewsWithIds.put(R.id.btnNext, 4);
    }

    public FragmentEntryPhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root slot plus the four id slots; it must exceed the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentEntryPhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.galrator.customviews.CustomPrimaryButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.galrator.customviews.CVEditText) bindings[3]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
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

    /**
     * No fields are observed, so no change ever triggers a rebind.
     */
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
