/*
 * Sends HTTP requests to the quiz backend and an ad-live endpoint and turns each reply into a
 * Result. Each public suspend function builds an OkHttp Request, a GET through createRequest or a
 * PUT through createAdLiveRequest, with a URL from QuizModule.environment. It then passes the
 * request and a Gson TypeToken to makeRequest. makeRequest runs the call on the IO dispatcher, and
 * deserialize unwraps the data field of the Response envelope. HTTP, parse and connection failures
 * come back as Result.Error carrying messages from QuizModule string resources.
 */
package com.sysabex.gaming.library.data.rest

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.google.gson.reflect.TypeToken
import com.sysabex.gaming.library.R
import com.sysabex.gaming.library.api.model.api.response.DeviceLocation
import com.sysabex.gaming.library.api.model.api.response.Meta
import com.sysabex.gaming.library.api.model.api.response.QuizPlatform
import com.sysabex.gaming.library.api.model.api.response.Response
import com.sysabex.gaming.library.common.exceptions.ExceptionType
import com.sysabex.gaming.library.common.exceptions.QuizException
import com.sysabex.gaming.library.data.rest.request.AdLiveRequest
import com.sysabex.gaming.library.data.rest.response.Result
import com.sysabex.gaming.library.di.QuizModule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Client common http request repository
 */
class QuizRestRepository {

    /**
     * Locate device
     * @param deviceId device identifier
     * @return Result of [DeviceLocation] object wrapped with [Response] data or error
     */
    suspend fun locate(deviceId: String): Result<DeviceLocation> =
            makeRequest(
                    createRequest(QuizModule.environment.apiUrl + "/locate/device/$deviceId"),
                    object : TypeToken<Response<DeviceLocation>>() {}
            )

    /**
     * Get platform application
     */
    suspend fun getPlatformApplications(
            platformId: String,
            customHeader: HashMap<String, String>
    ): Result<QuizPlatform> =
            makeRequest(
                    createRequest(QuizModule.environment.apiUrl + "/v2/platform/$platformId", customHeader),
                    object : TypeToken<Response<QuizPlatform>>() {}
            )

    /**
     * Get ad live
     */
    suspend fun getAdLive(request: AdLiveRequest): Result<Meta> =
            makeRequest(
                    createAdLiveRequest(QuizModule.environment.adLiveUrl, request),
                    object : TypeToken<Response<Meta>>() {}
            )

    /**
     * Moves the blocking execute onto Dispatchers.IO so the calling coroutine's thread is not
     * held, and folds every outcome into Success or Error.
     */
    private suspend fun <T> makeRequest(request: Request, responseType: TypeToken<Response<T>>) = withContext(Dispatchers.IO) {
        try {
            // Runs the call synchronously through Firebase Performance's wrapper around the shared
            // QuizModule client.
            val response = FirebasePerfOkHttpClient.execute(QuizModule.okHttpClient.newCall(request))
            if (response.isSuccessful) {
                // Reading the body with string() consumes it. A body that fails to parse, or has
                // no data, yields an Error with a message-less Exception.
                deserialize(response.body?.string(), responseType)?.let {
                    Result.Success(it)
                } ?: Result.Error(Exception())
            } else {
                // The body is not read on this path, so the response is closed explicitly.
                response.close()
                // Only 401 is told apart, as an UNAUTHORIZED QuizException whose cause carries the
                // HTTP reason phrase. Any other non-2xx code gets the generic server message
                // below.
                if (response.code == 401) {
                    Result.Error(QuizException(
                            QuizModule.getString(R.string.rest_auth_exception_title),
                            ExceptionType.UNAUTHORIZED,
                            Exception(response.message)
                    ))
                } else {
                    Result.Error(Exception(QuizModule.getString(R.string.server_exception_message)))
                }
            }
        } catch (e: Exception) {
            // This also catches IOExceptions thrown while reading the body, so those are reported
            // as connection errors too.
            Result.Error(Exception(QuizModule.getString(R.string.connection_exception_message)))
        }
    }

    private fun <T> deserialize(responseString: String?, responseType: TypeToken<Response<T>>) =
            try {
                // Only the envelope's data field is returned. Any parse exception is printed and
                // turned into null.
                QuizModule.gson.fromJson<Response<T>>(responseString, responseType.type).data
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

    /**
     * With the default empty map, only the three fixed headers are sent.
     */
    private fun createRequest(url: String, customHeader: HashMap<String, String> = HashMap()) =
            Request.Builder()
                    .url(url)
                    .addHeader("Accept", "application/json")
                    .addHeader("Cache-Control", "no-cache")
                    .addHeader("Connection", "keep-alive")
                    .apply {
                        customHeader.keys.forEach {
                            // addHeader appends rather than replaces, so a custom key that matches
                            // a fixed header sends both values.
                            addHeader(it, customHeader[it] ?: "")
                        }
                    }
                    .build()

    /**
     * Does not go through createRequest, so none of its Accept, Cache-Control or Connection
     * headers are added. The JSON is concatenated by hand with values inserted unquoted:
     * platformId 7, msisdn 123 and liveCount 2 give {"platformId":7,"msisdn":123,"liveCount":2}.
     */
    private fun createAdLiveRequest(url: String, adLiveRequest: AdLiveRequest) =
            Request.Builder()
                    .url(url)
                    .addHeader("X-API-Key", "YOUR_AD_LIVE_API_KEY")
                    .put(RequestBody.create(
                            "application/json; charset=utf-8".toMediaTypeOrNull(),
                            "{" +
                                    "\"platformId\":${adLiveRequest.platformId}," +
                                    "\"msisdn\":${adLiveRequest.msisdn}," +
                                    "\"liveCount\":${adLiveRequest.liveCount}" +
                                    "}"
                    ))
                    .build()
}
