/*
 * Creates the phone validation binding by mapping the inflated tree into three slots: the root at
 * 0, phoneDescription at 1 and pinLayout at 2. The constructor hands these to the parent, untags
 * the root and records this binding on it, then calls invalidateAll. There are no variables, so
 * executeBindings only resets the dirty flag.
 */
package com.eltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eltetra.R;

@SuppressWarnings("unchecked")
public final class ValidatePhoneNumberBindingImpl extends ValidatePhoneNumberBinding {

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.phoneDescription, 1);
    sViewsWithIds.put(R.id.pinLayout, 2);
  }

  /**
   * All bits set until the constructor's invalidateAll narrows it to 0x1; synchronized blocks
   * guard each read and write.
   */
  public long mDirtyFlags = -1L;

  public ValidatePhoneNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private ValidatePhoneNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.galrator.customviews.CVPinLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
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
    // Reports any variable as set, though nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change marks this binding dirty.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
