/*
 * Click handler for an AccountAdapter row that passes the row's account to the adapter's
 * selectionListener, if one is set.
 */
package com.sysabex.dssgate;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysabex.dssgate.adapter.AccountAdapter;

public final class ItemClickListener implements View.OnClickListener {
	public final AccountAdapter adapter;
	public final AccountAdapter.AccountViewHolder viewHolder;

	public ItemClickListener(AccountAdapter adapter, AccountAdapter.AccountViewHolder viewHolder) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View v) {
		AccountAdapter adapter = this.adapter;
		// The listener is looked up at click time, so it can be set or cleared after rows are
		// bound.
		if (adapter.selectionListener != null) {
			// A NO_POSITION (-1) during removal or before layout is dropped, because
			// accounts.get(-1) would throw.
			int adapterPosition = viewHolder.getAdapterPosition();
			if (adapterPosition == RecyclerView.NO_POSITION) {
				return;
			}
			adapter.selectionListener.onItemClick(adapter.accounts.get(adapterPosition));
		}
	}
}
