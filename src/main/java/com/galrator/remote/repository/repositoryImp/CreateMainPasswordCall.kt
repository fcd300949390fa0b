package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.createMainPassword.CreateMainPasswordRequest

class CreateMainPasswordCall(private val repository: GalratorRepositoryImpl, private val request: CreateMainPasswordRequest) {
    /**
     * Same precondition as the other calls: remoteDataSource must be a RemoteDataSourceImpl.
     */
    suspend operator fun invoke() = (repository.remoteDataSource as RemoteDataSourceImpl).galratorApi.createMainPassword(request)
}
