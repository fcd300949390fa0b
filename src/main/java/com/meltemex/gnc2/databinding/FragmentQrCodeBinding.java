/*
 * Gives code direct access to the QR screen's container, back and QR images, and caption text
 * through final fields set once by the constructor. Instances come from inflate on
 * R.layout.fragment_qr_code or from bind on an existing tree. Both go through ViewDataBinding with
 * the default component.
 */
package com.meltemex.gnc2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.meltemex.gnc2.R;

/**
 * Binding of fragment_qr_code: the views the code reaches by id.
 */
public abstract class FragmentQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clQr;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivQr;

  @NonNull
  public final android.widget.TextView tvQr;

  /**
   * ivBack and ivQr share the ImageView type, so swapping those two arguments still compiles but
   * puts each view in the other's field.
   */
  public FragmentQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout clQr, android.widget.ImageView ivBack, android.widget.ImageView ivQr, android.widget.TextView tvQr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clQr = clQr;
    this.ivBack = ivBack;
    this.ivQr = ivQr;
    this.tvQr = tvQr;
  }

  /**
   * attachToParent true adds the root to container; the binding is returned either way.
   */
  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
    return ViewDataBinding.<FragmentQrCodeBinding>inflateInternal(inflater, R.layout.fragment_qr_code, container, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentQrCodeBinding>inflateInternal(inflater, R.layout.fragment_qr_code, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentQrCodeBinding bind(@NonNull View view) {
    return (FragmentQrCodeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_qr_code);
  }
}
