/*
 * Holds the three ComposeView children of the fragment_crack_assigned_days layout as public final
 * fields. Its static factories either inflate that layout or bind an already inflated view to it.
 * Overloads without a component argument supply DataBindingUtil's default component and forward to
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_crack_assigned_days. FragmentCrackAssignedDaysBindingImpl finds the three
 * views and hands them to the constructor.
 */
package com.meltemex.gnc2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltemex.gnc2.R;

public abstract class FragmentCrackAssignedDaysBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeLoader;

  @NonNull
  public final ComposeView composePopup;

  @NonNull
  public final ComposeView composeView;

  /**
   * The arguments must be the views found in the inflated tree; the fields are final, so they are
   * fixed for the life of the binding.
   */
  public FragmentCrackAssignedDaysBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeLoader, ComposeView composePopup,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeLoader = composeLoader;
    this.composePopup = composePopup;
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentCrackAssignedDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root receives no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCrackAssignedDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // container provides the root's layout params; attachToParent true also adds the root to
    // container.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrackAssignedDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCrackAssignedDaysBinding>inflateInternal(inflater, R.layout.fragment_crack_assigned_days, container, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCrackAssignedDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with container null and attachToParent false.
    return ViewDataBinding.<FragmentCrackAssignedDaysBinding>inflateInternal(inflater, R.layout.fragment_crack_assigned_days, null, false, component);
  }

  public static FragmentCrackAssignedDaysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCrackAssignedDaysBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's tree was inflated from fragment_crack_assigned_days.
    return (FragmentCrackAssignedDaysBinding)bind(component, view, R.layout.fragment_crack_assigned_days);
  }
}
