/*
 * Supplies the concrete binding for activity_contact_select. A static table maps view ids to
 * slots, and mapBindings fills a 20-slot array from the inflated tree. The private constructor
 * then hands the chosen slots to the base class in its parameter order. No variables are bound, so
 * the rebind cycle only tracks one dirty bit: invalidateAll sets it, hasPendingBindings reports
 * it, and executeBindings clears it without touching any view. Every read and write of mDirtyFlags
 * happens under the instance lock.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.galrator.customviews.CVToolbar;
import com.eltetra.R;

public final class ActivityContactSelectBindingImpl extends ActivityContactSelectBinding  {

    /**
     * Slot 0 holds the root view, and the ids here take slots 1 to 19, which is why mapBindings is
     * asked for 20 slots. Two entries, constraintLayout at slot 2 and ivNoFoundUser at slot 12,
     * are located but never stored in fields.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.constraintLayout, 2);
        sViewsWithIds.put(R.id.condicator, 3);
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.view2, 5);
        sViewsWithIds.put(R.id.view3, 6);
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.textView4, 8);
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.textView3, 10);
        sViewsWithIds.put(R.id.searcView, 11);
        sViewsWithIds.put(R.id.ivNoFoundUser, 12);
        sViewsWithIds.put(R.id.viewSelect, 13);
        sViewsWithIds.put(R.id.rv, 14);
        sViewsWithIds.put(R.id.tvNotFoundUser, 15);
        sViewsWithIds.put(R.id.izinVerilmedi, 16);
        sViewsWithIds.put(R.id.textView8, 17);
        sViewsWithIds.put(R.id.textView9, 18);
        sViewsWithIds.put(R.id.tvSettigs, 19);
    }

    /**
     * Starts with every bit set, so a binding counts as pending; the constructor's invalidateAll
     * immediately replaces this with 0x1.
     */
    public long mDirtyFlags = -1;

    public ActivityContactSelectBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ActivityContactSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, so a layout view of another
        // type fails here with ClassCastException. For example, R.id.rv was put at slot 14, so
        // bindings[14] becomes recyclerView. Likewise slot 16 (izinVerilmedi) becomes
        // permissionDeniedLayout and slot 4 (view) becomes viewImage.
        super(bindingComponent, root
                , (View) bindings[3]
                , (ConstraintLayout) bindings[16]
                , (RecyclerView) bindings[14]
                , (AppCompatEditText) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[17]
                , (TextView) bindings[18]
                , (CVToolbar) bindings[1]
                , (TextView) bindings[15]
                , (TextView) bindings[19]
                , (ImageView) bindings[4]
                , (View) bindings[5]
                , (View) bindings[6]
                , (TextView) bindings[13]);
        // views that are type-checked but not kept as fields
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[2];
        AppCompatImageView noFoundUserImage = (AppCompatImageView) bindings[12];
        ((ConstraintLayout) bindings[0]).setTag(null);

        // Tags the root with this binding so a DataBindingUtil lookup on the root view returns
        // this instance. invalidateAll then schedules the first rebind, which has nothing to
        // update.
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
        // The layout declares no variables, so nothing is stored; the result is true for every
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Only clears the pending bit, because this layout has no expressions to evaluate.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
