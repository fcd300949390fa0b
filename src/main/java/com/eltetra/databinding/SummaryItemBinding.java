/*
 * Supplies the concrete binding for a summary row, binding one SummaryItem variable to three text
 * views held by TextBindingBase. setVariable stores the item, sets dirty bit 0x1 and requests a
 * rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags
 * under the lock, then reads key, value and detail from the item. It pushes them through
 * TextViewBindingAdapter and BindingAdapters to the title, value and detail views.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galrator.extensions.SummaryItem;
import com.galrator.extensions.TextExtensions;
import com.galrator.utils.BindingAdapters;
import com.eltetra.R;

public final class SummaryItemBinding extends TextBindingBase {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the view with id view gets a slot from this table (slot 4). Slots 1 to 3 are found
        // by binding tag, which is why their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.view, 4);
    }

    public long mDirtyFlags = -1;

    public SummaryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    /**
     * titleText comes from slot 3, valueText from slot 1 and detailText from slot 2, following the
     * base constructor's title, value, detail parameter order.
     */
    private SummaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tags that mapBindings used to find these three views.
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.detailText.setTag(null);

        this.setRootTag(root);
        invalidateAll();

    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            // Overwrites the flags rather than OR-ing in the bit, which drops any pending 0x1.
            // Because executeBindings tests both bits together with the mask 0x3, either bit leads
            // to the same full update.
            mDirtyFlags = 0x2L;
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
        // 1 is the binding id of the summary variable
        if (1 == variableId) {
            this.mSummary = (SummaryItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies property id 1 to this binding's observers before scheduling the rebind.
            notifyPropertyChanged(1);
            requestRebind();
        } else {
            // Any other id is left unhandled and reported with false.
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
        synchronized (this) {
            // Copying and clearing under the lock means a setVariable arriving during this pass
            // sets a fresh bit and triggers another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String summaryDetail = null;
        SummaryItem Summary = mSummary;
        String titleTextView0 = null;
        String summaryKey = null;
        String summaryValue = null;

        // The mask 0x3 covers both the variable bit and the invalidate bit. For example, after
        // setVariable(1, item) the flags are 0x1, and 0x1 & 0x3 is 1, so the values are read. With
        // flags at 0, both blocks are skipped and no view changes.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null item all four strings stay null, yet the second block still runs, so
            // each view receives null.
            if (Summary != null) {
                // read summary.value
                summaryValue = Summary.value;
                // read summary.key
                summaryKey = Summary.key;


                // read summary.getKeyText()
                titleTextView0 = TextExtensions.getKeyText(summaryKey);
                // read summary.detail
                summaryDetail = Summary.detail;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title shows the text that TextExtensions.getKeyText derives from the key.
            // bindView receives the key for the title but the detail for the detail view, and
            // bindStyle receives the detail for both.
            TextViewBindingAdapter.setText(this.titleText, titleTextView0);
            BindingAdapters.bindView(titleText, summaryKey);
            BindingAdapters.bindStyle(titleText, summaryDetail);
            BindingAdapters.bindText(valueText, summaryValue);
            BindingAdapters.bindStyle(detailText, summaryDetail);
            BindingAdapters.bindView(detailText, summaryDetail);
            TextViewBindingAdapter.setText(this.detailText, summaryDetail);
        }
    }
}
