/*
 * A closed set of three background variants, so a `when` over them can be exhaustive.
 */
package com.meltemex.gnc2.ui.pro.common

sealed class ProBackground {
    data object Gradient : ProBackground()
    data object Yellow : ProBackground()
    data object ProDarkBackground : ProBackground()
}
