/*
 * Holds four ComposeView children of a layout resource and the static factories that build the
 * holder. Both inflate overloads use ViewDataBinding with the layout id and the default binding
 * component, the shorter one with no parent and no attaching. bind wraps an existing view rather
 * than inflating one. The constructor stores each view as given, so the calling subclass fixes
 * which view goes to which field.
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
 * Binding of fragment_crack: the views the code reaches by id.
 */
public abstract class FragmentCrackBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeConfetti;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeLoader;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composePopup;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  /**
   * Arguments come in alphabetical field order, confetti first, and a subclass must pass its views
   * in that order.
   */
  public FragmentCrackBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeConfetti, androidx.compose.ui.platform.ComposeView composeLoader, androidx.compose.ui.platform.ComposeView composePopup, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeConfetti = composeConfetti;
    this.composeLoader = composeLoader;
    this.composePopup = composePopup;
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentCrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<FragmentCrackBinding>inflateInternal(inflater, R.layout.fragment_crack, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCrackBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentCrackBinding>inflateInternal(inflater, R.layout.fragment_crack, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works only for a view inflated from this layout, since the result is cast to this type.
   */
  public static FragmentCrackBinding bind(@NonNull View view) {
    return (FragmentCrackBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_crack);
  }
}
