package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSource
import com.galrator.remote.model.base.BaseRequest
import retrofit2.Response

/**
 * Calls api.submit. Check isSuccessful, because a Response can carry a failed status.
 */
suspend fun GalratorRepository.submitRequest(request: BaseRequest): Response<*> =
    (dataSource as RemoteDataSource).api.submit(request)
