/*
 * Forwards each bind call with view, data and position to the bindHolder given at construction,
 * which, unlike the RecyclerView variant, cannot be reassigned.
 */
package com.meltemex.gnc2.extensions

import android.view.View

class ViewPagerBindHolderLambda(
    private val bindHolder: (View, Any?, Int) -> Unit,
) : (View, Any?, Int) -> Unit {
    override fun invoke(itemView: View, data: Any?, position: Int) {
        bindHolder(itemView, data, position)
    }
}
