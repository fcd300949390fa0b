/*
 * Gathers the privilege calls in one place: the Galrator offer, favourites, the buy package, the
 * Rulex campaign, and privilege detail, listing and search. Each method hands its arguments to
 * PrivilegeDataSource and returns the result unchanged, so no state is shared between calls.
 */
package com.sysabex.data.network.repository

import com.sysabex.data.network.source.PrivilegeDataSource

class PrivilegeRepository(
    private val privilegeDataSource: PrivilegeDataSource,
) {

    suspend fun getGalratorOffer(offerId: String) =
        privilegeDataSource.getGalratorOffer(offerId = offerId)

    /**
     * Adding a favourite needs both a URL postfix and a unique id, while deleteFromFavourites
     * below takes only the postfix.
     */
    suspend fun addToFavourites(urlPostfix: String, uniqueId: String) =
        privilegeDataSource.addToFavourites(urlPostfix = urlPostfix, uniqueId = uniqueId)

    suspend fun deleteFromFavourites(urlPostfix: String) =
        privilegeDataSource.deleteFromFavourites(urlPostfix = urlPostfix)

    suspend fun getBuyPackage(offerId: String) =
        privilegeDataSource.getBuyPackage(offerId = offerId)

    /**
     * Not a suspend function, unlike most methods here, so callers need no coroutine to get its
     * result.
     */
    fun getPrivilegeDetail(urlPostfix: String) =
        privilegeDataSource.getPrivilegeDetail(urlPostfix = urlPostfix)

    suspend fun getRulexCampaign(offerId: String) =
        privilegeDataSource.getRulexCampaign(offerId = offerId)

    suspend fun getPrivilegeList(segmentType: String) =
        privilegeDataSource.getPrivilegeList(segmentType = segmentType)

    /**
     * Also a plain function, which takes a segment type as well as the query text.
     */
    fun searchPrivilege(segmentType: String, query: String) =
        privilegeDataSource.searchPrivilege(segmentType = segmentType, query = query)

    suspend fun getAllFavourites() =
        privilegeDataSource.getAllFavourites()
}
