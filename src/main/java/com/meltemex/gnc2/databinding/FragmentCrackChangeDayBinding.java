/*
 * Gives typed access to three ComposeView children of one layout resource, plus static factories.
 * The inflate overloads differ only in parent handling, the one-argument form using no parent and
 * no attaching, while bind wraps a view that was inflated before. All three use the default
 * binding component.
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
 * Binding of fragment_crack_change_day: the views the code reaches by id.
 */
public abstract class FragmentCrackChangeDayBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView contentView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView loaderView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView popupView;

  /**
   * The local field count tells ViewDataBinding how many observable fields the subclass watches;
   * the views are only stored.
   */
  public FragmentCrackChangeDayBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView contentView, androidx.compose.ui.platform.ComposeView loaderView, androidx.compose.ui.platform.ComposeView popupView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.loaderView = loaderView;
    this.popupView = popupView;
  }

  @NonNull
  public static FragmentCrackChangeDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<FragmentCrackChangeDayBinding>inflateInternal(inflater, R.layout.fragment_crack_change_day, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCrackChangeDayBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentCrackChangeDayBinding>inflateInternal(inflater, R.layout.fragment_crack_change_day, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view coming from this layout.
   */
  public static FragmentCrackChangeDayBinding bind(@NonNull View view) {
    return (FragmentCrackChangeDayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_crack_change_day);
  }
}
