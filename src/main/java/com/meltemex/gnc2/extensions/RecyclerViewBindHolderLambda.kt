/*
 * Forwards each bind call with view, data and position to bindHolder, which can be reassigned and
 * does nothing until it is.
 */
package com.meltemex.gnc2.extensions

import android.view.View

class RecyclerViewBindHolderLambda : (View, Any?, Int) -> Unit {
    var bindHolder: (View, Any?, Int) -> Unit = { _, _, _ -> }
    override fun invoke(itemView: View, data: Any?, position: Int) {
        bindHolder(itemView, data, position)
    }
}
