/*
 * Binds the views of a result screen to the fields declared by RafflePaymentResultBinding,
 * locating them once through the id table below rather than by separate lookups. The constructor
 * maps the inflated tree, tags the root with this binding and marks itself dirty. There are no
 * variables or observed fields, so executeBindings only clears that mark.
 */
package com.eltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltetra.R;

@SuppressWarnings("unchecked")
public final class RaffleResultBinding extends RafflePaymentResultBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is left for the
   * root, which the constructor reads as the ConstraintLayout.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.imageView2, 1);
    sViewsWithIds.put(R.id.resultTitle, 2);
    sViewsWithIds.put(R.id.resultDescription, 3);
    sViewsWithIds.put(R.id.resultInfoText, 4);
    sViewsWithIds.put(R.id.goRaffleListPage, 5);
  }

  /**
   * Starts with every bit set; invalidateAll in the constructor narrows it to 0x1.
   */
  public long mDirtyFlags = -1L;

  public RaffleResultBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the five mapped ids plus the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private RaffleResultBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the layout tag that mapping relied on; setRootTag then records this binding on the
    // root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit; while it is set, hasPendingBindings returns true until
        // executeBindings runs.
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
    // Reports any variable id as set, though nothing is stored because this class has no variable
    // fields.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no change ever marks this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
