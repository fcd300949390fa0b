/*
 * Holds the three ComposeView children of the fragment_crack_agreement layout as public final
 * fields, and provides static factories that inflate that layout or bind an already inflated view
 * to it. Every overload without a component argument passes DataBindingUtil.getDefaultComponent()
 * to a deprecated overload. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_crack_agreement. FragmentCrackAgreementBindingImpl locates the views and
 * passes them to the constructor.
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

public abstract class FragmentCrackAgreementBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeLoader;

  @NonNull
  public final ComposeView composePopup;

  @NonNull
  public final ComposeView composeView;

  /**
   * The arguments must already be the views found in the inflated tree; because the fields are
   * final, they cannot be swapped later.
   */
  public FragmentCrackAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeLoader, ComposeView composePopup,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeLoader = composeLoader;
    this.composePopup = composePopup;
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentCrackAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root receives no layout params from
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCrackAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // container provides layout params for the root; attachToParent true also adds the root to
    // container.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCrackAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCrackAgreementBinding>inflateInternal(inflater, R.layout.fragment_crack_agreement, container, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCrackAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument inflate with container null and attachToParent false.
    return ViewDataBinding.<FragmentCrackAgreementBinding>inflateInternal(inflater, R.layout.fragment_crack_agreement, null, false, component);
  }

  public static FragmentCrackAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCrackAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's tree having been inflated from fragment_crack_agreement.
    return (FragmentCrackAgreementBinding)bind(component, view, R.layout.fragment_crack_agreement);
  }
}
