/*
 * Fills the four view fields of ForgotPasswordBottomSheetBinding from an inflated layout and keeps
 * a single dirty flag, since the layout has no variables or observed fields. Construction runs
 * mapBindings over the view tree with seven slots, casts the slots into the superclass fields,
 * tags the root and calls invalidateAll. requestRebind later leads to executeBindings, which just
 * resets the flag to 0.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galrator.customviews.CustomPrimaryButton;
import com.eltetra.R;

import android.view.View;

public final class ForgotPasswordBottomSheetBindingImpl extends ForgotPasswordBottomSheetBinding  {

    /**
     * Id-to-slot map read by mapBindings; the six ids take slots 1 to 6 and slot 0 holds the root,
     * hence the array size 7 below.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.lineView, 1);
        VIEWS_WITH_IDS.put(R.id.emailIconSuspendedWarningIv, 2);
        VIEWS_WITH_IDS.put(R.id.mainHeaderSuspendedWarningTv, 3);
        VIEWS_WITH_IDS.put(R.id.descriptionSuspendedWarningTv, 4);
        VIEWS_WITH_IDS.put(R.id.userEmailText, 5);
        VIEWS_WITH_IDS.put(R.id.sendEmailBtnForgotPass, 6);
    }

    public ForgotPasswordBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }
    private ForgotPasswordBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not the slot order: the text view
        // with id userEmailText sits in slot 5 but is the fourth argument.
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (CustomPrimaryButton) bindings[6]
            , (TextView) bindings[5]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
