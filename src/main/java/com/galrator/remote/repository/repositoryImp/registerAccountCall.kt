/*
 * Sends a RegisterRequest through GalratorApi.registerAccount and returns the Response unchecked.
 * The cast throws ClassCastException unless remoteDataSource is a RemoteDataSourceImpl.
 */
package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.RegisterRequest
import com.galrator.remote.model.RegisterResponse

import retrofit2.Response

suspend fun GalratorRepositoryImpl.registerAccountCall(request: RegisterRequest): Response<RegisterResponse> =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.registerAccount(request)
