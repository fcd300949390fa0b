/*
 * Routes binding to bindHolder with the row view, item and position, and routes taps to itemClick
 * with the item; itemClick does nothing by default.
 */
package com.meltemex.gnc2.adapters

import android.view.View

internal class GeneralAdapter<ITEM>(
    items: List<ITEM>,
    layoutId: Int,
    private val bindHolder: (View, ITEM, Int) -> Unit,
    private val itemClick: (ITEM) -> Unit = {}
) : AbstractRecyclerAdapter<ITEM>(items, layoutId) {
    // Each position gets its own view type, so a holder is reused only at the same position.
    override fun getItemViewType(position: Int) = position

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val itemView = holder.itemView
        val item = itemList[position]
        bindHolder.invoke(itemView, item, position)
    }

    override fun onItemClick(itemView: View, position: Int) {
        val item = itemList[position]
        itemClick.invoke(item)
    }
}
