/*
 * Keeps the four Compose hosts of fragment_search, including one for speech, as final fields set
 * once by the constructor. inflate creates the tree from R.layout.fragment_search, either under a
 * container or standalone, and bind wraps a tree that already exists. All three go through
 * ViewDataBinding with DataBindingUtil's default component.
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
 * Binding of fragment_search: the views the code reaches by id.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeLoader;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composePopup;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeSpeechView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  /**
   * All four parameters share the ComposeView type, so their order (loader, popup, speech view,
   * view) is not checked by the compiler and a swap would mix up the fields.
   */
  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeLoader, androidx.compose.ui.platform.ComposeView composePopup, androidx.compose.ui.platform.ComposeView composeSpeechView, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeLoader = composeLoader;
    this.composePopup = composePopup;
    this.composeSpeechView = composeSpeechView;
    this.composeView = composeView;
  }

  /**
   * attachToParent true adds the root to container; the binding is returned in both cases.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding by the fragment_search layout id and casts it to this type.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return (FragmentSearchBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_search);
  }
}
