/*
 * Exposes the three Compose hosts of the fragment_pro layout as final fields, set once in the
 * constructor. Instances come from inflate, which builds the tree from R.layout.fragment_pro, or
 * from bind, which wraps a tree already inflated. Both use the default binding component.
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
 * Binding of fragment_pro: the views the code reaches by id.
 */
public abstract class FragmentProBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeLoader;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composePopup;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  public FragmentProBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeLoader, androidx.compose.ui.platform.ComposeView composePopup, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeLoader = composeLoader;
    this.composePopup = composePopup;
    this.composeView = composeView;
  }

  /**
   * With attachToParent true the root is added to container; giving a container also lets the root
   * take that parent's layout params.
   */
  @NonNull
  public static FragmentProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<FragmentProBinding>inflateInternal(inflater, R.layout.fragment_pro, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentProBinding>inflateInternal(inflater, R.layout.fragment_pro, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding by the fragment_pro layout id through ViewDataBinding.bind and casts the
   * result to this type.
   */
  public static FragmentProBinding bind(@NonNull View view) {
    return (FragmentProBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_pro);
  }
}
