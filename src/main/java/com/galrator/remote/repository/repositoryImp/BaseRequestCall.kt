package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImp
import com.galrator.remote.model.base.BaseRequest
import retrofit2.Response

class BaseRequestCall(private val repository: RemoteRepositoryImp, private val request: BaseRequest) {
    /**
     * Response<*> leaves the body type unchecked; callers must inspect and cast it themselves.
     */
    suspend operator fun invoke(): Response<*> =
        (repository.dataSource as RemoteDataSourceImp).api.sendBaseRequest(request)
}
