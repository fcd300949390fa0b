/*
 * Backs a RecyclerView with one data-binding layout, whose id is given to the constructor. Each
 * row is filled by ItemBindingViewHolder. Callers fill items, set onItemClick and then notify the
 * adapter.
 */
package com.galrator.helper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ItemListAdapter(private val layoutResId: Int) :
    RecyclerView.Adapter<ItemBindingViewHolder>() {

    val items = ArrayList<AdapterItem>()

    /**
     * Read when each holder is created. Set it before rows are created, or existing holders keep
     * the old value.
     */
    var onItemClick: ((AdapterItem) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemBindingViewHolder, position: Int) {
        val viewModel = items[position]
        // Stamps the item with its position and the list size on every bind, so the bound layout
        // can use them.
        viewModel.adapterPosition = position
        viewModel.itemSize = items.size
        holder.bind(viewModel)
        // Marks the holder non-recyclable, so RecyclerView does not reuse it for another position.
        holder.setIsRecyclable(false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemBindingViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutResId,
            parent,
            false
        )
        return ItemBindingViewHolder(binding, onItemClick)
    }
}
