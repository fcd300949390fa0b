/*
 * Base binding for a payment result screen that holds a button, a root ConstraintLayout and title,
 * message and footer text views, with an inflate method for fragment_raffle_payment_result.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltetra.R;

public abstract class RafflePaymentResultBinding extends ViewDataBinding {
  public final Button paymentButton;

  public final ConstraintLayout rootLayout;

  public final TextView footerText;

  public final TextView messageText;

  public final TextView titleText;

  /**
   * The constructor arguments come in a different order from the field declarations, so subclasses
   * must pass the button, title, message, root layout and footer in that order.
   */
  public RafflePaymentResultBinding(DataBindingComponent _bindingComponent, View _root,
      Button paymentButton, TextView titleText, TextView messageText,
      ConstraintLayout rootLayout, TextView footerText) {
    super((Object) _bindingComponent, _root, 0);
    this.paymentButton = paymentButton;
    this.titleText = titleText;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
    this.footerText = footerText;
  }

  public static RafflePaymentResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Gets the default component before inflating, so the created binding uses it.
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<RafflePaymentResultBinding>inflateInternal(inflater, R.layout.fragment_raffle_payment_result, root, attachToRoot, component);
  }
}
