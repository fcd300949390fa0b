/*
 * Declares the typed handle to the profile-edit layout's three ComposeView children, plus the
 * static methods that create it. Each overload without a component argument fills in
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * passes R.layout.profile_edit_fragment to ViewDataBinding, which produces the concrete binding
 * for that layout, and the result is cast to this type.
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

public abstract class ProfileEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeLoader;

  @NonNull
  public final ComposeView composePopup;

  @NonNull
  public final ComposeView composeView;

  public ProfileEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeLoader, ComposeView composePopup, ComposeView composeView) {
    // _localFieldCount tells ViewDataBinding how many observable fields to listen to. Subclasses
    // for this layout pass 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeLoader = composeLoader;
    this.composePopup = composePopup;
    this.composeView = composeView;
  }

  public static ProfileEditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileEditFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one. The cast holds only if
    // the layout id maps to a subclass of this binding.
    return (ProfileEditFragmentBinding)bind(component, view, R.layout.profile_edit_fragment);
  }

  @Deprecated
  @NonNull
  public static ProfileEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters and becomes the parent when attachToRoot is true.
    return (ProfileEditFragmentBinding)inflateInternal(inflater, R.layout.profile_edit_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container and
    // is not attached anywhere.
    return (ProfileEditFragmentBinding)inflateInternal(inflater, R.layout.profile_edit_fragment, null, false, component);
  }
}
