/*
 * Base RecyclerView adapter for data-binding rows. onCreateViewHolder inflates layoutId and wraps
 * the view in Holder, whose init binds it through DataBindingUtil. It then attaches a
 * BindingItemClickListener, which calls back into onItemClick with the tapped position.
 */
package com.meltemex.gnc2.adapters

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractBindingRecyclerAdapter<ITEM, BINDING : ViewDataBinding> :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // No item list is provided; every access fails
    private val itemList: List<ITEM>
        get() = throw NullPointerException()

    /**
     * Subclasses override this to name the row layout; the base returns 0.
     */
    protected open val layoutId: Int
        @LayoutRes get() = 0

    override fun getItemCount() = itemList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutId, parent, false)
        val holder = Holder<BINDING>(view)
        holder.itemView.setOnClickListener(
            BindingItemClickListener(
                holder,
                this,
                holder.itemView
            )
        )
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only Holder instances.
        holder as Holder<BINDING>
        itemList[position]
    }

    /**
     * The default handler only logs the position; subclasses override it to react to taps.
     */
    open fun onItemClick(itemView: View, position: Int) {
        Log.d("AbstractBinding", "onItemClick: $position")
    }

    class Holder<out BINDING : ViewDataBinding>(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        init {
            DataBindingUtil.bind<BINDING>(itemView)
        }
    }
}
