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

    /**
     * Cold flow: each collection emits Loading before the request, then a Success or an Error
     * state.
     */
    override fun getDispatchSms(urlPostfix: String): Flow<ResponseState<Void>> = flow {
        emit(ResponseState.Loading)
        val response = service.getDispatchSms(urlPostfix = urlPostfix)
        if (response.isSuccessful) {
            response.body()
            // Success carries response.body(), which may be null because the body type is Void.
            emit(ResponseState.Success(response = response.body()))
        } else if (response.code() == 401)
            // A 401 is shown as an expired session instead of being parsed from the error body.
            emit(ResponseState.Error(popup = PopupDto.SessionExpired))
        else if(response.code() == 800){
            emit(ResponseState.Error(PopupDto.NoInternet))
        }else {
            // Set when the error body parses to a FailDto carrying a popup; otherwise the default
            // popup is emitted below.
            var failDto = false
            var popup: PopupDto = PopupDto.Default
            try {
                response.errorBody()?.let {
                    val errorResponse = JSONObject(it.string()).toString()
                    fromJsonOrNew(clazz = FailDto::class.java, errorResponse).popupDto?.let {
                        failDto = true
                        popup = it
                    }
                }
                if (!failDto) {
                    popup = PopupDto.Default
                }
            } catch (e: Exception) {
                // Malformed JSON or a failed body read falls back to the default popup instead of
                // ending the flow.
                popup = PopupDto.Default
            }
            emit(ResponseState.Error(popup = popup))
        }

    }.catch(toApiFlowErrorHandler()) // Handle apiFlow errors.
}
