/*
 * Forwards every item click to the itemClick function supplied at construction.
 */
package com.meltemex.gnc2.extensions

class ViewPagerItemClickLambda(
    private val itemClick: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        itemClick(item)
    }
}
