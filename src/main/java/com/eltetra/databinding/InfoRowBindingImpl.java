/*
 * Binds a ContactGroup to a row of three text views. The constructor maps five slots from the view
 * tree, clears the binding tags on the bound views and calls invalidateAll. setVariable stores the
 * item and sets flag 0x1. executeBindings takes and clears the flags under the lock, reads the
 * name, number and short name from the item, and writes them into the views through the
 * ViewUtilsKt helpers and TextViewBindingAdapter.
 */
package com.eltetra.databinding;

import android.view.View;

import com.eltetra.R;

public final class InfoRowBindingImpl extends InfoRowBinding {

    /**
     * Only slot 4 is found by id; the text views in slots 1 to 3 are located by mapBindings
     * without this table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 4);
    }

    public InfoRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private InfoRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-binding flag and falls inside the 0x3 mask in executeBindings,
                // so the first bind runs with a null item and sets every text to null.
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
            // Any object passed for id 1 is cast to ContactGroup, so another type throws
            // ClassCastException; null is accepted and clears the row on the next bind.
            this.mItem = (com.galrator.extensions.ContactGroup) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            requestRebind();
        }
        else {
            // Other ids leave the state alone and report false to the caller.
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
            // Snapshot and clear under the lock, so a setVariable call during the bind sets a
            // fresh flag and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.galrator.extensions.ContactGroup item = mItem;
        java.lang.String itemDescription = null;
        java.lang.String itemLabel = null;
        java.lang.String itemValue = null;
        java.lang.String javaLangStringTextFormatterFormatItemValue = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item every string stays null, and each view below receives null.
                if (item != null) {
                    itemLabel = item.getName();
                    itemValue = item.getNumber();
                    // Formatted only when the item is present, so normalizePhone never runs
                    // for a null item.
                    javaLangStringTextFormatterFormatItemValue = com.galrator.extensions.ContactGroupsKt.normalizePhone(itemValue);
                    itemDescription = item.getShortName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // descriptionText gets the short name for setTextOrBackground but the raw number for
            // hideIfEmpty.
            com.galrator.utils.ViewUtilsKt.setTextOrBackground(this.descriptionText, itemDescription);
            com.galrator.utils.ViewUtilsKt.hideIfEmpty(this.descriptionText, itemValue);
            // Runs after the ViewUtilsKt calls on descriptionText, so the formatted value replaces
            // any text they set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, javaLangStringTextFormatterFormatItemValue);
            com.galrator.utils.ViewUtilsKt.applyBoldFontIfEmpty(this.titleText, itemLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemLabel);
            com.galrator.utils.ViewUtilsKt.setTextOrBackground(this.valueText, itemDescription);
            com.galrator.utils.ViewUtilsKt.hideIfEmpty(this.valueText, itemDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, itemDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
