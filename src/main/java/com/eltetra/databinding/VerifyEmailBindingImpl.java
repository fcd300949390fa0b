/*
 * Builds the verify email binding. mapBindings fills a seven-slot array using the id table, with
 * the root in slot 0, and the constructor passes those slots to the parent in its parameter order.
 * After untagging the root and recording this binding on it, invalidateAll sets the single dirty
 * bit. executeBindings later clears that bit, since there are no variables to bind.
 */
package com.eltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltetra.R;

@SuppressWarnings("unchecked")
public final class VerifyEmailBindingImpl extends VerifyEmailBinding {

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ids go to slots 1 to 6; for example, btnNext lands in slot 5, which the constructor casts to
    // CustomPrimaryButton and passes first, as button.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.main_container, 1);
    sViewsWithIds.put(R.id.verifyEmailTitleTv, 2);
    sViewsWithIds.put(R.id.verifyEmailEt, 3);
    sViewsWithIds.put(R.id.contracts, 4);
    sViewsWithIds.put(R.id.btnNext, 5);
    sViewsWithIds.put(R.id.no_data_view, 6);
  }

  /**
   * All bits set until invalidateAll in the constructor replaces them with 0x1.
   */
  public long mDirtyFlags = -1L;

  public VerifyEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private VerifyEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (com.galrator.customviews.CustomPrimaryButton) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ScrollView) bindings[1]
        , (com.galrator.customviews.PycllNoDataView) bindings[6]
        , (com.galrator.customviews.CVEditText) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout.setTag(null);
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
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change ever marks this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
