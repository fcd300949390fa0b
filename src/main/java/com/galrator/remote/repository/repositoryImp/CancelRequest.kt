package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSource
import com.galrator.remote.model.base.BaseRequest
import retrofit2.Response

/**
 * Calls api.cancel rather than post. A returned Response may still hold an error status.
 */
suspend fun GalratorRepository.cancelRequest(request: BaseRequest): Response<*> =
    (dataSource as RemoteDataSource).api.cancel(request)
