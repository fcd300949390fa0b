/*
 * Holds a crack status and two stored weekdays, and reports today's applicable one as a
 * capitalized Turkish day name.
 */
package com.sysabex.data.network.dto.crack

import com.meltemex.gnc2.ui.crack.regular.prize.toLocalDateTime
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.TimeZone

import java.time.Clock

data class CrackChangeDayDto(
    val crackV2StatusResponseDto: CrackStatusDto? = null,
    val firstCrackDay: String? = null,
    val secondCrackDay: String? = null
) {
    /**
     * If today matches firstCrackDay, its Turkish name is returned; on any other day, even one
     * matching neither, secondCrackDay's name is returned.
     */
    fun getTodayCrackDay(): String {
        // Current UTC instant converted to the device's default time zone
        val currentDateTime = Clock.systemUTC().instant().toKotlinInstant()
            .toLocalDateTime(TimeZone.currentSystemDefault())
        // Enum names such as WEDNESDAY match the English constants.
        val currentDayOfWeek = currentDateTime.date.dayOfWeek.name
        val upperCurrentDayOfWeek = currentDayOfWeek.uppercase()
        return if (upperCurrentDayOfWeek == firstCrackDay) {
            firstCrackDay.translateDaysInTurkishCapitalized()
        } else {
            secondCrackDay.translateDaysInTurkishCapitalized()
        }
    }
}
