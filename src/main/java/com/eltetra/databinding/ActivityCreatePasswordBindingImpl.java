/*
 * Supplies the concrete binding for the password-creation layout, whose base type is
 * CreatePasswordBinding. The static id table and mapBindings locate views into 11 slots, which are
 * then passed to the base constructor. Slot 2 is first wrapped in an InfoBlockBinding, which finds
 * the image and text inside it. The layout has no variables, so the rebind cycle only sets and
 * clears one dirty bit under the instance lock.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.galrator.customviews.CVEditText;
import com.galrator.customviews.CustomPrimaryButton;
import com.eltetra.R;

public final class ActivityCreatePasswordBindingImpl extends CreatePasswordBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no entry here: slot 0 is the root, and slot 1 is found by its binding
        // tag instead of by id.
        sViewsWithIds.put(R.id.infoLayout, 2);
        sViewsWithIds.put(R.id.createPasswordTitleTv, 3);
        sViewsWithIds.put(R.id.galratorPasswordEditText, 4);
        sViewsWithIds.put(R.id.repeatGalratorPasswordEditText, 5);
        sViewsWithIds.put(R.id.maxLineWarningImageView, 6);
        sViewsWithIds.put(R.id.maxLineWarningText, 7);
        sViewsWithIds.put(R.id.consecutiveWarningImage, 8);
        sViewsWithIds.put(R.id.consecutiveWarningText, 9);
        sViewsWithIds.put(R.id.createPasswordButton, 10);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 before any
     * rebind runs.
     */
    public long mDirtyFlags = -1;

    public ActivityCreatePasswordBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityCreatePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // When slot 2 was not found, null is passed and InfoBlockBinding.bind is not called.
        // Otherwise bind searches inside that view and throws NullPointerException if its image or
        // text child is absent.
        super(bindingComponent, root
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (CustomPrimaryButton) bindings[10]
                , (TextView) bindings[3]
                , bindings[2] != null ? InfoBlockBinding.bind((View) bindings[2]) : null
                , (ConstraintLayout) bindings[1]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (CVEditText) bindings[4]
                , (CVEditText) bindings[5]);
        // Clears the tags left on views that mapBindings located by tag, including the root
        // NestedScrollView at slot 0, so they no longer carry binding markers.
        this.rootLayout.setTag(null);

        ((NestedScrollView) bindings[0]).setTag(null);
        this.setRootTag(root);
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only resets the flag; no view is updated because the layout binds no expressions.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
