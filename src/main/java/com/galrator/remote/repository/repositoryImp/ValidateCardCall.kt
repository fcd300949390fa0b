package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.ValidateCardRequest

class ValidateCardCall(
    private val repository: GalratorRepositoryImpl,
    private val request: ValidateCardRequest
) {
    /**
     * A suspend function, so it must run inside a coroutine until validateCard returns.
     */
    suspend operator fun invoke() = (repository.remoteDataSource as RemoteDataSourceImpl).galratorApi.validateCard(request)
}
