/*
 * Forwards a tap on a plain adapter row to that adapter's onItemClick.
 */
package com.meltemex.gnc2.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class RecyclerItemClickListener(
    private val viewHolder: AbstractRecyclerAdapter.Holder,
    private val adapter: AbstractRecyclerAdapter<*>,
    val itemView: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Taps on a holder with NO_POSITION, such as one being removed, are dropped.
        viewHolder.bindingAdapterPosition.let {
            if (it != RecyclerView.NO_POSITION) adapter.onItemClick(itemView, it)
        }
    }
}
