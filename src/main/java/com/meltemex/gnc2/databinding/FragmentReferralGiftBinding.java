/*
 * Exposes the three Compose hosts of fragment_referral_gift as final fields set once in the
 * constructor. inflate builds a new tree from R.layout.fragment_referral_gift, with or without a
 * container, and bind wraps a tree already inflated. All of them use ViewDataBinding with the
 * default component.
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
 * Binding of fragment_referral_gift: the views the code reaches by id.
 */
public abstract class FragmentReferralGiftBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeLoader;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composePopup;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  public FragmentReferralGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.compose.ui.platform.ComposeView composeLoader, androidx.compose.ui.platform.ComposeView composePopup, androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeLoader = composeLoader;
    this.composePopup = composePopup;
    this.composeView = composeView;
  }

  /**
   * A non-null container gives the root its layout params; attachToParent true also adds the root
   * to it.
   */
  @NonNull
  public static FragmentReferralGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<FragmentReferralGiftBinding>inflateInternal(inflater, R.layout.fragment_referral_gift, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReferralGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentReferralGiftBinding>inflateInternal(inflater, R.layout.fragment_referral_gift, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding registered for the fragment_referral_gift layout id and casts it to this
   * type.
   */
  public static FragmentReferralGiftBinding bind(@NonNull View view) {
    return (FragmentReferralGiftBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_referral_gift);
  }
}
