/*
 * Concrete binding for fragment_campaign: it finds the root ConstraintLayout and three
 * ComposeViews once and hands the ComposeViews to the superclass. After that it only tracks a
 * dirty flag, because executeBindings writes to no view. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags under the instance lock.
 */
package com.meltemex.gnc2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltemex.gnc2.R;

public class FragmentCampaignBindingImpl extends FragmentCampaignBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Gives the array slots for mapBindings: compose_view goes to 1, compose_loader to 2,
    // compose_popup to 3, and slot 0 holds the tagged root.
    sViewsWithIds.put(R.id.compose_view, 1);
    sViewsWithIds.put(R.id.compose_loader, 2);
    sViewsWithIds.put(R.id.compose_popup, 3);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentCampaignBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 4 covers the root plus the three views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentCampaignBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reorders the slots to match the superclass parameters: bindings[2] is composeLoader,
    // bindings[3] is composePopup and bindings[1] is composeView; the 0 means no observable
    // fields.
    super(bindingComponent, root, 0
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (androidx.compose.ui.platform.ComposeView) bindings[3]
        , (androidx.compose.ui.platform.ComposeView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root tag that mapBindings has already read, then tags the root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Reports success for any id without storing the value; executeBindings reads no variable.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag makes hasPendingBindings return false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
