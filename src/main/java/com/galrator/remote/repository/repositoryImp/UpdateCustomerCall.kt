package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.raffle.UpdateCustomerRequest

class UpdateCustomerCall(
    private val repository: GalratorRepositoryImpl,
    private val request: UpdateCustomerRequest
) {
    /**
     * The cast throws ClassCastException unless the repository's remoteDataSource is a
     * RemoteDataSourceImpl.
     */
    suspend operator fun invoke() = (repository.remoteDataSource as RemoteDataSourceImpl).galratorApi.cmmUpdateCustomer(request)
}
