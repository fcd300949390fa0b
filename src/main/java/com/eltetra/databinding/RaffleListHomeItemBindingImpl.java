/*
 * Concrete binding for the raffle home card. The id table assigns ten child views to slots 1 to
 * 10, mapBindings fills an 11-slot array, and the private constructor casts each slot into the
 * field named by the parent's parameter order. The dirty-flag methods only mark and clear a
 * pending bind, because no variables are bound.
 */
package com.eltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class RaffleListHomeItemBindingImpl extends RaffleListHomeItemBinding {

    /**
     * Slot indices here are the contract with the casts in the private constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // View ids differ from the field names. galrator_title feeds titleText (slot 4) and
        // galrator_price feeds priceText (slot 9). The card root is slot 0, giving 11 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltetra.R.id.raffleImage, 1);
        sViewsWithIds.put(com.eltetra.R.id.galrator_raffleworld_reward_quantity, 2);
        sViewsWithIds.put(com.eltetra.R.id.galrator_raffleworld_value, 3);
        sViewsWithIds.put(com.eltetra.R.id.galrator_title, 4);
        sViewsWithIds.put(com.eltetra.R.id.galrator_raffleworld_date, 5);
        sViewsWithIds.put(com.eltetra.R.id.galrator_raffleworld_sold, 6);
        sViewsWithIds.put(com.eltetra.R.id.galrator_raffleworld_almost_sold_out, 7);
        sViewsWithIds.put(com.eltetra.R.id.progressBar, 8);
        sViewsWithIds.put(com.eltetra.R.id.galrator_price, 9);
        sViewsWithIds.put(com.eltetra.R.id.galrator_raffleworld_purchase_button, 10);
    }

    public RaffleListHomeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the card root plus ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private RaffleListHomeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by id, not by position. For example, the almost_sold_out id (slot 7) becomes
        // almostSoldOutText, the third argument, and reward_quantity (slot 2) becomes
        // rewardQuantityText, the sixth.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.galrator.customviews.CustomProgressBar) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        // cardView is slot 0, the root; its mapping tag is cleared before setRootTag stores this
        // binding on it.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever the id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No bound expressions exist, so the bind only clears the flag.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones, so the card counts as pending until its first bind.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
