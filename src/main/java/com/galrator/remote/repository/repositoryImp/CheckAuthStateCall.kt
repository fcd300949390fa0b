package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImp
import com.galrator.remote.model.checkauthstate.CheckAuthStateRequest

class CheckAuthStateCall(
    private val repository: RemoteRepositoryImp,
    private val request: CheckAuthStateRequest
) {
    /**
     * Nothing is sent on construction; the request goes out only when invoked.
     */
    suspend operator fun invoke() =
        (repository.dataSource as RemoteDataSourceImp).api.send(request)
}
