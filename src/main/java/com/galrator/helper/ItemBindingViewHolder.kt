/*
 * Binds one AdapterItem to a data-binding row. It styles the text views the layout contains, sends
 * clicks on the row to the optional click handler, sets the item as the binding variable and
 * applies bindings right away.
 */
package com.galrator.helper

import com.galrator.utils.applyFontStyle

import com.galrator.utils.AppFont

import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.eltetra.R

/**
 * Binding holder sınıfı
 */
class ItemBindingViewHolder(
    val binding: ViewDataBinding,
    private val onItemClick: ((AdapterItem) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemViewModel: AdapterItem) {
        val tvShortName = binding.root.findViewById<TextView>(R.id.tvShortName)
        val tvTitle = binding.root.findViewById<TextView>(R.id.tvTitle)
        val tvPhone = binding.root.findViewById<TextView>(R.id.tvPhone)

        // findViewById returns null when the layout has no view with that id, so only the views
        // that are present get styled.
        if (tvShortName != null)
            tvShortName.applyFontStyle(AppFont.MEDIUM_STYLE, 14f, 18f, null)
        if (tvTitle != null)
            tvTitle.applyFontStyle(AppFont.MEDIUM_STYLE, 14f, 18f, null)
        if (tvPhone != null)
            tvPhone.applyFontStyle(AppFont.REGULAR_STYLE, 11f, 18f, null)

        // With a null handler the click does nothing.
        binding.root.setOnClickListener { onItemClick?.invoke(itemViewModel) }
        // Data binding variable id of the item view model
        binding.setVariable(1, itemViewModel)
        // Applies the new variable immediately, so the row shows this item's values before it is
        // drawn instead of on a later frame.
        binding.executePendingBindings()
    }
}
