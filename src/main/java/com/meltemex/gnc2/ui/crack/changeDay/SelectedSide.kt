/*
 * Says which of the two day slots, left or right, is being edited.
 */
package com.meltemex.gnc2.ui.crack.changeDay

enum class SelectedSide {
    LEFT_SIDE, RIGHT_SIDE
}
