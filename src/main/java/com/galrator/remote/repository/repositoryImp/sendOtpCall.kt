/*
 * Posts a SendOtpRequest through GalratorApi.sendOtp. HTTP error codes come back inside the
 * Response, and a data source that is not a RemoteDataSourceImpl fails the cast.
 */
package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.SendOtpRequest
import com.galrator.remote.model.SendOtpResponse

import retrofit2.Response

suspend fun GalratorRepositoryImpl.sendOtpCall(request: SendOtpRequest): Response<SendOtpResponse> =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.sendOtp(request)
