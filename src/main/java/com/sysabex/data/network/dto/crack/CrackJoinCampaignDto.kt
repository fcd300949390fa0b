/*
 * Holds the result of joining a crack campaign and builds display values from it. Both derived
 * properties are recomputed on every read rather than stored. The paid-offer countdown runs from
 * the systemDate in crackV2StatusResponseDto to offerExpDate, both parsed by DateTimeParser. It
 * fills a template that getStringSetting looks up by key.
 */
package com.sysabex.data.network.dto.crack

import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.meltemex.gnc2.ui.profileEdit.DateTimeParser
import com.meltemex.gnc2.ui.profileEdit.dateTime
import com.sysabex.data.network.dto.popup.PopupDto
import java.time.Duration

data class CrackJoinCampaignDto(
    val crackV2StatusResponseDto: CrackV2StatusResponseDto? = null,
    val campaignName: String? = null,
    val crackTitle: String? = null,
    val popupDto: PopupDto? = null,
    val paidOffer: Boolean? = null,
    val paidCrackId: Int? = null,
    val offerExpDate: String? = null
) {
    val splintedCampaignName
        get() = campaignName?.trim()?.split(";")
    /**
     * Empty when either date is missing; otherwise the template's [day], [hour] and [minute]
     * placeholders receive the remaining time.
     */
    val paidOfferRemainingTime: String
        get() = if (offerExpDate == null || crackV2StatusResponseDto?.systemDate == null)
            ""
        else {
            DateTimeParser.parseIsoDateTime(crackV2StatusResponseDto.systemDate).run {
                // Taking one second off the expiry means that exactly 2 hours left displays as 1
                // hour 59 minutes.
                val expDateSeconds = DateTimeParser.parseIsoDateTime(offerExpDate).dateTime.minusSeconds(1)
                // An already passed expiry shows as zero.
                val duration = Duration.between(dateTime, expDateSeconds).coerceAtLeast(Duration.ZERO)
                // Each unit is the remainder within the next larger unit: 1625 minutes gives days
                // 1, hours 3 and minutes 5, and days wrap at 365.
                duration.toDays().rem(365).let { days ->
                    duration.toHours().rem(24).let { hours ->
                        duration.toMinutes().rem(60).let { minutes ->
                            getStringSetting("crack.paid.crack.remaining.title")
                                .replace("[day]", days.toString())
                                .replace("[hour]", hours.toString())
                                .replace("[minute]", minutes.toString())

                        }
                    }
                }
            }
        }
}
