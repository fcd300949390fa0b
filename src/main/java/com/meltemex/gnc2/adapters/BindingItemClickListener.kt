/*
 * Forwards taps on a binding-adapter row to that adapter's onItemClick.
 */
package com.meltemex.gnc2.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class BindingItemClickListener(
    private val viewHolder: AbstractBindingRecyclerAdapter.Holder<*>,
    private val adapter: AbstractBindingRecyclerAdapter<*, *>,
    val itemView: View
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The position is read at tap time, so it reflects moves; taps that give NO_POSITION, such
        // as during removal, are dropped.
        viewHolder.bindingAdapterPosition.let {
            if (it != RecyclerView.NO_POSITION) adapter.onItemClick(itemView, it)
        }
    }
}
