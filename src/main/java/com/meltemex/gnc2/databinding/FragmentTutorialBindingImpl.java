/*
 * Fills the tutorial binding from an inflated tree. The static table gives each of the six ids a
 * slot from 1 to 6, and mapBindings collects the views into a seven-slot array with the root at 0.
 * The private constructor then casts each slot to its parent field. No variables or observed
 * fields exist, so the dirty flag marks only the initial pass, and that pass changes no view.
 */
package com.meltemex.gnc2.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.meltemex.gnc2.R;

public class FragmentTutorialBindingImpl extends FragmentTutorialBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots follow the layout order, but the parent constructor takes its views alphabetically, so
    // the indices read below are shuffled: 1, 3, 5, 4, 6, 2.
    sViewsWithIds.put(R.id.cl_onboarding_root, 1);
    sViewsWithIds.put(R.id.view_pager_onboarding, 2);
    sViewsWithIds.put(R.id.indicator_onboarding, 3);
    sViewsWithIds.put(R.id.tv_onboarding_description, 4);
    sViewsWithIds.put(R.id.tv_first_button, 5);
    sViewsWithIds.put(R.id.tv_second_button, 6);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (me.relex.circleindicator.CircleIndicator3) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    // The outer FrameLayout at slot 0 stays private here; the LinearLayout that the parent exposes
    // as clOnboardingRoot is slot 1, inside it.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
