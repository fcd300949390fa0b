/*
 * Binding for one onboarding item, holding an image view and a title view that are set once
 * through the constructor. Static entry points inflate the item layout, with or without a parent,
 * or bind a view already inflated from it.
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
 * Binding of layout_item_onboarding: the views the code reaches by id.
 */
public abstract class LayoutItemOnboardingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivItemOnboarding;

  @NonNull
  public final android.widget.TextView textViewItemOnboardingTitle;

  /**
   * ivItemOnboarding comes before textViewItemOnboardingTitle, following alphabetical field order.
   */
  public LayoutItemOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivItemOnboarding, android.widget.TextView textViewItemOnboardingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemOnboarding = ivItemOnboarding;
    this.textViewItemOnboardingTitle = textViewItemOnboardingTitle;
  }

  @NonNull
  public static LayoutItemOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    // With attachToParent false the container only shapes the root's layout parameters; with true
    // the root is also added to it.
    return ViewDataBinding.<LayoutItemOnboardingBinding>inflateInternal(inflater, R.layout.layout_item_onboarding, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutItemOnboardingBinding>inflateInternal(inflater, R.layout.layout_item_onboarding, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutItemOnboardingBinding bind(@NonNull View view) {
    return (LayoutItemOnboardingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_item_onboarding);
  }
}
