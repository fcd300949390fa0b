/*
 * Supplies RecyclerView rows for a list of Account objects. onCreateViewHolder inflates the
 * account item layout into an AccountViewHolder, whose base constructor finds its views and
 * applies theme colours. onBindViewHolder then fills those views from the account at each
 * position. The public accounts field is read on every count and bind, so the adapter shows
 * whatever list the field holds at that moment. Row taps and trash-button taps go to an
 * ItemClickListener and an ItemSecondaryClickListener, each built from this adapter and the
 * holder.
 */
package com.sysabex.dssgate.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ThemeStyler;
import com.sysabex.dssgate.ItemClickListener;
import com.sysabex.dssgate.ItemSecondaryClickListener;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.client.model.Account;
import com.sysabex.dssgate.view.DGTextView;
import listener.ItemActionListener;

import java.util.List;

/**
 * Adapter for a list of accounts.
 */
public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountViewHolder> {

    /**
     * Null is allowed here: getItemCount then reports 0, so RecyclerView never calls
     * onBindViewHolder with it.
     */
    public List<Account> accounts;

    public ItemActionListener selectionListener;

    public ItemActionListener removeListener;

    public AccountAdapter() {
        // Not usable; throws on every call
        throw null;
    }

    public AccountAdapter(int unused) {
    }

    @Override
    public int getItemCount() {
        return accounts != null ? accounts.size() : 0;
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        Account account = accounts.get(position);
        // A non-removable account hides the trash button with INVISIBLE rather than GONE, so the
        // button still keeps its space in the row layout.
        if (account.isRemovable()) {
            holder.removeButton.setVisibility(View.VISIBLE);
        } else {
            holder.removeButton.setVisibility(View.INVISIBLE);
        }
        String maskedMsisdn = account.getMaskedMsisdn();
        String maskedEmail = account.getMaskedEmail();
        // Each contact line is shown only when its masked value is non-empty; TextUtils.isEmpty
        // treats null and "" alike, and an empty line becomes GONE. Both branches set visibility
        // because holders are recycled. A row reused from an account that had an email must be
        // hidden again for an account without one.
        if (!TextUtils.isEmpty(maskedMsisdn)) {
            holder.msisdnText.setVisibility(View.VISIBLE);
            holder.msisdnText.setText(maskedMsisdn);
        } else {
            holder.msisdnText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(maskedEmail)) {
            holder.emailText.setVisibility(View.VISIBLE);
            holder.emailText.setText(maskedEmail);
        } else {
            holder.emailText.setVisibility(View.GONE);
        }

        // New listeners are attached on every bind and replace the ones left from the holder's
        // previous position.
        holder.clickArea.setOnClickListener(new ItemClickListener(this, holder));
        holder.removeButton.setOnClickListener(new ItemSecondaryClickListener(this, holder));
    }

    /**
     * A RecyclerView.ViewHolder for displaying an account item
     */
    public static final class AccountViewHolder extends BaseViewHolder {

        public LinearLayout clickArea;

        public DGTextView msisdnText;

        public DGTextView emailText;

        public ImageButton removeButton;

        public AccountViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindViews(View rootView) {
            // Called from the BaseViewHolder constructor before applyTheme, so these fields are
            // set before applyTheme and onBindViewHolder use them.
            this.msisdnText = rootView.findViewById(R.id.textViewGsmNo);
            this.emailText = rootView.findViewById(R.id.textViewEmail);
            this.removeButton = rootView.findViewById(R.id.imageViewTrash);
            this.clickArea = rootView.findViewById(R.id.linearLayoutClick);
        }

        @Override
        public void applyTheme(ThemeStyler themeStyler) {
            themeStyler.applyTitleColor(msisdnText);
            themeStyler.applyDescriptionColor(emailText);
        }
    }

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false lets RecyclerView attach the row itself; the parent is
        // passed only so the layout's params are resolved.
        View to_inflate = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.dg_item_activesessions_account, parent, false);

        return new AccountViewHolder(to_inflate);
    }
}
