/*
 * Sends a change-PIN request through the repository's remote API; the request is fixed at
 * construction and sent when the object is invoked.
 */
package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.ChangePinRequest

class ChangePinCall(private val repository: GalratorRepositoryImpl, private val request: ChangePinRequest) {
    /**
     * Throws ClassCastException unless remoteDataSource is a RemoteDataSourceImpl, and sends the
     * same stored request on each call.
     */
    suspend operator fun invoke() = (repository.remoteDataSource as RemoteDataSourceImpl).galratorApi.changePin(request)
}
