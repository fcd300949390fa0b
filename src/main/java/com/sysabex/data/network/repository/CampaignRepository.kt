/*
 * Passes campaign requests through to CampaignDataSource and returns its results as they are.
 * Callers get the campaign list and the privilege detail for one offer id from here.
 */
package com.sysabex.data.network.repository

import com.sysabex.data.network.source.CampaignDataSource

class CampaignRepository(
    private val campaignDataSource: CampaignDataSource,
) {
    suspend fun getCampaignList() =
        campaignDataSource.getCampaignList()

    suspend fun getPrivilegeDetailFor(offerId: String) =
        campaignDataSource.getPrivilegeDetailFor(offerId = offerId)
}
