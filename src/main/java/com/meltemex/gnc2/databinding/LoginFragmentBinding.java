/*
 * Holds the login layout's two Compose host views as final fields. Static entry points inflate
 * that layout, with or without a parent, or bind a view already inflated from it, and each one
 * defers to the base class with the default binding component.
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
 * Binding of login_fragment: the views the code reaches by id.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composePopup;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  /**
   * composePopup comes before composeView in alphabetical order of name, and a subclass must pass
   * them in that order.
   */
  public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composePopup, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composePopup = composePopup;
    this.composeView = composeView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout parameters, and the root
    // stays detached.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    return (LoginFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.login_fragment);
  }
}
