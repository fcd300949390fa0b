/*
 * Click handler for an AccountAdapter row that passes the row's account to the adapter's
 * removeListener, if one is set. It follows the same steps as ItemClickListener, which calls
 * selectionListener instead.
 */
package com.sysabex.dssgate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.dssgate.adapter.AccountAdapter;

public final class ItemSecondaryClickListener implements View.OnClickListener {
	public final AccountAdapter adapter;
	public final AccountAdapter.AccountViewHolder viewHolder;

	public ItemSecondaryClickListener(AccountAdapter adapter, AccountAdapter.AccountViewHolder viewHolder) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View v) {
		AccountAdapter adapter = this.adapter;
		if (adapter.removeListener != null) {
			// The position is read at click time, and NO_POSITION is dropped so that
			// accounts.get(-1) is never reached.
			int adapterPosition = viewHolder.getAdapterPosition();
			if (adapterPosition == RecyclerView.NO_POSITION) {
				return;
			}
			adapter.removeListener.onItemClick(adapter.accounts.get(adapterPosition));
		}
	}
}
