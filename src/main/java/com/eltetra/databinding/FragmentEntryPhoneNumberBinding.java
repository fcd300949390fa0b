/*
 * Gives typed, non-null handles on the next button, title text view and custom number edit text of
 * the fragment_entry_phone_number layout. A subclass passes the found views to the constructor,
 * which stores each once. The static inflate builds the layout with the default binding component
 * and casts the result.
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

import com.galrator.customviews.CVEditText;
import com.galrator.customviews.CustomPrimaryButton;
import com.eltetra.R;

public  abstract class FragmentEntryPhoneNumberBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final CustomPrimaryButton btnNext;

  @NonNull
  public final TextView entryNumberTitleTv;

  @NonNull
  public final CVEditText numberEntryEt;

  public FragmentEntryPhoneNumberBinding(DataBindingComponent _bindingComponent, View _root,
      CustomPrimaryButton btnNext, TextView entryNumberTitleTv,
      CVEditText numberEntryEt) {
    super((Object) _bindingComponent, _root, 0);
    this.btnNext = btnNext;
    this.entryNumberTitleTv = entryNumberTitleTv;
    this.numberEntryEt = numberEntryEt;
  }

  @NonNull
  public static FragmentEntryPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingComponent defaultComponent = DataBindingUtil.getDefaultComponent();
    // The default component comes from DataBindingUtil, so any component set there applies to
    // every binding inflated here.
    return (FragmentEntryPhoneNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_entry_phone_number, parent, attachToParent, defaultComponent);
  }
}
