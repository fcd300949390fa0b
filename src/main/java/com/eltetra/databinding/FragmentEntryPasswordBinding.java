/*
 * Gives typed, non-null handles on five views of the fragment_entry_password layout: the next
 * button, an inner container, the custom password edit text, a title and a retry text view. A
 * concrete subclass finds them and passes them to the constructor, which stores each once. The
 * static inflate builds the layout with the default binding component and casts the result.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrator.customviews.CVEditText;
import com.galrator.customviews.CustomPrimaryButton;
import com.eltetra.R;

public  abstract class FragmentEntryPasswordBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CustomPrimaryButton btnNext;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CVEditText createPassEt;

  @NonNull
  public final TextView createPasswordTitleTv;

  @NonNull
  public final TextView retryCodeSend;

  public FragmentEntryPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      CustomPrimaryButton btnNext, ConstraintLayout container, CVEditText createPassEt,
      TextView createPasswordTitleTv, TextView retryCodeSend) {
    // The base class gets zero observable fields, so no field listeners exist for this binding.
    super((Object) _bindingComponent, _root, 0);
    this.btnNext = btnNext;
    this.container = container;
    this.createPassEt = createPassEt;
    this.createPasswordTitleTv = createPasswordTitleTv;
    this.retryCodeSend = retryCodeSend;
  }

  @NonNull
  public static FragmentEntryPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // When parent is given, it supplies layout params even if attachToParent is false.
    return (FragmentEntryPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_entry_password, parent, attachToParent, defaultComponent);
  }
}
