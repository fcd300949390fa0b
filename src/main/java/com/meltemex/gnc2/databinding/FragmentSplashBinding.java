/*
 * Exposes the two Compose hosts of fragment_splash, one for popups and one for the main content,
 * as final fields fixed by the constructor. inflate builds the tree from R.layout.fragment_splash,
 * and bind wraps an existing tree. Each goes through ViewDataBinding with the default binding
 * component.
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
 * Binding of fragment_splash: the views the code reaches by id.
 */
public abstract class FragmentSplashBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composePopup;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  public FragmentSplashBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composePopup, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composePopup = composePopup;
    this.composeView = composeView;
  }

  /**
   * A container supplies layout params for the root, and attachToParent true also adds the root to
   * it.
   */
  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentSplashBinding>inflateInternal(inflater, R.layout.fragment_splash, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds the binding by the fragment_splash layout id and casts it to this type.
   */
  public static FragmentSplashBinding bind(@NonNull View view) {
    return (FragmentSplashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_splash);
  }
}
