/*
 * Describes one issued promo offer whose timestamps stay strings; expiry is computed against the
 * current local time, and enabled combines expiry with status.
 */
package com.sysabex.data.network.dto.history

import com.fasterxml.jackson.annotation.JsonIgnore
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class Offer(
    @JsonIgnore
    var index: Int? = null,
    val offerId: Int? = null,
    val offerName: String? = null,
    val promoCode: String? = null,
    val issuedAt: String? = null,
    val expiresAt: String? = null,
    val status: String? = null,
    val redeemedAt: String? = null,
) : IHistoryDto {
    /**
     * Parses expiresAt with ISO_DATE_TIME on every read, so a malformed value throws; a null
     * expiresAt counts as not expired.
     */
    val expired
        get() = expiresAt?.let {
            LocalDateTime.now().isAfter(
                LocalDateTime.parse(expiresAt, DateTimeFormatter.ISO_DATE_TIME)
            )
        } ?: false

    // The stored value is only written; reads are always derived from expiry and status.
    override var enabled: Boolean? = null
        get() = !expired && status == "UNUSED"
}
