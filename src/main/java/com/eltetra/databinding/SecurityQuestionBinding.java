/*
 * Exposes the button, description and title views of the fragment_security_question layout as
 * typed fields, and inflates that layout through the data binding library with the default
 * component. When attachToRoot is true, the new view is added to root; otherwise root only
 * supplies layout parameters and may be null.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrator.customviews.CustomPrimaryButton;
import com.eltetra.R;

@SuppressWarnings("unchecked")
public abstract class SecurityQuestionBinding extends ViewDataBinding {
  @NonNull
  public final CustomPrimaryButton button;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  public SecurityQuestionBinding(DataBindingComponent _bindingComponent, View _root,
      CustomPrimaryButton button, TextView description, TextView title) {
    // 0: this layout has no observed local fields.
    super((Object) _bindingComponent, _root, 0);
    this.button = button;
    this.description = description;
    this.title = title;
  }

  @NonNull
  public static SecurityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<SecurityQuestionBinding>inflateInternal(inflater, R.layout.fragment_security_question, root, attachToRoot, component);
  }
}
