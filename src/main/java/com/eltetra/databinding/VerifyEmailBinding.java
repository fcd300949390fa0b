/*
 * Declares the views of the fragment_verify_email layout: the root ConstraintLayout, a ScrollView
 * container, a title, an email input, a RecyclerView, a primary button and a no-data view. The
 * static inflate gives the layout id and the default binding component to the data binding
 * library. The subclass constructor supplies the located views in the order of the parameters
 * here. Every field is final and annotated non-null, so each one is set once per binding.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrator.customviews.CVEditText;
import com.galrator.customviews.CustomPrimaryButton;
import com.galrator.customviews.PycllNoDataView;
import com.eltetra.R;

@SuppressWarnings("unchecked")
public abstract class VerifyEmailBinding extends ViewDataBinding {
  /**
   * Filled from the view with id btnNext, not from an id named button.
   */
  @NonNull
  public final CustomPrimaryButton button;

  @NonNull
  public final RecyclerView contracts;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView mainContainer;

  @NonNull
  public final PycllNoDataView noDataView;

  @NonNull
  public final CVEditText verifyEmailEt;

  @NonNull
  public final TextView verifyEmailTitleTv;

  public VerifyEmailBinding(DataBindingComponent _bindingComponent, View _root,
      CustomPrimaryButton button, RecyclerView contracts, ConstraintLayout rootLayout,
      ScrollView mainContainer, PycllNoDataView noDataView, CVEditText verifyEmailEt,
      TextView verifyEmailTitleTv) {
    // 0: no local fields are observed.
    super((Object) _bindingComponent, _root, 0);
    this.button = button;
    this.contracts = contracts;
    this.rootLayout = rootLayout;
    this.mainContainer = mainContainer;
    this.noDataView = noDataView;
    this.verifyEmailEt = verifyEmailEt;
    this.verifyEmailTitleTv = verifyEmailTitleTv;
  }

  @NonNull
  public static VerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<VerifyEmailBinding>inflateInternal(inflater, R.layout.fragment_verify_email, root, attachToRoot, component);
  }
}
