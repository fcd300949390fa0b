package com.meltemex.gnc2.extensions

/**
 * A single shared item handler that discards every item passed to it.
 */
object ViewPagerNoOpLambda : (Any?) -> Unit {
    override fun invoke(item: Any?) {
    }
}
