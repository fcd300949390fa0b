/*
 * Holds one crack entry; every field is optional and defaults to null.
 */
package com.sysabex.data.network.dto.crack

data class CrackItem(
    val crackType: CrackType? = null,
    val crackTitle: String? = null,
    val crackDescription: String? = null,
    val paidCrackId: String? = null,
    val offerExpDate: String? = null
) {
    /**
     * Null when crackDescription is null; otherwise the trimmed text split at each semicolon, e.g.
     * "a;b" gives [a, b].
     */
    val splintedCampaignName
        get() = crackDescription?.trim()?.split(";")
}
