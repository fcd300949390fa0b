package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImp
import com.galrator.remote.model.ValidateCardRequest

class ValidateCardCall(
    private val repository: RemoteRepositoryImp,
    private val request: ValidateCardRequest
) {
    /**
     * A suspend function, so it must run inside a coroutine until api.send returns.
     */
    suspend operator fun invoke() = (repository.dataSource as RemoteDataSourceImp).api.send(request)
}
