/*
 * Binds a ServiceNumber to one text view. The constructor maps three slots, clears the text view's
 * binding tag and schedules a bind. setVariable with id 1 stores the item and sets flag 0x1, and
 * executeBindings snapshots the flags and writes the item's number into the view.
 */
package com.eltetra.databinding;

import android.view.View;

import com.eltetra.R;

public final class TextItemBindingImpl extends TextItemBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 2);
    }

    public TextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Sets flag 0x2, which the 0x3 mask in executeBindings accepts, so the first bind
                // writes null text when no item has been set.
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // variable id 1 is the bound item
        if (1 == variableId) {
            // The cast throws ClassCastException for an object that is not a ServiceNumber; null
            // is stored and blanks the text on the next bind.
            this.mItem = (com.galrator.extensions.ServiceNumber) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrator.extensions.ServiceNumber item = mItem;
        java.lang.String itemText = null;

        // For example, flags of 0x1 after setVariable give 0x1 & 0x3 = 1, so the text is
        // rewritten; flags of 0 skip the update.
        long dirtyFlagsOrDirtyFlags = dirtyFlags & 0x3L;
        if (dirtyFlagsOrDirtyFlags != 0) {
                if (item != null) {
                    itemText = item.getNumber();
                }
                // Called even for a null item, so the view is cleared rather than keeping an
                // earlier number.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, itemText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
