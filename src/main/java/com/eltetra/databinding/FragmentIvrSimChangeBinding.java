/*
 * Holds the title and call button of fragment_ivr_sim_change as final fields and inflates that
 * layout through the library's default component, so a subclass can supply both views.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltetra.R;

public abstract class FragmentIvrSimChangeBinding extends ViewDataBinding {

  public final Button ivrCallButton;

  public final TextView ivrTitle;

  public FragmentIvrSimChangeBinding(DataBindingComponent _bindingComponent, View _root,
      Button ivrCallButton, TextView ivrTitle) {
    // No observed fields are tracked by the base class.
    super((Object) _bindingComponent, _root, 0);
    this.ivrCallButton = ivrCallButton;
    this.ivrTitle = ivrTitle;
  }

  public static FragmentIvrSimChangeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates fragment_ivr_sim_change; when attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentIvrSimChangeBinding>inflateInternal(inflater, R.layout.fragment_ivr_sim_change, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
