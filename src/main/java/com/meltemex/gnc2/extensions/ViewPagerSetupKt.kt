package com.meltemex.gnc2.extensions

import androidx.viewpager2.widget.ViewPager2
import com.meltemex.gnc2.adapters.GeneralAdapter

/**
 * Replaces the pager's adapter on every call. Binding goes through bindHolder, and item clicks do
 * nothing.
 */
fun <T> ViewPager2.setUp(
    items: List<T>,
    layoutId: Int,
    bindHolder: (@ParameterName(name = "items") List<T>, @ParameterName(name = "holder") BaseViewHolder, @ParameterName(name = "image") T) -> Unit
) {
    // Clicks on items do nothing
    val itemClick: (T) -> Unit = {}
    adapter = GeneralAdapter(
        items,
        layoutId,
        { adapterItems, holder, item -> bindHolder(adapterItems, holder, item) },
        { item -> itemClick(item) }
    )
}
