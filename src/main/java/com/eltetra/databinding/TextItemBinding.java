/*
 * Base binding for a single AppCompatTextView item whose content comes from the ServiceNumber that
 * the subclass's setVariable stores in mItem.
 */
package com.eltetra.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public abstract class TextItemBinding extends ViewDataBinding {
  public final AppCompatTextView text;

  public com.galrator.extensions.ServiceNumber mItem;

  public TextItemBinding(DataBindingComponent _bindingComponent, View _root,
      AppCompatTextView text) {
    super((Object) _bindingComponent, _root, 0);
    this.text = text;
  }
}
