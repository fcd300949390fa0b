/*
 * Fills the six view fields of FragmentCardVerificationBinding from an inflated layout and carries
 * one dirty flag with nothing to bind. The constructor runs mapBindings with six slots and passes
 * slot 0, the root, as the root field. It then clears the root's tag, tags the root with this
 * binding and calls invalidateAll; requestRebind later reaches executeBindings, which only sets
 * the flag back to 0.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galrator.customviews.CustomPrimaryButton;
import com.eltetra.R;

public final class FragmentCardVerificationBindingImpl extends FragmentCardVerificationBinding  {

    /**
     * Slot numbers for mapBindings; the five ids use slots 1 to 5 and the root takes slot 0, so
     * the array holds 6.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.headerTvCardVerification, 1);
        VIEWS_WITH_IDS.put(R.id.descriptionTvCardVerification, 2);
        VIEWS_WITH_IDS.put(R.id.cardsListRvCardVerification, 3);
        VIEWS_WITH_IDS.put(R.id.thisCardsNotBelongToMeTv, 4);
        VIEWS_WITH_IDS.put(R.id.btnNext, 5);
    }

    public FragmentCardVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }
    private FragmentCardVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout, or construction fails with
        // ClassCastException; for example slot 3, id cardsListRvCardVerification, must be a
        // RecyclerView.
        super(bindingComponent, root
            , (CustomPrimaryButton) bindings[5]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            );
        this.root.setTag(null);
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
