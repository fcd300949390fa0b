package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImp
import com.galrator.remote.model.createMainPassword.CreateMainPasswordRequest

class CreateMainPasswordCall(private val repository: RemoteRepositoryImp, private val request: CreateMainPasswordRequest) {
    /**
     * Same precondition as the other calls: dataSource must be a RemoteDataSourceImp.
     */
    suspend operator fun invoke() = (repository.dataSource as RemoteDataSourceImp).api.send(request)
}
