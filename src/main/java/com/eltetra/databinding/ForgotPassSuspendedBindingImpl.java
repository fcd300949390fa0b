/*
 * Binds the views of an inflated layout to a superclass that exposes a button and two text views,
 * with no variables or observed fields to update. The constructor walks the view tree once through
 * mapBindings, hands the found views to the superclass by slot, tags the root and marks the
 * binding dirty. executeBindings then only clears that mark, and hasPendingBindings reports
 * whether the mark is still set.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galrator.customviews.CustomPrimaryButton;
import com.eltetra.R;

public final class ForgotPassSuspendedBindingImpl extends ForgotCheckPasswordBottomSheetBinding  {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * five ids need an array of 6.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.lineView, 1);
        VIEWS_WITH_IDS.put(R.id.emailIconSuspendedWarningIv, 2);
        VIEWS_WITH_IDS.put(R.id.mainHeaderSuspendedWarningTv, 3);
        VIEWS_WITH_IDS.put(R.id.descriptionForgotPassTv, 4);
        VIEWS_WITH_IDS.put(R.id.btnClose, 5);
    }

    public ForgotPassSuspendedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }
    private ForgotPassSuspendedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the map above: bindings[5] is the view with id btnClose, bindings[4] is
        // descriptionForgotPassTv and bindings[3] is mainHeaderSuspendedWarningTv.
        super(bindingComponent, root
            , (CustomPrimaryButton) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and narrows it to the
        // single bit 0x1.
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
