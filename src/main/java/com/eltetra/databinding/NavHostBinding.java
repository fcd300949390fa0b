/*
 * Gives a typed, non-null handle on the FragmentContainerView held as navHostFragment, which a
 * subclass passes in; unlike the other bindings here, it offers no static inflate.
 */
package com.eltetra.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

public  abstract class NavHostBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragment;

  public NavHostBinding(DataBindingComponent _bindingComponent, View _root,
      FragmentContainerView navHostFragment) {
    super((Object) _bindingComponent, _root, 0);
    this.navHostFragment = navHostFragment;
  }
}
