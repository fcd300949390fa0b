/*
 * Exposes the three ComposeView children of the fragment_campaign layout as public final fields,
 * and offers static factories that either inflate that layout or bind a view that is already
 * inflated. Each factory without a component argument fills in DataBindingUtil's default component
 * and delegates to a deprecated overload. That overload calls ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_campaign. FragmentCampaignBindingImpl finds the views in the
 * inflated tree and passes them to the constructor.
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

public abstract class FragmentCampaignBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeLoader;

  @NonNull
  public final ComposeView composePopup;

  @NonNull
  public final ComposeView composeView;

  /**
   * The views passed in must be the children found in the inflated tree; the fields are final, so
   * they stay the same for the life of the binding.
   */
  public FragmentCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeLoader, ComposeView composePopup, ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeLoader = composeLoader;
    this.composePopup = composePopup;
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent container and without attaching, so the root gets no layout params
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent) {
    // container supplies the root's layout params; when attachToParent is true, the root is also
    // added to container.
    return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentCampaignBinding>inflateInternal(inflater, R.layout.fragment_campaign, container, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with a null container and attachToParent false.
    return ViewDataBinding.<FragmentCampaignBinding>inflateInternal(inflater, R.layout.fragment_campaign, null, false, component);
  }

  public static FragmentCampaignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCampaignBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from fragment_campaign.
    return (FragmentCampaignBinding)bind(component, view, R.layout.fragment_campaign);
  }
}
