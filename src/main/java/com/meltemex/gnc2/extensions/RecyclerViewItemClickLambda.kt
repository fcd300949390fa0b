/*
 * Forwards each item click to itemClick, which ignores clicks until it is reassigned.
 */
package com.meltemex.gnc2.extensions

class RecyclerViewItemClickLambda : (Any?) -> Unit {
    var itemClick: (Any?) -> Unit = {}
    override fun invoke(item: Any?) {
        itemClick(item)
    }
}
