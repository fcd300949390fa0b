/*
 * Holds a crack status payload and turns its date strings into display text. Two methods parse
 * systemDate and a target date, then split the gap into days, hours and minutes. They put those
 * numbers into the [day], [hour] and [minute] placeholders of a setting string. A third method
 * picks which crack day name to show for today.
 */
package com.sysabex.data.network.dto.crack

import com.meltemex.gnc2.ui.crack.regular.prize.toLocalDateTime
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.profileEdit.DateTimeParser
import com.meltemex.gnc2.ui.profileEdit.dateTime
import com.sysabex.data.network.dto.popup.PopupDto
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.TimeZone
import java.time.Clock
import java.time.Duration

/**
 * Every field defaults to null so a partial payload still builds; the two remaining-time methods
 * return an empty string when a date they need is null or empty.
 */
data class CrackStatusDto(
    val crackStatusList: List<CrackItem>? = null,
    val firstCrackDay: String? = null,
    val secondCrackDay: String? = null,
    val nextCrackDay: String? = null,
    val systemDate: String? = null,
    val message: String? = null,
    val crackEligible: Boolean? = null,
    val popupDto: PopupDto? = null
) {
    fun getEarlyBirdRemainingTime(): String {
        if (systemDate.isNullOrEmpty() || nextCrackDay.isNullOrEmpty())
            return ""

        // c holds the java.time value of the parsed date
        val startDateTime = DateTimeParser.parseIsoDateTime(systemDate).dateTime
        val endDateTime = DateTimeParser.parseIsoDateTime(nextCrackDay).dateTime
        val diffDuration = Duration.between(startDateTime, endDateTime)
        // Each part is reduced modulo its next-larger unit, so a gap of 26 h 5 min gives "1", "2"
        // and "5"; the day count wraps after 365.
        val finalCountYear = (diffDuration.toDays() % 365).toString()
        val finalCountHour = (diffDuration.toHours() % 24).toString()
        val finalCountMinute = (diffDuration.toMinutes() % 60).toString()

        // Each placeholder is replaced literally; if the setting string lacks one, that value is
        // simply not shown.
        return getStringSetting("crack.remaining.day.title")
            .replace("[day]" , finalCountYear)
            .replace("[hour]" , finalCountHour)
            .replace("[minute]" , finalCountMinute)
    }

    fun getPaidOfferRemainingTime(): String {
        // Only the first PAID_OFFER item is used; with no such item, the method returns an empty
        // string.
        val paidOffer = crackStatusList?.firstOrNull { it.crackType == CrackType.PAID_OFFER }
        if (systemDate.isNullOrEmpty() || paidOffer ==  null || paidOffer.offerExpDate.isNullOrEmpty())
            return ""

        val startDateTime = DateTimeParser.parseIsoDateTime(systemDate).dateTime
        val endDateTime = DateTimeParser.parseIsoDateTime(paidOffer.offerExpDate).dateTime
        // An expiry date before systemDate counts as zero, so every part stays non-negative.
        val diffDuration = Duration.between(startDateTime, endDateTime).let { if (it.isNegative) Duration.ZERO else it }
        val finalCountYear = (diffDuration.toDays() % 365).toString()
        val finalCountHour = (diffDuration.toHours() % 24).toString()
        val finalCountMinute = (diffDuration.toMinutes() % 60).toString()
        return getStringSetting("crack.paid.crack.remaining.title")
            .replace("[day]" , finalCountYear)
            .replace("[hour]" , finalCountHour)
            .replace("[minute]" , finalCountMinute)
    }

    fun getTodayCrackDay(): String? {
        // today's weekday in the system default time zone
        val todayDayName =
            Clock.systemUTC().instant().toKotlinInstant()
                .toLocalDateTime(TimeZone.currentSystemDefault()).date.dayOfWeek.name.uppercase()
        // This matches only when firstCrackDay holds an upper-case day-of-week name such as
        // MONDAY; any other value, null included, falls through to secondCrackDay.
        return if (todayDayName == firstCrackDay) {
                firstCrackDay.translateDaysInTurkishCapitalized()
            } else {
                secondCrackDay.translateDaysInTurkishCapitalized()
            }

    }
}
