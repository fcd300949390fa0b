/*
 * Supplies the concrete binding for a checkbox row. A checkbox at slot 1 and its title text at
 * slot 2 are found under a LinearLayout root and handed to ItemCheckboxLayoutBinding. No variables
 * are declared, so the dirty-flag cycle sets one bit on invalidation and clears it in
 * executeBindings without changing any view.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;

import com.eltetra.R;

public final class CheckboxItemBinding extends ItemCheckboxLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Every bit stays set until the constructor's invalidateAll narrows the value to 0x1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.checkboxTitle, 2);
    }

    public CheckboxItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are requested: slot 0 for the root LinearLayout, and slots 1 and 2 for the
        // two ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CheckboxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fail with ClassCastException if the layout puts a different view type behind
        // R.id.checkbox or R.id.checkboxTitle.
        super(bindingComponent, root, (AppCompatCheckBox) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);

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
        // With no layout variables nothing is stored, and true is returned for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
