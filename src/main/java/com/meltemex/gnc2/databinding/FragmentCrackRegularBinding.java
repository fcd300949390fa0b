/*
 * Gives typed access to the single ComposeView of a layout resource and static factories that
 * create it. Both inflate overloads go through ViewDataBinding with the layout id and the default
 * binding component, the shorter one with no parent and no attaching. bind wraps a view inflated
 * elsewhere.
 */
package com.meltemex.gnc2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltemex.gnc2.R;

/**
 * Binding of fragment_crack_regular: the views the code reaches by id.
 */
public abstract class FragmentCrackRegularBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  /**
   * Only stores the view; the observable field count goes straight to ViewDataBinding.
   */
  public FragmentCrackRegularBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentCrackRegularBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<FragmentCrackRegularBinding>inflateInternal(inflater, R.layout.fragment_crack_regular, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCrackRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentCrackRegularBinding>inflateInternal(inflater, R.layout.fragment_crack_regular, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from this layout, as the result is cast to this type.
   */
  public static FragmentCrackRegularBinding bind(@NonNull View view) {
    return (FragmentCrackRegularBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_crack_regular);
  }
}
