/*
 * Abstract binding type for fragment_crack_regular_prize, exposing three ComposeViews that the
 * concrete subclass passes in from the inflated tree. Callers get an instance in one of two ways:
 * they inflate the layout through one of the two inflate overloads, or they attach to an already
 * inflated root with bind. All three entry points pass the default binding component from
 * DataBindingUtil.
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
 * Binding of fragment_crack_regular_prize: the views the code reaches by id.
 */
public abstract class FragmentCrackRegularPrizeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView contentView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView overlayView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView popupView;

  /**
   * The local field count goes to ViewDataBinding, which sizes its listener storage for observed
   * fields from it; the subclass passes 0.
   */
  public FragmentCrackRegularPrizeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView contentView, androidx.compose.ui.platform.ComposeView overlayView, androidx.compose.ui.platform.ComposeView popupView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.overlayView = overlayView;
    this.popupView = popupView;
  }

  @NonNull
  public static FragmentCrackRegularPrizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<FragmentCrackRegularPrizeBinding>inflateInternal(inflater, R.layout.fragment_crack_regular_prize, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCrackRegularPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentCrackRegularPrizeBinding>inflateInternal(inflater, R.layout.fragment_crack_regular_prize, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCrackRegularPrizeBinding bind(@NonNull View view) {
    return (FragmentCrackRegularPrizeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_crack_regular_prize);
  }
}
