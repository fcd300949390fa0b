/*
 * Gives a typed handle on the toolbar of the activity_raffle layout. A subclass supplies the
 * toolbar to the constructor, and the static inflate builds the layout with the default binding
 * component and casts the result.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrator.customviews.CVToolbar;
import com.eltetra.R;

public  abstract class ActivityRaffleBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CVToolbar CVToolbar;

  public ActivityRaffleBinding(DataBindingComponent _bindingComponent, View _root,
      CVToolbar CVToolbar) {
    super((Object) _bindingComponent, _root, 0);
    this.CVToolbar = CVToolbar;
  }

  @NonNull
  public static ActivityRaffleBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // A null parent and false mean the root comes back detached, so the caller must attach it.
    return (ActivityRaffleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_raffle, null, false, defaultComponent);
  }
}
