/*
 * Builds the concrete transaction summary binding. mapBindings walks the inflated tree once and
 * places the root, the id-mapped views and the included error page binding into a 25-slot array,
 * whose entries the constructor hands to the parent class. The included errorPage binding is tied
 * to this one, so invalidation, pending-binding checks, the lifecycle owner and binding execution
 * all pass through to it. mDirtyFlags, guarded by synchronizing on this, records what needs
 * rebinding: bit 0 for a change reported by errorPage and bit 1 for a full invalidation.
 */
package com.eltetra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.eltetra.R;

@SuppressWarnings("unchecked")
public final class RaffleTransactionSummaryBindingImpl extends RaffleTransactionSummaryBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    // Slot 0, the root, contains one include, raffle_error_page_item_layout, whose binding
    // mapBindings stores in slot 3.
    sIncludes.setIncludes(0, 
            new String[] {"raffle_error_page_item_layout"},
            new int[] {3},
            new int[] {R.layout.raffle_error_page_item_layout});
    // Ids go to slots 2 and 4 to 24; slot 1 has no entry here yet is read as mainLayout, and slots
    // 0 and 3 come from the root and the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.infoLayout, 2);
    sViewsWithIds.put(R.id.raffleTitle, 4);
    sViewsWithIds.put(R.id.transaction_summary_product_name_title, 5);
    sViewsWithIds.put(R.id.transaction_summary_product_name, 6);
    sViewsWithIds.put(R.id.galrator_sdk_raffle_transaction_summary_ticket_count_title, 7);
    sViewsWithIds.put(R.id.galrator_sdk_raffle_transaction_summary_ticket_count, 8);
    sViewsWithIds.put(R.id.galrator_sdk_raffle_transaction_summary_total_product_amount_title, 9);
    sViewsWithIds.put(R.id.galrator_sdk_raffle_transaction_summary_total_product_amount, 10);
    sViewsWithIds.put(R.id.transaction_summary_transaction_fee_title, 11);
    sViewsWithIds.put(R.id.transaction_summary_transaction_fee, 12);
    sViewsWithIds.put(R.id.transaction_summary_total_amount_title, 13);
    sViewsWithIds.put(R.id.transaction_summary_total_amount, 14);
    sViewsWithIds.put(R.id.paymentMethodTitle, 15);
    sViewsWithIds.put(R.id.cardLayout, 16);
    sViewsWithIds.put(R.id.paymentMethodImageCard, 17);
    sViewsWithIds.put(R.id.paymentMethodImage, 18);
    sViewsWithIds.put(R.id.transaction_summary_payment_method_title, 19);
    sViewsWithIds.put(R.id.transaction_summary_payment_balance, 20);
    sViewsWithIds.put(R.id.transaction_summary_transaction_payment_change_button, 21);
    sViewsWithIds.put(R.id.checkboxLayout, 22);
    sViewsWithIds.put(R.id.raffle_detail_gradient_view, 23);
    sViewsWithIds.put(R.id.galrator_purchase_button, 24);
  }

  public RaffleTransactionSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private RaffleTransactionSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 holds a plain view, so infoBlock is made with InfoBlockBinding.bind instead of a cast
    // and is null when that slot is empty; slot 3 already holds a binding.
    super(bindingComponent, root
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (android.widget.LinearLayout) bindings[22]
        , (com.eltetra.databinding.ErrorPageBinding) bindings[3]
        , bindings[2] != null ? com.eltetra.databinding.InfoBlockBinding.bind((android.view.View) bindings[2]) : null
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatButton) bindings[24]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[21]
        );
    // Links errorPage to this binding so its rebind requests go through this one instead of being
    // scheduled on their own.
    setContainedBinding(this.errorPage);
    // Clears the layout tags on mainLayout and the root ConstraintLayout once mapping has used
    // them; setRootTag then records this binding on the root.
    this.mainLayout.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is flag 1, the full invalidation; errorPage is invalidated too so both rebind on the
        // next pass.
        mDirtyFlags = 0x2L;
    }
    errorPage.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Still pending if only the child has work: flags at 0 but errorPage dirty returns true.
    if (errorPage.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner down so the included layout observes data under the same lifecycle.
    errorPage.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only one the parent constructor reserves, and it is errorPage; any
    // other id reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeErrorPage((com.eltetra.databinding.ErrorPageBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeErrorPage(com.eltetra.databinding.ErrorPageBinding ErrorPage, int fieldId) {
    // 0 is BR._all
    if (fieldId == 0) {
      synchronized(this) {
          // Sets bit 0 and returns true, so the library requests a rebind; specific field ids
          // return false and leave the flags unchanged.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs any pending bindings of errorPage in the same pass, after this binding's flags are
    // cleared.
    executeBindingsOn(errorPage);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): errorPage
      flag 1 (0x2L): null
    flag mapping end*/
}
