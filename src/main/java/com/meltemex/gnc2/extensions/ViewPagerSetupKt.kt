package com.meltemex.gnc2.extensions

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.meltemex.gnc2.adapters.GeneralAdapter

/**
 * Replaces the pager's adapter on every call. Each page inflates resId and is bound by bindHolder,
 * run on the page's view with the item and its position; item clicks do nothing.
 */
fun <T> ViewPager2.setUp(
    data: List<T>,
    resId: Int,
    bindHolder: View.(@ParameterName(name = "item") T, @ParameterName(name = "position") Int) -> Unit
) {
    // Clicks on items do nothing
    val itemClick: (T) -> Unit = {}
    adapter = GeneralAdapter(
        data,
        resId,
        { itemView, item, position -> itemView.bindHolder(item, position) },
        { item -> itemClick(item) }
    )
}
