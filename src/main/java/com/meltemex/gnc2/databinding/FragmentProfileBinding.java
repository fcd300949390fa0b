/*
 * Exposes the two Compose hosts of fragment_profile, one for popups and one for the main view, as
 * final fields fixed by the constructor. inflate creates the tree from R.layout.fragment_profile,
 * and bind wraps an existing one. Each goes through ViewDataBinding with the default component.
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
 * Binding of fragment_profile: the views the code reaches by id.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composePopup;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composePopup, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composePopup = composePopup;
    this.composeView = composeView;
  }

  /**
   * Passing a container lets the root take that parent's layout params; attachToParent decides
   * whether it is also added.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding by the fragment_profile layout id and casts it to this type.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return (FragmentProfileBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_profile);
  }
}
