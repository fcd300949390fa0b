/*
 * Gives typed access to the three Compose hosts in fragment_ai: content, loader and popup. A
 * subclass finds the views and passes them in. Callers either inflate the layout or wrap an
 * existing root with bind(), in each case through the data binding library's default component.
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
 * Binding of fragment_ai: the views the code reaches by id.
 */
public abstract class FragmentAiBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeLoader;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composePopup;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  /**
   * The order is composeLoader, composePopup, composeView. All three share one type, so if the
   * arguments were reordered, the views would be swapped silently with no error.
   */
  public FragmentAiBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeLoader, androidx.compose.ui.platform.ComposeView composePopup, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeLoader = composeLoader;
    this.composePopup = composePopup;
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    // attachToParent decides whether the root is added to container. When it is false, container
    // only shapes the layout parameters.
    return ViewDataBinding.<FragmentAiBinding>inflateInternal(inflater, R.layout.fragment_ai, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentAiBinding>inflateInternal(inflater, R.layout.fragment_ai, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAiBinding bind(@NonNull View view) {
    // The view should be the root of an inflated fragment_ai, and the result is cast to this type.
    return (FragmentAiBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ai);
  }
}
