/*
 * Completes the suspended-warning binding: the static table maps five view ids to slots 1 to 5,
 * mapBindings fills a six-slot array from the root, and the private constructor picks the three
 * exposed views out of it. A dirty flag under the instance lock records pending work;
 * executeBindings only resets it and writes to no view.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltetra.R;

public final class BottomSheetSuspendedWarningBindingImpl extends BottomSheetSuspendedWarningBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lineView, 1);
        sViewsWithIds.put(R.id.emailIconSuspendedWarningIv, 2);
        sViewsWithIds.put(R.id.mainHeaderSuspendedWarningTv, 3);
        sViewsWithIds.put(R.id.descriptionSuspendedWarningTv, 4);
        sViewsWithIds.put(R.id.renewPasswordBtnSuspendedWarning, 5);
    }

    public BottomSheetSuspendedWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private BottomSheetSuspendedWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the description is slot 4
        // and the header slot 3. Both are TextViews, so swapping them still runs but puts each
        // field on the other view.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.galrator.customviews.CustomPrimaryButton) bindings[5]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the library can later find it from the view.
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
