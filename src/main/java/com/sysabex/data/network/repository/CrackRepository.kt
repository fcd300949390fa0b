/*
 * Exposes the Crack feature's remote calls: reading status and days, changing days, joining a
 * campaign, and getting the agreement and purchase for one Crack unique id. Every method is a
 * suspend pass-through to CrackDataSource, with no caching or state kept here.
 */
package com.sysabex.data.network.repository

import com.sysabex.data.network.source.CrackDataSource

class CrackRepository(
    private val remote: CrackDataSource
) {
    suspend fun getCrackStatus(fromCrackPage: Boolean) =
        remote.getCrackStatus(fromCrackPage = fromCrackPage)

    suspend fun getCrackDay() =
        remote.getCrackDay()

    /**
     * Both day strings are forwarded untouched, so their format is whatever the data source
     * expects.
     */
    suspend fun crackChangeDay(firstCrackDay: String, secondCrackDay: String) =
        remote.crackChangeDay(
            firstCrackDay = firstCrackDay,
            secondCrackDay = secondCrackDay
        )

    /**
     * The repository name and the data source name differ here: this calls getCrackJoinCampaign.
     */
    suspend fun crackJoinCampaign(crackStatus: String) =
        remote.getCrackJoinCampaign(crackStatus = crackStatus)

    suspend fun getCrackAgreement(crackUniqueId: String) =
        remote.getCrackAgreement(crackUniqueId = crackUniqueId)

    suspend fun buyCrackCampaign(crackUniqueId: String) =
        remote.buyCrackCampaign(crackUniqueId = crackUniqueId)
}
