/*
 * Handles a plain click on a RegionAdapter row by passing that row's region to the adapter's
 * selectionListener, if one is set.
 */
package com.sysabex.dssgate;

import android.view.View;

import com.sysabex.dssgate.adapter.RegionAdapter;

public final class ItemLongClickListener implements View.OnClickListener {
	public final RegionAdapter adapter;
	public final RegionAdapter.RegionViewHolder viewHolder;

	public ItemLongClickListener(RegionAdapter adapter, RegionAdapter.RegionViewHolder viewHolder) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
	}

	@Override
	public final void onClick(View v) {
		RegionAdapter adapter = this.adapter;
		if (adapter.selectionListener != null) {
			// Reading the position at click time matches the row's current index in
			// adapter.regions, even after moves.
			int adapterPosition = viewHolder.getAdapterPosition();
			adapter.selectionListener.onItemClick(adapter.regions.get(adapterPosition));
		}
	}
}
