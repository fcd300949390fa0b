/*
 * Base binding for a payment cards bottom sheet: it holds the card name and balance text views,
 * the cards ViewPager2 and a button, and its inflate method creates the binding for
 * payment_cards_bottom_sheet_layout.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.eltetra.R;

public abstract class PaymentCardsBottomSheetBinding extends ViewDataBinding {
  public final TextView cardName;

  public final ViewPager2 cardsViewPager;

  public final Button updateCustomerButton;

  public final TextView userBalance;

  public PaymentCardsBottomSheetBinding(DataBindingComponent _bindingComponent, View _root,
      TextView cardName, ViewPager2 cardsViewPager, Button updateCustomerButton,
      TextView userBalance) {
    super((Object) _bindingComponent, _root, 0);
    this.cardName = cardName;
    this.cardsViewPager = cardsViewPager;
    this.updateCustomerButton = updateCustomerButton;
    this.userBalance = userBalance;
  }

  /**
   * Uses the default DataBindingComponent, so any binding adapters registered there apply;
   * attachToRoot follows the LayoutInflater rule for adding the inflated view to root.
   */
  public static PaymentCardsBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    return ViewDataBinding.<PaymentCardsBottomSheetBinding>inflateInternal(inflater, R.layout.payment_cards_bottom_sheet_layout, root, attachToRoot, component);
  }
}
