/*
 * Concrete binding for fragment_detail with no variables: it maps the two views once, then keeps
 * only a single dirty flag that executeBindings clears.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.eltetra.R;
import com.galrator.customviews.BaseWebViewCustomView;

/**
 * Binding of fragment_detail: the root (slot 0, by its tag) and the web view (slot 1, by id).
 */
public final class FragmentDetailBindingImpl extends FragmentDetailBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 1);
    }

    public FragmentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views under root into an array of 2 slots, finding tagged views
        // and the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private FragmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BaseWebViewCustomView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // setRootTag marks the root view with this binding so that it can be found from the view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, so any invalidation leaves the binding pending until
            // executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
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

    /**
     * All bits are set at field initialization; the constructor's invalidateAll then narrows this
     * to 0x1, so a new binding reports pending bindings until executeBindings clears it.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
