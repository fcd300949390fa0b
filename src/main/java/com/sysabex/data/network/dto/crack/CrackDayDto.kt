/*
 * Mutable pair of weekday names whose getters recompute the Turkish display forms from the current
 * values on every read.
 */
package com.sysabex.data.network.dto.crack

data class CrackDayDto(
    var firstCrackDay: String? = null,
    var secondCrackDay: String? = null
) {
    /**
     * A null or non-uppercase value, e.g. "Monday", gives an empty string.
     */
    val firstCrackDayInTurkishCapitalized: String
        get() = firstCrackDay.translateDaysInTurkishCapitalized()

    val secondCrackDayInTurkishCapitalized: String
        get() = secondCrackDay.translateDaysInTurkishCapitalized()

    val firstCrackDayInTurkishUppercase: String
        get() = firstCrackDay.translateDaysInTurkishUppercase()

    val secondCrackDayInTurkishUppercase: String
        get() = secondCrackDay.translateDaysInTurkishUppercase()
}
