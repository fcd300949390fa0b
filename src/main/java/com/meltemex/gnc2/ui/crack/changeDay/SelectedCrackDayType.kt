/*
 * Names which of the two crack days, first or second, is selected.
 */
package com.meltemex.gnc2.ui.crack.changeDay

enum class SelectedCrackDayType {
    FIRST_CRACK_DAY, SECOND_CRACK_DAY
}
