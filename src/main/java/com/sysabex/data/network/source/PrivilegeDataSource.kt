/*
 * Declares privilege calls: adding, deleting and listing favourites, package purchase data,
 * detail, list, search and two offer-triggered calls. Most are suspend functions returning
 * ApiState over BaseDto; detail and search instead return a Flow of ResponseState, so callers
 * collect them rather than await a single value.
 */
package com.sysabex.data.network.source

import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.buyPackage.BuyPackageDto
import com.sysabex.data.network.dto.favourite.PrivilegeFavouriteDataList
import com.sysabex.data.network.dto.privilegeDetail.PrivilegeDetailDto
import com.sysabex.data.network.dto.privilegeList.PrivilegeListDto
import com.sysabex.data.network.dto.search.SearchDto
import kotlinx.coroutines.flow.Flow

interface PrivilegeDataSource {
    suspend fun addToFavourites(urlPostfix: String, uniqueId: String): ApiState<BaseDto<Unit>, BaseDto<Unit>>

    /**
     * Deleting takes only the URL postfix, with no separate unique id as addToFavourites has.
     */
    suspend fun deleteFromFavourites(urlPostfix: String): ApiState<BaseDto<Unit>, BaseDto<Unit>>

    suspend fun getAllFavourites(): ApiState<BaseDto<PrivilegeFavouriteDataList>, BaseDto<PrivilegeFavouriteDataList>>

    suspend fun getBuyPackage(offerId: String): ApiState<BaseDto<BuyPackageDto>, BaseDto<BuyPackageDto>>

    /**
     * The Void payload type means callers get status only, no body data.
     */
    suspend fun getGalratorOffer(offerId: String): ApiState<BaseDto<Void>, BaseDto<Void>>

    fun getPrivilegeDetail(urlPostfix: String): Flow<ResponseState<PrivilegeDetailDto>>

    suspend fun getPrivilegeList(segmentType: String): ApiState<BaseDto<PrivilegeListDto>, BaseDto<PrivilegeListDto>>

    suspend fun getRulexCampaign(offerId: String): ApiState<BaseDto<Unit>, BaseDto<Unit>>

    fun searchPrivilege(segmentType: String, query: String): Flow<ResponseState<SearchDto>>
}
