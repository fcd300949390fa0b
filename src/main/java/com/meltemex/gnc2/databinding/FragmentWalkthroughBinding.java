/*
 * Gives typed access to the walkthrough layout's single Compose host view and offers static ways
 * to obtain it: inflate with or without a parent, or bind a view already inflated from that
 * layout. All three entry points route through the base class with the default binding component.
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
 * Binding of fragment_walkthrough: the views the code reaches by id.
 */
public abstract class FragmentWalkthroughBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  public FragmentWalkthroughBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentWalkthroughBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    // The container shapes the root's layout parameters; the root is added to it only when
    // attachToParent is true.
    return ViewDataBinding.<FragmentWalkthroughBinding>inflateInternal(inflater, R.layout.fragment_walkthrough, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWalkthroughBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentWalkthroughBinding>inflateInternal(inflater, R.layout.fragment_walkthrough, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWalkthroughBinding bind(@NonNull View view) {
    return (FragmentWalkthroughBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_walkthrough);
  }
}
