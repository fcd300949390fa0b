package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImp
import com.galrator.remote.model.raffle.UpdateCustomerRequest

class UpdateCustomerCall(
    private val repository: RemoteRepositoryImp,
    private val request: UpdateCustomerRequest
) {
    /**
     * The cast throws ClassCastException unless the repository's dataSource is a
     * RemoteDataSourceImp.
     */
    suspend operator fun invoke() = (repository.dataSource as RemoteDataSourceImp).api.send(request)
}
