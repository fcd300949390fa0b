/*
 * Turns a Retrofit call that expects a success type into a call that yields ApiState, and passes
 * the error-body converter along to the wrapping call.
 */
package com.sysabex.data.network.adapter

import java.lang.reflect.Type

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter

internal class ApiResponseAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<ApiState<S, E>>> {
    override fun responseType() = successType
    override fun adapt(call: Call<S>): Call<ApiState<S, E>> = ApiResponseCall(call, errorBodyConverter)
}
