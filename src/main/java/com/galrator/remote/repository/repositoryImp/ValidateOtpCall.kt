package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImp
import com.galrator.remote.model.ValidateOtpRequest

class ValidateOtpCall(
    private val repository: RemoteRepositoryImp,
    private val request: ValidateOtpRequest
) {
    /**
     * Repeated invokes resend the same request rather than reusing a result.
     */
    suspend operator fun invoke() = (repository.dataSource as RemoteDataSourceImp).api.send(request)
}
