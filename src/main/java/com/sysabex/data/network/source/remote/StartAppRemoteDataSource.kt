/*
 * Loads startup data from the remote service. getCmsBulk passes straight through to GncService.
 * control returns a flow that emits Loading, reads the current environment for its control URL,
 * calls the service and emits a single Success or Error state. Every Error carries a popup, chosen
 * from the HTTP status or from the server's error body, and any failure falls back to the default
 * popup.
 */
package com.sysabex.data.network.source.remote

import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.sysabex.core.model.StartAppDto
import com.sysabex.data.network.GncService
import com.sysabex.data.network.ResponseState
import com.sysabex.data.network.adapter.ApiState
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.control.ControlDto
import com.sysabex.data.network.dto.fail.FailDto
import com.sysabex.data.network.dto.popup.PopupDto
import com.sysabex.data.network.source.StartAppDataSource
import com.sysabex.data.settings.AppSettings
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import org.json.JSONObject

class StartAppRemoteDataSource(
  private val service: GncService,
  private val appSettings: AppSettings
) : StartAppDataSource {


  override suspend fun getCmsBulk(): ApiState<BaseDto<StartAppDto>, BaseDto<StartAppDto>> =
    service.getCmsBulk()

  /**
   * The trailing catch turns any exception thrown upstream, such as from the settings read or the
   * service call, into a default-popup Error, which is emitted after Loading has already gone out.
   */
  override fun control(): Flow<ResponseState<ControlDto>> = flow {
    emit(ResponseState.Loading)
    // first() takes only the current environment value, so each collection makes exactly one
    // request instead of following later environment changes.
    val environment = appSettings.observeEnvironment().first()
    val url = environment.controlUrl
    val response = service.control(url)
    when {
      response.isSuccessful -> {
        response.body()
        emit(ResponseState.Success(response.body()))
      }
      // 401 maps to the session-expired popup and 800 to the no-internet popup; every other
      // unsuccessful code falls through to error-body parsing.
      response.code() == 401 -> {
        emit(ResponseState.Error(popup = PopupDto.SessionExpired))
      }
      response.code() == 800 -> {
        emit(ResponseState.Error(popup = PopupDto.NoInternet))
      }
      else -> {
        val popup: PopupDto = try {
          val errorBody = response.errorBody()
          // A missing error body gives the default popup.
          if (errorBody == null) {
            PopupDto.Default
          } else {
            // A body that isn't valid JSON throws here and falls through to the catch, which gives
            // the default popup.
            val jsonObject = JSONObject(errorBody.string())
            val jsonString = jsonObject.toString()
            val errorResponse =
              fromJsonOrNew(FailDto::class.java, jsonString)
            // A FailDto that parsed but has no popupDto still yields the default popup.
            errorResponse.popupDto ?: PopupDto.Default
          }
        } catch (e: Exception) {
          // Timeout veya parse hatasi!
          PopupDto.Default
        }
        emit(ResponseState.Error(popup = popup))
      }
    }
  }.catch { emit(ResponseState.Error(popup = PopupDto.Default)) }
}
