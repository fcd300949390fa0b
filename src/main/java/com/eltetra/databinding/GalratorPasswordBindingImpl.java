/*
 * Completes FragmentCreateGalratorPasswordBinding: eleven ids take slots 2 to 12, mapBindings
 * fills a thirteen-slot array from the root, and the private constructor passes twelve views to
 * the parent in its parameter order. The included info block is wrapped in its own
 * InfoBlockBinding, and slot 1 reaches the parent as the constraint layout. A dirty flag under the
 * instance lock is the only state, and executeBindings just clears it.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltetra.R;

public final class GalratorPasswordBindingImpl extends FragmentCreateGalratorPasswordBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no entry here, yet the constructor still reads it as the constraint layout.
        sViewsWithIds.put(R.id.infoLayout, 2);
        sViewsWithIds.put(R.id.galratorPassTitle, 3);
        sViewsWithIds.put(R.id.galratorPasswordEditText, 4);
        sViewsWithIds.put(R.id.repeatGalratorPasswordEditText, 5);
        sViewsWithIds.put(R.id.maxLineWarningImageView, 6);
        sViewsWithIds.put(R.id.maxLineWarningText, 7);
        sViewsWithIds.put(R.id.consecutiveWarningImage, 8);
        sViewsWithIds.put(R.id.consecutiveWarningText, 9);
        sViewsWithIds.put(R.id.startNineteenWarningImage, 10);
        sViewsWithIds.put(R.id.startNineteenWarningText, 11);
        sViewsWithIds.put(R.id.createGalratorPasswordButton, 12);
    }

    public GalratorPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slots 0 to 12, and 12 is the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private GalratorPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is checked for null before InfoBlockBinding.bind, so an absent info block
        // view gives a null argument instead of an exception.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.galrator.customviews.CustomPrimaryButton) bindings[12]
            , bindings[2] != null ? InfoBlockBinding.bind((View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (com.galrator.customviews.CVEditText) bindings[4]
            , (com.galrator.customviews.CVEditText) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags of the constraint layout and the root once their slots are read;
        // setRootTag then stores this binding on the root.
        this.constraintLayout.setTag(null);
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
