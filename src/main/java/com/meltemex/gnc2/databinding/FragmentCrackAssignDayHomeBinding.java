/*
 * Gives access to the single ComposeView of the fragment_crack_assign_day_home layout through a
 * public final field. Its static factories inflate that layout or bind an existing view to it. The
 * overloads that take no component pass DataBindingUtil's default component on to deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_crack_assign_day_home. FragmentCrackAssignDayHomeBindingImpl finds the
 * ComposeView in the inflated tree and passes it to the constructor.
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

public abstract class FragmentCrackAssignDayHomeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * composeView must be the view found in the inflated tree; the field is final, so it is fixed
   * once set.
   */
  public FragmentCrackAssignDayHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentCrackAssignDayHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root takes no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCrackAssignDayHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // container is used for the root's layout params; when attachToParent is true, the root is
    // also attached to it.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrackAssignDayHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCrackAssignDayHomeBinding>inflateInternal(inflater, R.layout.fragment_crack_assign_day_home, container, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCrackAssignDayHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with a null container and attachToParent false.
    return ViewDataBinding.<FragmentCrackAssignDayHomeBinding>inflateInternal(inflater, R.layout.fragment_crack_assign_day_home, null, false, component);
  }

  public static FragmentCrackAssignDayHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCrackAssignDayHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's tree came from fragment_crack_assign_day_home.
    return (FragmentCrackAssignDayHomeBinding)bind(component, view, R.layout.fragment_crack_assign_day_home);
  }
}
