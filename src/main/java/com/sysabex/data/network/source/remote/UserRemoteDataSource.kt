/*
 * Wraps a GncService for user operations. The suspend methods return the service result as is, so
 * their callers deal with any error or thrown exception. The four Flow methods each build a cold
 * flow. On every collection the flow emits Loading, makes a new service call, and then emits one
 * Success or Error state. The status code picks the Error popup: 401 gives SessionExpired, 800
 * gives NoInternet, and any other failure takes its popup from the error body, with Default as the
 * fallback.
 */
package com.sysabex.data.network.source.remote

import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.sysabex.data.network.GncService
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.balance.BalanceDto
import com.sysabex.data.network.dto.fail.FailDto
import com.sysabex.data.network.dto.invoice.InvoiceListDto
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.dto.remainingTL.RemainingTLDto
import com.sysabex.data.network.dto.userInfo.UserInfoRequestDto
import com.sysabex.data.network.source.UserDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.MultipartBody
import org.json.JSONObject

internal class UserRemoteDataSource(
    private val service: GncService
) : UserDataSource {

    /**
     * Passes the destination straight to the service; no Loading state is emitted and no popup is
     * mapped.
     */
    override suspend fun getSeamlessToken(destination: String) =
        service.getSeamlessToken(destination)

    override suspend fun getUser() = service.getUserInfo()

    override suspend fun updateUser(userInfo: UserInfoRequestDto) =
        service.updateUser(userInfo)

    /**
     * Any exception thrown while the upstream block runs becomes a single Error(Default) emitted
     * by the trailing catch. This covers the logout call throwing, even after Loading has already
     * been emitted.
     */
    override fun logout(): Flow<ResponseState<Void>> = flow<ResponseState<Void>> {
        emit(ResponseState.Loading)

        service.logout().apply {
            if (isSuccessful) {
                val response = body()
                // body() can be null here, and it is wrapped in Success as it is.
                emit(ResponseState.Success(response))
            } else {
                // Both special status codes are checked before the error body is read, so their
                // popups never depend on the body's content.
                if (code() == 401) {
                    emit(ResponseState.Error(PopupDto.SessionExpired))
                } else if (code() == 800) {
                    emit(ResponseState.Error(PopupDto.NoInternet))
                } else {
                    // Rebuilding the text through JSONObject makes a body that is not JSON throw,
                    // and that lands in the catch as Default. Three cases end in Default: a null
                    // errorBody, unparsable text, and a FailDto with no popupDto. The body's
                    // string() consumes it, so it can be read only once.
                    val popup: PopupDto = try {
                        this.errorBody()?.let {
                            val json = JSONObject(it.string()).toString()
                            val failDto = fromJsonOrNew(FailDto::class.java, json)
                            failDto.popupDto ?: PopupDto.Default
                        } ?: PopupDto.Default
                    } catch (e: Exception) {
                        PopupDto.Default
                    }
                    emit(ResponseState.Error(popup))
                }
            }
        }
    }.catch { emit(ResponseState.Error(PopupDto.Default)) }

    /**
     * The multipart part goes to the service as it is; any failure reaches the caller unmapped.
     */
    override suspend fun uploadProfilePhoto(requestFile: MultipartBody.Part) = service.uploadProfilePhoto(requestFile)

    override suspend fun deleteProfilePhoto() = service.deletePhoto()

    /**
     * Uses the same state sequence, status mapping and error-body fallback as logout, repeated
     * inline. A change to the mapping has to be made in all four flow methods to keep them
     * consistent.
     */
    override fun getInvoiceList(): Flow<ResponseState<InvoiceListDto>> = flow<ResponseState<InvoiceListDto>> {
        emit(ResponseState.Loading)

        service.getInvoiceList().apply {
            if (isSuccessful) {
                val response = body()
                emit(ResponseState.Success(response))
            } else {
                if (code() == 401) {
                    emit(ResponseState.Error(PopupDto.SessionExpired))
                } else if (code() == 800) {
                    emit(ResponseState.Error(PopupDto.NoInternet))
                } else {
                    val popup: PopupDto = try {
                        this.errorBody()?.let {
                            val json = JSONObject(it.string()).toString()
                            val failDto = fromJsonOrNew(FailDto::class.java, json)
                            failDto.popupDto ?: PopupDto.Default
                        } ?: PopupDto.Default
                    } catch (e: Exception) {
                        PopupDto.Default
                    }
                    emit(ResponseState.Error(popup))
                }
            }
        }
    }.catch { emit(ResponseState.Error(PopupDto.Default)) }

    /**
     * Emits Loading, then Success with the possibly null RemainingTLDto body, or an Error popup
     * chosen by the shared status rules.
     */
    override fun getRemainingTL(): Flow<ResponseState<RemainingTLDto>> = flow<ResponseState<RemainingTLDto>> {
        emit(ResponseState.Loading)

        service.getRemainingTl().apply {
            if (isSuccessful) {
                val response = body()
                emit(ResponseState.Success(response))
            } else {
                if (code() == 401) {
                    emit(ResponseState.Error(PopupDto.SessionExpired))
                } else if (code() == 800) {
                    emit(ResponseState.Error(PopupDto.NoInternet))
                } else {
                    val popup: PopupDto = try {
                        this.errorBody()?.let {
                            val json = JSONObject(it.string()).toString()
                            val failDto = fromJsonOrNew(FailDto::class.java, json)
                            failDto.popupDto ?: PopupDto.Default
                        } ?: PopupDto.Default
                    } catch (e: Exception) {
                        PopupDto.Default
                    }
                    emit(ResponseState.Error(popup))
                }
            }
        }
    }.catch { emit(ResponseState.Error(PopupDto.Default)) }

    /**
     * Same pattern for balance info: 401 gives SessionExpired, 800 gives NoInternet, any other
     * failure reads the error body, and a thrown exception gives Default through catch.
     */
    override fun getBalanceInfo(): Flow<ResponseState<BalanceDto>> = flow<ResponseState<BalanceDto>> {
        emit(ResponseState.Loading)

        service.getBalanceInfo().apply {
            if (isSuccessful) {
                val response = body()
                emit(ResponseState.Success(response))
            } else {
                if (code() == 401) {
                    emit(ResponseState.Error(PopupDto.SessionExpired))
                } else if (code() == 800) {
                    emit(ResponseState.Error(PopupDto.NoInternet))
                } else {
                    val popup: PopupDto = try {
                        this.errorBody()?.let {
                            val json = JSONObject(it.string()).toString()
                            val failDto = fromJsonOrNew(FailDto::class.java, json)
                            failDto.popupDto ?: PopupDto.Default
                        } ?: PopupDto.Default
                    } catch (e: Exception) {
                        PopupDto.Default
                    }
                    emit(ResponseState.Error(popup))
                }
            }
        }
    }.catch { emit(ResponseState.Error(PopupDto.Default)) }
}
