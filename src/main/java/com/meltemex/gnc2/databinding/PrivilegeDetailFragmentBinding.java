/*
 * Holds the privilege detail layout's three Compose host views, composeLoader, composePopup and
 * composeView, as final fields set once by the subclass constructor. Static entry points inflate
 * the layout or bind a view already inflated from it. Each entry point passes the layout id and
 * the default binding component to the base class, which returns the concrete binding cast to this
 * type.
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
 * Binding of privilege_detail_fragment: the views the code reaches by id.
 */
public abstract class PrivilegeDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeLoader;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composePopup;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  /**
   * The order is alphabetical by field name, and a subclass must pass its views in exactly this
   * order.
   */
  public PrivilegeDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeLoader, androidx.compose.ui.platform.ComposeView composePopup, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeLoader = composeLoader;
    this.composePopup = composePopup;
    this.composeView = composeView;
  }

  @NonNull
  public static PrivilegeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<PrivilegeDetailFragmentBinding>inflateInternal(inflater, R.layout.privilege_detail_fragment, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivilegeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout parameters, and nothing is
    // attached.
    return ViewDataBinding.<PrivilegeDetailFragmentBinding>inflateInternal(inflater, R.layout.privilege_detail_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static PrivilegeDetailFragmentBinding bind(@NonNull View view) {
    return (PrivilegeDetailFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.privilege_detail_fragment);
  }
}
