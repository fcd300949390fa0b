/*
 * Requires implementers to expose a mutable, nullable enabled flag and button title.
 */
package com.sysabex.data.network.dto.referral

interface IReferralCampaignDto {
    var enabled: Boolean?
    var buttonTitle: String?
}
