package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.base.BaseRequest

class GetCardsCall(private val repository: GalratorRepositoryImpl, private val request: BaseRequest) {
    /**
     * Sends getCards with the stored request on every invoke.
     */
    suspend operator fun invoke() =
        (repository.remoteDataSource as RemoteDataSourceImpl).galratorApi.getCards(request)
}
