/*
 * Base RecyclerView adapter over a fixed item list and one row layout. onCreateViewHolder inflates
 * layoutId into a plain Holder and attaches a RecyclerItemClickListener, which calls onItemClick
 * with the tapped position. The framework's onBindViewHolder casts the holder and delegates to the
 * Holder-typed overload that subclasses override.
 */
package com.meltemex.gnc2.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractRecyclerAdapter<ITEM>(
    val itemList: List<ITEM>,
    val layoutId: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The default binding only reads the item and logs the position; subclasses replace it.
     */
    open fun onBindViewHolder(holder: Holder, position: Int) {
        @Suppress("UNUSED_VARIABLE")
        val item = itemList[position]
        val itemView = holder.itemView
        Log.d("AbstractBinding", "bind: $position")
    }

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutId, parent, false)
        val holder =
            Holder(view)
        holder.itemView.setOnClickListener(
            RecyclerItemClickListener(
                holder,
                this,
                holder.itemView
            )
        )
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only Holder instances.
        holder as Holder
        this.onBindViewHolder(holder, position)
    }

    open fun onItemClick(itemView: View, position: Int) {
        Log.d("AbstractBinding", "onItemClick: $position")
    }

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
