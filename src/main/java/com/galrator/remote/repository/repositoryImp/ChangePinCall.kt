package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImp
import com.galrator.remote.model.ChangePinRequest

class ChangePinCall(private val repository: RemoteRepositoryImp, private val request: ChangePinRequest) {
    /**
     * Every invoke sends the same stored request again; no result is cached.
     */
    suspend operator fun invoke() = (repository.dataSource as RemoteDataSourceImp).api.send(request)
}
