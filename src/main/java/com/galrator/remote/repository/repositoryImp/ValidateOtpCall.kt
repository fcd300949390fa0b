/*
 * Wraps an OTP validation request so that invoking the object sends it through the repository's
 * remote API.
 */
package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.ValidateOtpRequest

class ValidateOtpCall(
    private val repository: GalratorRepositoryImpl,
    private val request: ValidateOtpRequest
) {
    /**
     * The only state is the constructor arguments, so each invoke resends the same request.
     */
    suspend operator fun invoke() = (repository.remoteDataSource as RemoteDataSourceImpl).galratorApi.validateOtp(request)
}
