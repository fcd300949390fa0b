/*
 * Gives typed access to the two Compose hosts in fragment_agreement, one for content and one for a
 * loader. A subclass finds both views and passes them in. The static methods either inflate the
 * layout or wrap an existing view, all through the default binding component.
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
 * Binding of fragment_agreement: the views the code reaches by id.
 */
public abstract class FragmentAgreementBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeLoader;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  /**
   * The parameter order is composeLoader, then composeView. Both have the same type, so if a
   * caller swapped the arguments, the views would be exchanged with no compile or runtime error.
   */
  public FragmentAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeLoader, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeLoader = composeLoader;
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    // With attachToParent true, the root joins container. Otherwise container only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentAgreementBinding>inflateInternal(inflater, R.layout.fragment_agreement, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentAgreementBinding>inflateInternal(inflater, R.layout.fragment_agreement, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAgreementBinding bind(@NonNull View view) {
    // The view should be the root of an inflated fragment_agreement, and the result is cast to
    // this type.
    return (FragmentAgreementBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_agreement);
  }
}
