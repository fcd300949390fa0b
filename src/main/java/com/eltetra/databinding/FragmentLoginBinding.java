/*
 * Holds the root ConstraintLayout of fragment_login as its only view field and inflates that
 * layout through the library's default component.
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

public abstract class FragmentLoginBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public FragmentLoginBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    // Zero observed fields are registered with the base class.
    super((Object) _bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_login; with attachToRoot true, the result is added under root.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
