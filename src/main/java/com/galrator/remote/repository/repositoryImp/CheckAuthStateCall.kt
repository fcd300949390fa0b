/*
 * Checks authentication state by sending one stored request through the remote API each time the
 * object is invoked.
 */
package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.checkauthstate.CheckAuthStateRequest

class CheckAuthStateCall(
    private val repository: GalratorRepositoryImpl,
    private val request: CheckAuthStateRequest
) {
    /**
     * Must run inside a coroutine, and the cast throws ClassCastException if remoteDataSource is
     * any other implementation.
     */
    suspend operator fun invoke() =
        (repository.remoteDataSource as RemoteDataSourceImpl).galratorApi.checkAuthState(request)
}
