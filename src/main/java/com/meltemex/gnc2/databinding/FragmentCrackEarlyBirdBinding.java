/*
 * Exposes the one ComposeView of a layout resource together with static factories for the holder.
 * inflate builds the view tree through ViewDataBinding, attaching to container only when asked,
 * and its one-argument form uses no parent. bind wraps an already inflated view. Each factory
 * passes the default binding component.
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
 * Binding of fragment_crack_early_bird: the views the code reaches by id.
 */
public abstract class FragmentCrackEarlyBirdBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  /**
   * Stores the view and forwards the observable field count to ViewDataBinding.
   */
  public FragmentCrackEarlyBirdBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentCrackEarlyBirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<FragmentCrackEarlyBirdBinding>inflateInternal(inflater, R.layout.fragment_crack_early_bird, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCrackEarlyBirdBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentCrackEarlyBirdBinding>inflateInternal(inflater, R.layout.fragment_crack_early_bird, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from this layout.
   */
  public static FragmentCrackEarlyBirdBinding bind(@NonNull View view) {
    return (FragmentCrackEarlyBirdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_crack_early_bird);
  }
}
