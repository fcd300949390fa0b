package com.sysabex.data.network.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Hands every service method that returns ApiState (a suspend function's Call<ApiState<S, E>>) to
 * ApiResponseAdapter; other return types, such as Response<T>, go to Retrofit's own adapters.
 */
class ApiResponseAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val stateType = getParameterUpperBound(0, returnType)
        if (getRawType(stateType) != ApiState::class.java || stateType !is ParameterizedType) return null
        val successType = getParameterUpperBound(0, stateType)
        val errorType = getParameterUpperBound(1, stateType)
        val errorBodyConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return ApiResponseAdapter<Any, Any>(successType, errorBodyConverter)
    }
}
