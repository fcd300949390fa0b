/*
 * Gives typed access to the checkbox and text views of the item_checkbox_layout resource. inflate
 * builds that layout with the library's default binding component and no parent, so the returned
 * root view is not attached anywhere and the caller must add it to a container itself.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltetra.R;

@SuppressWarnings("unchecked")
public abstract class ItemCheckboxLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView text;

  public ItemCheckboxLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatCheckBox checkbox, TextView text) {
    // The final 0 declares that this binding observes no local fields.
    super((Object) _bindingComponent, _root, 0);
    this.checkbox = checkbox;
    this.text = text;
  }

  @NonNull
  public static ItemCheckboxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<ItemCheckboxLayoutBinding>inflateInternal(inflater, R.layout.item_checkbox_layout, null, false, component);
  }
}
