/*
 * Holds one referral campaign entry and computes its button title and enabled flag from two
 * fields: whether a referrer campaign id is set and whether the entry has expired.
 */
package com.sysabex.data.network.dto.referral

import com.fasterxml.jackson.annotation.JsonIgnore
import com.meltemex.gnc2.ui.gameList.getStringSetting

data class ReferralCampaignDto(
    @field:JsonIgnore var index: Int? = null,
    val id: Long? = null,
    val code: String? = null,
    val referrerCampaignId: Long? = null,
    val referrerCampaignDesc: String? = null,
    val referrerCampaignExpireDate: String? = null,
    val referrerCampaignUseDate: String? = null,
    val expired: Boolean? = null,
    val usedMsisdn: String? = null,
    val usedCampaignId: Long? = null,
    val usedCampaignDesc: String? = null,
    val usedCampaignUseDate: String? = null
) : IReferralCampaignDto {
    /**
     * The getter never reads the backing field, so an assigned value is ignored and every read
     * recomputes the title from the current fields.
     */
    override var buttonTitle: String? = null
        get() = when {
            // With both referrerCampaignId and expired null, no branch below matches and the else
            // branch gives the take title.
            referrerCampaignId == null && expired == false -> "referral.gift.take.button.title".getStringSetting()
            referrerCampaignId == null && expired == true -> "referral.gift.expired.button.title".getStringSetting()
            referrerCampaignId != null -> "referral.gift.taken.button.title".getStringSetting()
            else -> "referral.gift.take.button.title".getStringSetting()
        }

    /**
     * True only when expired is false and no referrer campaign is set; a null expired gives false.
     */
    override var enabled: Boolean? = null
        get() = expired == false && referrerCampaignId == null
}
