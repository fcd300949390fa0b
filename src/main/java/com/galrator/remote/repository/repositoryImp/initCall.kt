/*
 * Sends an InitRequest through GalratorApi.init. The cast throws ClassCastException before any
 * request is made unless remoteDataSource is a RemoteDataSourceImpl.
 */
package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.init.InitRequest
import com.galrator.remote.model.init.InitResponse

import retrofit2.Response

suspend fun GalratorRepositoryImpl.initCall(request: InitRequest): Response<InitResponse> =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.init(request)
