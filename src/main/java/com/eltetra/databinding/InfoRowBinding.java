/*
 * Base binding for a row with title, value and description text views plus the ContactGroup item
 * bound to them; the subclass supplies the views and fills mItem through setVariable.
 */
package com.eltetra.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public abstract class InfoRowBinding extends ViewDataBinding {
  public final TextView descriptionText;

  public final TextView titleText;

  public final TextView valueText;

  public com.galrator.extensions.ContactGroup mItem;

  public InfoRowBinding(DataBindingComponent _bindingComponent, View _root,
      TextView descriptionText, TextView titleText, TextView valueText) {
    super((Object) _bindingComponent, _root, 0);
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
