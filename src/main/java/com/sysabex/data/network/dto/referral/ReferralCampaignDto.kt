package com.sysabex.data.network.dto.referral

import com.fasterxml.jackson.annotation.JsonIgnore
import com.meltemex.gnc2.ui.gameList.getStringSetting

/**
 * index is excluded from JSON, so it stays null unless code sets it.
 */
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
    private var buttonTitle: String? = null
    private var enabled: Boolean? = null

    /**
     * A non-null referrerCampaignId always means taken, whatever expired says; with no id and a
     * null expired, the else branch shows the take title.
     */
    override fun getButtonTitle(): String? {
        return when {
            referrerCampaignId == null && expired == false -> "referral.gift.take.button.title".getStringSetting()
            referrerCampaignId == null && expired == true -> "referral.gift.expired.button.title".getStringSetting()
            referrerCampaignId != null -> "referral.gift.taken.button.title".getStringSetting()
            else -> "referral.gift.take.button.title".getStringSetting()
        }
    }

    /**
     * Enabled only when expired is exactly false and no referrerCampaignId exists; a null expired
     * gives false.
     */
    override fun getEnabled(): Boolean {
        return expired == false && referrerCampaignId == null
    }

    override fun setButtonTitle(buttonTitle: String?) {
        this.buttonTitle = buttonTitle
    }


    override fun setEnabled(enabled: Boolean?) {
        this.enabled = enabled
    }
}
