/*
 * Wraps a Retrofit call so that every outcome, including transport failures and HTTP errors,
 * reaches the caller as a successful Response carrying an ApiState. enqueue forwards to the
 * delegate and sorts results by status code. 2xx responses go through handleSuccessResponse, 4xx
 * responses have their error body decoded and passed to handleErrorResponse, and other codes or
 * failures give the default popup. Only enqueue delivers results; the other Call methods forward
 * to the delegate.
 */
package com.sysabex.data.network.adapter

import com.google.gson.Gson
import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.meltemex.gnc2.ui.gameList.getStringSetting
import com.sysabex.data.network.base.BaseDto
import com.sysabex.data.network.dto.popup.PopupDto

import okhttp3.Request
import okhttp3.ResponseBody

import okio.Timeout

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

internal class ApiResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<ApiState<S, E>> {

    override fun enqueue(callback: Callback<ApiState<S, E>>) = delegate.enqueue(object : Callback<S> {
        override fun onResponse(call: Call<S>, response: Response<S>) {
            val body = response.body()
            val code = response.code()

            // For example, a 503 matches neither range and becomes the default error popup.
            val apiResponse = when (code) {
                in 200..299 -> {
                    handleSuccessResponse(code, response, body)
                }

                in 400..499 -> {
                    val responseBody = response.errorBody()
                    val error: BaseDto<*>? = responseBody?.let {
                        try {
                            // Any conversion or cast exception becomes null, which
                            // handleErrorResponse turns into the default popup.
                            errorConverter.convert(it) as BaseDto<*>
                        } catch (e: Exception) {
                            null
                        }
                    }
                    handleErrorResponse(code, error)
                }

                else -> ApiState.Error(PopupDto.Default)
            }

            // Wrapping in Response.success means callers never reach onFailure, so errors travel
            // inside ApiState.
            callback.onResponse(
                this@ApiResponseCall,
                Response.success(apiResponse)
            )
        }

        override fun onFailure(call: Call<S>, throwable: Throwable) {
            callback.onResponse(
                this@ApiResponseCall,
                Response.success(
                    ApiState.Error(PopupDto.Default)
                )
            )
        }
    })

    fun handleErrorResponse(code: Int, baseDto: BaseDto<*>?): ApiState.Error {
        // This is checked before the body, so a 401 always gives the session-expired popup
        // whatever the server sent.
        if (code == 401) {
            return ApiState.Error(PopupDto.SessionExpired)
        }

        if (baseDto == null) {
            return ApiState.Error(PopupDto.Default)
        }

        // The status code is the key for a stored setting parsed as a PopupDto, and a parse
        // failure gives null.
        var dto = baseDto.status?.code?.let { code ->
            try {
                Gson().fromJson(getStringSetting(code), PopupDto::class.java)
            } catch (t: Exception) {
                null
            }
        }
        val description = baseDto.status?.description

        // A found popup keeps its own description unless that is empty. Without one, a server
        // description such as "Bad input" gives Default.withDescription("Bad input").
        dto?.let { d ->
            if (d.description.isNullOrEmpty()) {
                d.description = description
            }
        } ?: run {
            dto = if (!description.isNullOrEmpty())
                PopupDto.Default.withDescription(description)
            else
                PopupDto.Default
        }

        return ApiState.Error(dto)
    }

    fun handleSuccessResponse(
        code: Int,
        response: Response<S>,
        body: S?
    ): ApiState<S, Nothing> {
        // A 204 has no content, so it returns before the body checks below.
        if (code == 204)
            return ApiState.Success(null, null)

        var popup: PopupDto? = null
        val baseDto = response.body() as? BaseDto<*>
        // On a 2xx, a body that is not a BaseDto or lacks data or status is still reported as an
        // error.
        if (baseDto?.data == null || baseDto.status == null) {
            return ApiState.Error(PopupDto.Default)
        }
        baseDto.status?.let { status ->
            status.code?.let { code ->
                if (code.startsWith("dynamic.")) {
                    popup = baseDto.status?.code?.let {
                        fromJsonOrNew(
                            PopupDto::class.java,
                            it
                        )
                    }
                    return ApiState.Success(body, popup)
                }
            }

        }
        return ApiState.Success(body, popup)
    }

    override fun execute(): Response<ApiState<S, E>> =
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")

    /**
     * The copy wraps a cloned delegate, so it can be enqueued on its own.
     */
    override fun clone(): ApiResponseCall<S, E> = ApiResponseCall(delegate.clone(), errorConverter)
    override fun isExecuted() = delegate.isExecuted
    override fun cancel() = delegate.cancel()
    override fun isCanceled() = delegate.isCanceled
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
