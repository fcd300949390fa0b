package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSource
import com.galrator.remote.model.base.BaseRequest
import retrofit2.Response

/**
 * Calls api.status, taking the same BaseRequest type as the cancel, submit and query calls.
 */
suspend fun GalratorRepository.fetchStatus(request: BaseRequest): Response<*> =
    (dataSource as RemoteDataSource).api.status(request)
