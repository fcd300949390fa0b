/*
 * Exposes the single ComposeView of the fragment_crack_assign_day_ready layout as a public final
 * field. It offers static factories that inflate that layout or bind a view already inflated from
 * it. The overloads without a component pass DataBindingUtil.getDefaultComponent() to deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_crack_assign_day_ready. FragmentCrackAssignDayReadyBindingImpl locates the
 * ComposeView and passes it to the constructor.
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

public abstract class FragmentCrackAssignDayReadyBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * composeView has to be the view taken from the inflated tree; being final, it cannot be
   * replaced later.
   */
  public FragmentCrackAssignDayReadyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentCrackAssignDayReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCrackAssignDayReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // The root takes its layout params from container and is added to it only when attachToParent
    // is true.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrackAssignDayReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCrackAssignDayReadyBinding>inflateInternal(inflater, R.layout.fragment_crack_assign_day_ready, container, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCrackAssignDayReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument inflate with container null and attachToParent false.
    return ViewDataBinding.<FragmentCrackAssignDayReadyBinding>inflateInternal(inflater, R.layout.fragment_crack_assign_day_ready, null, false, component);
  }

  public static FragmentCrackAssignDayReadyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCrackAssignDayReadyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's tree having been inflated from
    // fragment_crack_assign_day_ready.
    return (FragmentCrackAssignDayReadyBinding)bind(component, view, R.layout.fragment_crack_assign_day_ready);
  }
}
