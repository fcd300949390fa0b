/*
 * Concrete binding for fragment_crack_agreement: it finds a root FrameLayout and three
 * ComposeViews once and passes the ComposeViews to the superclass. From then on it keeps only a
 * dirty flag, since executeBindings updates no view. The methods that touch mDirtyFlags each do so
 * inside synchronized(this).
 */
package com.meltemex.gnc2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltemex.gnc2.R;

public class FragmentCrackAgreementBindingImpl extends FragmentCrackAgreementBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.compose_view, 1);
    sViewsWithIds.put(R.id.compose_loader, 2);
    // These are slot numbers for mapBindings: compose_view maps to 1, compose_loader to 2,
    // compose_popup to 3, and slot 0 is the root.
    sViewsWithIds.put(R.id.compose_popup, 3);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentCrackAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // A size of 4 gives one slot for the root and one for each id-mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentCrackAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass order is loader, popup, view, so the slots are read as bindings[2],
    // bindings[3], bindings[1]; 0 declares no observable fields.
    super(bindingComponent, root, 0
        , (androidx.compose.ui.platform.ComposeView) bindings[2]
        , (androidx.compose.ui.platform.ComposeView) bindings[3]
        , (androidx.compose.ui.platform.ComposeView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root tag that mapBindings has already read, then marks the root with this
    // binding.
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
    // Returns true for every id and stores nothing; no binding step uses a variable.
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
      // Resetting to 0 is what makes hasPendingBindings report false afterwards.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
