/*
 * Holds the root ConstraintLayout of fragment_main_splash_screen as its only view field and
 * inflates that layout with the library's default component.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltetra.R;

public abstract class FragmentMainSplashScreenBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public FragmentMainSplashScreenBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    // No observed fields are registered with the base class.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  public static FragmentMainSplashScreenBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_main_splash_screen; when attachToRoot is false, root only provides layout
    // parameters.
    return ViewDataBinding.<FragmentMainSplashScreenBinding>inflateInternal(inflater, R.layout.fragment_main_splash_screen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
