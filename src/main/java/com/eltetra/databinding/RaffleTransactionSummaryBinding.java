/*
 * Declares the views of the fragment_raffle_transaction_summary layout that callers work with:
 * product name, ticket count, amounts, fee, payment method widgets, a checkbox container and the
 * purchase button. It also holds two nested bindings for included layouts. The static inflate
 * hands the layout id to the data binding library, and the subclass constructor passes the located
 * views into the constructor here. Every field is final and set only in that constructor, so the
 * views stay fixed for the life of the binding.
 */
package com.eltetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltetra.R;

@SuppressWarnings("unchecked")
public abstract class RaffleTransactionSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final LinearLayout checkboxLayout;

  /**
   * A binding of an included layout rather than a view; the subclass observes it as this binding's
   * single local field.
   */
  @NonNull
  public final ErrorPageBinding errorPage;

  /**
   * A nested binding that the subclass creates with InfoBlockBinding.bind on an existing view,
   * passing null when that view is absent.
   */
  @NonNull
  public final InfoBlockBinding infoBlock;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final AppCompatButton galratorPurchaseButton;

  @NonNull
  public final TextView elteTraRaffleTransactionSummaryTicketCount;

  @NonNull
  public final TextView elteTraRaffleTransactionSummaryTotalProductAmount;

  @NonNull
  public final ImageView paymentMethodImage;

  @NonNull
  public final TextView transactionSummaryPaymentBalance;

  @NonNull
  public final TextView transactionSummaryPaymentMethodTitle;

  @NonNull
  public final TextView transactionSummaryProductName;

  @NonNull
  public final TextView transactionSummaryTotalAmount;

  @NonNull
  public final TextView transactionSummaryTransactionFee;

  @NonNull
  public final TextView transactionSummaryTransactionPaymentChangeButton;

  /**
   * Arguments arrive in this fixed order from the subclass, which casts each one from its slot in
   * the bindings array. Reordering them here without matching the casts there would assign views
   * to the wrong fields.
   */
  public RaffleTransactionSummaryBinding(DataBindingComponent _bindingComponent, View _root,
      ConstraintLayout cardLayout, LinearLayout checkboxLayout, ErrorPageBinding errorPage,
      InfoBlockBinding infoBlock, LinearLayout mainLayout, AppCompatButton galratorPurchaseButton,
      TextView elteTraRaffleTransactionSummaryTicketCount,
      TextView elteTraRaffleTransactionSummaryTotalProductAmount, ImageView paymentMethodImage,
      TextView transactionSummaryPaymentBalance, TextView transactionSummaryPaymentMethodTitle,
      TextView transactionSummaryProductName, TextView transactionSummaryTotalAmount,
      TextView transactionSummaryTransactionFee,
      TextView transactionSummaryTransactionPaymentChangeButton) {
    // The 1 reserves one observed local field, which the subclass uses for errorPage.
    super((Object) _bindingComponent, _root, 1);
    this.cardLayout = cardLayout;
    this.checkboxLayout = checkboxLayout;
    this.errorPage = errorPage;
    this.infoBlock = infoBlock;
    this.mainLayout = mainLayout;
    this.galratorPurchaseButton = galratorPurchaseButton;
    this.elteTraRaffleTransactionSummaryTicketCount = elteTraRaffleTransactionSummaryTicketCount;
    this.elteTraRaffleTransactionSummaryTotalProductAmount = elteTraRaffleTransactionSummaryTotalProductAmount;
    this.paymentMethodImage = paymentMethodImage;
    this.transactionSummaryPaymentBalance = transactionSummaryPaymentBalance;
    this.transactionSummaryPaymentMethodTitle = transactionSummaryPaymentMethodTitle;
    this.transactionSummaryProductName = transactionSummaryProductName;
    this.transactionSummaryTotalAmount = transactionSummaryTotalAmount;
    this.transactionSummaryTransactionFee = transactionSummaryTransactionFee;
    this.transactionSummaryTransactionPaymentChangeButton = transactionSummaryTransactionPaymentChangeButton;
  }

  @NonNull
  public static RaffleTransactionSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingComponent component = DataBindingUtil.getDefaultComponent();
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.inflate.
    return ViewDataBinding.<RaffleTransactionSummaryBinding>inflateInternal(inflater, R.layout.fragment_raffle_transaction_summary, root, attachToRoot, component);
  }
}
