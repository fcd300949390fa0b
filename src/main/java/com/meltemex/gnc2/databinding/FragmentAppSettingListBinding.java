/*
 * Provides typed access to one ComposeView in a layout resource, with static factories to create
 * that access. inflate either attaches to a given parent or, in its one-argument form, uses no
 * parent at all, and bind wraps a view inflated earlier. Each path passes the default binding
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
 * Binding of fragment_app_setting_list: the views the code reaches by id.
 */
public abstract class FragmentAppSettingListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  /**
   * Only stores the view; the local field count is forwarded to ViewDataBinding as the number of
   * observable fields watched.
   */
  public FragmentAppSettingListBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentAppSettingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<FragmentAppSettingListBinding>inflateInternal(inflater, R.layout.fragment_app_setting_list, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAppSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentAppSettingListBinding>inflateInternal(inflater, R.layout.fragment_app_setting_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Unlike inflate, this is called on a view that already exists; the cast expects it to come from
   * this layout.
   */
  public static FragmentAppSettingListBinding bind(@NonNull View view) {
    return (FragmentAppSettingListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_app_setting_list);
  }
}
