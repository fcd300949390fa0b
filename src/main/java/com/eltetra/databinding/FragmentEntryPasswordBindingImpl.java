/*
 * Completes the entry-password binding: five ids take slots 1 to 5, mapBindings fills a six-slot
 * array with the NestedScrollView root in slot 0, and the private constructor hands the five views
 * to the parent. The only state is one dirty-flag field under the instance lock. invalidateAll
 * sets it to 1 and asks for a rebind, and executeBindings clears it without touching any view.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltetra.R;

public final class FragmentEntryPasswordBindingImpl extends FragmentEntryPasswordBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.createPasswordTitleTv, 2);
        sViewsWithIds.put(R.id.createPassEt, 3);
        sViewsWithIds.put(R.id.retryCodeSend, 4);
        sViewsWithIds.put(R.id.btnNext, 5);
    }

    public FragmentEntryPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentEntryPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the parent's: button 5, container 1, edit text 3, title 2, retry 4.
        // The title and retry views are both TextViews, so mixing up slots 2 and 4 would compile
        // and run with the fields swapped.
        super(bindingComponent, root
            , (com.galrator.customviews.CustomPrimaryButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.galrator.customviews.CVEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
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
        // Stores nothing and answers true for any id.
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
