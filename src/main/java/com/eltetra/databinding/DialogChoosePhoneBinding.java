/*
 * Keeps typed references to the four views of the dialog_choose_phone layout (a close icon, a
 * header, a description and a list) and inflates that layout into a binding whose subclass
 * supplies those views.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltetra.R;

public abstract class DialogChoosePhoneBinding extends ViewDataBinding {

  public final ImageView closeBtnEmailVerifyIv;

  public final TextView mainHeaderEmailVerifyTv;

  public final RecyclerView rv;

  public final TextView tvDecsription;

  /**
   * The fields are final, so each view reference is fixed once the subclass passes it in.
   */
  public DialogChoosePhoneBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView closeBtnEmailVerifyIv, TextView mainHeaderEmailVerifyTv,
      RecyclerView rv, TextView tvDecsription) {
    // The zero tells the base class that this binding observes no fields.
    super((Object) _bindingComponent, _root, 0);
    this.closeBtnEmailVerifyIv = closeBtnEmailVerifyIv;
    this.mainHeaderEmailVerifyTv = mainHeaderEmailVerifyTv;
    this.rv = rv;
    this.tvDecsription = tvDecsription;
  }

  public static DialogChoosePhoneBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates dialog_choose_phone with the library's default binding component; when attachToRoot
    // is false, root only supplies layout parameters.
    return ViewDataBinding.<DialogChoosePhoneBinding>inflateInternal(inflater, R.layout.dialog_choose_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
