/*
 * Exposes the privilege features of GncService to the data layer through PrivilegeDataSource. The
 * favourites, package, offer, list and campaign calls are plain suspend pass-throughs that return
 * the service's ApiState unchanged and add no error mapping of their own. Detail and search work
 * differently. They return cold Flows that emit Loading, run the raw Retrofit call, then map the
 * response to either a Success or an Error carrying a PopupDto. That mapping turns 401 and 800
 * into fixed popups, and turns any other failure into a popup read from the error body, falling
 * back to the default popup.
 */
package com.sysabex.data.network.source.remote

import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.sysabex.data.network.GncService
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.toApiFlowErrorHandler
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.buyPackage.BuyPackageDto
import com.sysabex.data.network.dto.fail.FailDto
import com.sysabex.data.network.dto.favourite.FavoriteRequestBody
import com.sysabex.data.network.dto.favourite.PrivilegeFavouriteDataList
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.privilegeDetail.PrivilegeDetailDto
import com.sysabex.data.network.dto.privilegeList.PrivilegeListDto
import com.sysabex.data.network.dto.search.SearchDto
import com.sysabex.data.network.source.PrivilegeDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

/**
 * Holds no state besides the injected service, and nothing is cached between calls.
 */
class PrivilegeRemoteDataSource(private val service: GncService) : PrivilegeDataSource {
    override suspend fun addToFavourites(
        urlPostfix: String,
        uniqueId: String
    ): ApiState<BaseDto<Unit>, BaseDto<Unit>> {
        // The request body carries both the postfix and the unique id, while deleteFromFavourites
        // sends only the postfix as its key.
        return service.addToFavorites(
            FavoriteRequestBody(
                urlPostfix,
                uniqueId
            )
        )
    }

    override suspend fun deleteFromFavourites(urlPostfix: String):
            ApiState<BaseDto<Unit>, BaseDto<Unit>> {
        return service.deleteFromFavourites(urlPostfix)
    }

    override suspend fun getAllFavourites():
            ApiState<BaseDto<PrivilegeFavouriteDataList>, BaseDto<PrivilegeFavouriteDataList>> {
        return service.getAllFavourites()
    }

    override suspend fun getBuyPackage(offerId: String):
            ApiState<BaseDto<BuyPackageDto>, BaseDto<BuyPackageDto>> {
        return service.getBuyPackage(offerId)
    }

    override suspend fun getGalratorOffer(offerId: String):
            ApiState<BaseDto<Void>, BaseDto<Void>> {
        return service.getGalratorOffer(offerId)
    }

    /**
     * Emits Loading first, then exactly one Success or Error. Exceptions thrown by the service
     * call itself reach toApiFlowErrorHandler, not the branches below.
     */
    override fun getPrivilegeDetail(urlPostfix: String): Flow<ResponseState<PrivilegeDetailDto>> =
        flow<ResponseState<PrivilegeDetailDto>> {
        // Emitted before the request so collectors can show progress while the suspend call runs;
        // because the flow is cold, nothing is sent until it is collected.
        emit(ResponseState.Loading)

        val call = service.getPrivilegeDetail(urlPostfix)
        // isSuccessful holds for 2xx codes, but body() may still be null, for example on an empty
        // response, and is passed to Success as is.
        if (call.isSuccessful) {
            call.body()

            emit(
                ResponseState.Success(call.body())
            )

        } else {
            // Only non-2xx responses reach this switch: two codes get fixed popups, and every
            // other code tries to recover a server-supplied popup from the error body.
            when (call.code()) {
                401 -> {
                    emit(
                        ResponseState.Error(
                            PopupDto.SessionExpired
                        )
                    )
                } // Token süresi bitmiş, kullanıcıya giriş sayfasına gitmesi için bildirim ver

                800 -> {
                    // No internet connection
                    emit(
                        ResponseState.Error(
                            PopupDto.NoInternet
                        )
                    )
                }
                else -> {

                    // Any failure while reading or parsing ends in PopupDto.Default, so this
                    // branch still emits one Error. For example, a plain-text error body such as
                    // "Bad Gateway" makes JSONObject throw, and the catch returns Default. A JSON
                    // object that yields no popupDto also gives Default through the elvis.
                    val popup: PopupDto = try {

                        // An OkHttp response body can be consumed only once, so the error body
                        // must be read here and nowhere else before parsing.
                        val errorBody = call.errorBody()?.string()

                        if (errorBody == null) {
                            // Handle error
                            PopupDto.Default
                        } else {
                            // Handle error

                            fromJsonOrNew(FailDto::class.java, JSONObject(errorBody).toString())
                                .popupDto
                                ?: PopupDto.Default
                        }
                    } catch (ex: Exception) {
                        // Handle generic exception
                        PopupDto.Default
                    }
                    emit(ResponseState.Error(popup))
                }
            }
        }
    }.catch(toApiFlowErrorHandler())

    override suspend fun getPrivilegeList(segmentType: String):
            ApiState<BaseDto<PrivilegeListDto>, BaseDto<PrivilegeListDto>> {
        return service.getPrivilegeList(segmentType)
    }

    override suspend fun getRulexCampaign(offerId: String):
            ApiState<BaseDto<Unit>, BaseDto<Unit>> {
        return service.getRulexCampaign(offerId)
    }

    /**
     * Repeats getPrivilegeDetail's emission order and status-to-popup mapping, passing segment
     * type and query together to the service; a change to either mapping has to be made in both
     * blocks to keep them in step.
     */
    override fun searchPrivilege(segmentType: String, query: String): Flow<ResponseState<SearchDto>> =
        flow<ResponseState<SearchDto>> {
        emit(ResponseState.Loading)
        val call = service.searchPrivilege(segmentType, query)

        if (call.isSuccessful) {
            call.body()

            emit(
                ResponseState.Success(call.body())
            )

        } else {
            when (call.code()) {
                401 -> {
                    emit(
                        ResponseState.Error(
                            PopupDto.SessionExpired
                        )
                    )
                } // Token süresi bitmiş, kullanıcıya giriş sayfasına gitmesi için bildirim ver

                800 -> {
                    // No internet connection
                    emit(
                        ResponseState.Error(
                            PopupDto.NoInternet
                        )
                    )
                }
                else -> {

                    val popup: PopupDto = try {

                        val errorBody = call.errorBody()?.string()

                        if (errorBody == null) {
                            // Handle error
                            PopupDto.Default
                        } else {
                            // Handle error

                            fromJsonOrNew(FailDto::class.java, JSONObject(errorBody).toString())
                                .popupDto
                                ?: PopupDto.Default
                        }
                    } catch (ex: Exception) {
                        // Handle generic exception
                        PopupDto.Default
                    }
                    emit(ResponseState.Error(popup))
                }
            }
        }
    }.catch(toApiFlowErrorHandler())

}
