package com.sysabex.data.network

import android.util.Log
import com.meltemex.gnc2.ui.gameList.ConfigLookupKt
import com.sysabex.data.network.dto.fail.FailDto
import com.sysabex.data.network.dto.popup.PopupDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.json.JSONObject
import retrofit2.Response

/**
 * Wraps a remote call into a flow.
 * Emits loading, then runs the side effect on a non-null body and emits success with the nullable body.
 * Failed responses emit an error popup, parsed from the error body when possible.
 */
fun <T> toApiFlow(
    call: suspend () -> Response<T>,
    sideEffect: (T) -> Unit = {}
): Flow<ResponseState<T>> {
    return flow {
        emit(ResponseState.Loading)
        val response = call()
        if (response.isSuccessful) {
            val body = response.body()
            // The side effect runs only when a body exists, but Success is still emitted when the
            // body is null.
            body?.let { sideEffect(it) }
            emit(ResponseState.Success(body))
        } else if (response.code() == 401) {
            //Session relative errors.
            emit(ResponseState.Error(PopupDto.SessionExpired))
        } else if (response.code() == 800) {
            emit(ResponseState.Error(PopupDto.NoInternet))
        } else {
            try {
                val responseContent = response.errorBody()
                if (responseContent == null) {
                    emit(ResponseState.Error(PopupDto.Default))
                } else {
                    // Parsing through JSONObject first makes malformed error bodies throw here, so
                    // they fall to the catch below and show the default popup. The error body can
                    // be read only once.
                    val responseJson = JSONObject(responseContent.string()).toString()
                    // A failure payload without a popup also falls back to the default popup.
                    val dto = ConfigLookupKt.fromJsonOrNew(FailDto::class.java, responseJson).popupDto ?: PopupDto.Default
                    emit(ResponseState.Error(dto))
                }
            } catch (exception: Exception) {
                emit(ResponseState.Error(PopupDto.Default))
            }
        }
    }.catch {
        // This catches exceptions thrown by call() itself, such as network failures. Collectors
        // then see Loading followed by a default error.
        emit(ResponseState.Error(PopupDto.Default))
        Log.e("GncService", "Error ${it.message}")
    }
}

//Common content-types.
const val CONTENT_TYPE_IMAGE = "image/jpg"

//Content hierarchy paths.
const val V1 = "/v1"
const val V2 = "/v2"
const val V3 = "/v3"
const val V10 = "/v10"
const val V11 = "/v11"
const val GUEST = "/guest"

//Content paths
const val PATH_SEARCH = "search"
const val PATH_DEEPLINK = "deep-link"
const val PATH_HOME_PAGE = "home-page"
const val PATH_CRACK = "crack"
const val QUERY_CAMPAIGN_ID = "campaignId"
const val QUERY_URL_POSTFIX = "urlPostfix"
const val QUERY_OFFER_ID = "offerid"
const val QUERY_DESTINATION = "destination"
const val QUERY_WEBLINK = "webLink"
const val QUERY_SEARCH = "query"
const val PATH_SEAMLESS = "seamless"
const val PATH_DISPATCH_SMS = "dispatch-sms"
const val PATH_WORLD_CUP = "world-cup"
const val PATH_INVOICE = "invoice"
const val PATH_GALRATOR = "galrator"
const val PATH_PRIVILEGE = "privilege"
const val PATH_USER = "user"
const val PATH_GAME = "game"
const val PATH_BALANCE = "balance"
const val QUERY_EULA = "eulaId"
const val PATH_ACCOUNT_AGREEMENT = "account-agreement"
const val PATH_EXTRA = "extra"
const val QUERY_AGREEMENT_TYPE = "agreementType"
const val QUERY_CRACK_UNIQUE_ID = "crackId"
const val QUERY_CRACK_STATUS = "crackStatus"
const val QUERY_SHOWCRACKSTATUSINFO = "showCrackStatusInfo"
const val PATH_HIGHLIGHTS = "highlights"
const val PATH_PENNA = "penna"
const val PATH_START_APP = "start-app"
const val QUERY_SEGMENT_TYPE = "segmentType"
const val PATH_REFERRAL = "referral"
const val PATH_REMAINING_TL = "tl-topup"
