/*
 * Builds a cold Flow that requests dispatch SMS data for a URL postfix and turns the raw HTTP
 * response into ResponseState values. Each collection emits Loading, makes one service call, then
 * emits one Success or Error once the call returns. Exceptions thrown inside the flow go to the
 * shared API flow error handler.
 */
package com.sysabex.data.network.source.remote

import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.sysabex.data.network.GncService
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.dto.fail.FailDto
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.source.DispatchDataSource
import com.sysabex.data.network.toApiFlowErrorHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

internal class DispatchRemoteDataSource(val service: GncService) : DispatchDataSource {

    override fun getDispatchSms(urlPostfix: String): Flow<ResponseState<Void>> = flow {
        emit(ResponseState.Loading)
        val response = service.getDispatchSms(urlPostfix = urlPostfix)
        if (response.isSuccessful) {
            response.body()
            emit(ResponseState.Success(response = response.body()))
        } else if (response.code() == 401)
            emit(ResponseState.Error(popup = PopupDto.SessionExpired))
        else if(response.code() == 800){
            emit(ResponseState.Error(PopupDto.NoInternet))
        }else {
            // The popup of the error body's FailDto, else the default popup; it is emitted once below.
            val popup: PopupDto = try {
                response.errorBody()?.let {
                    // The body is parsed into a JSONObject and serialized back, so a malformed
                    // body throws here and falls through to the default popup.
                    val errorResponse = JSONObject(it.string()).toString()
                    fromJsonOrNew(clazz = FailDto::class.java, errorResponse).popupDto
                } ?: PopupDto.Default
            } catch (e: Exception) {
                PopupDto.Default
            }
            emit(ResponseState.Error(popup = popup))
        }

    }.catch(toApiFlowErrorHandler()) // Handle apiFlow errors.
}
