package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSource
import com.galrator.remote.model.base.BaseRequest
import retrofit2.Response

/**
 * Calls api.query. The result is Response<*>, so callers must cast the body.
 */
suspend fun GalratorRepository.queryRequest(request: BaseRequest): Response<*> =
    (dataSource as RemoteDataSource).api.query(request)
