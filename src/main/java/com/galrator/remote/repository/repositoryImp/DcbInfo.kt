package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.raffle.DcbInfoRequest

/**
 * Sends getDcbInfo; the Response carries the decoded body or the HTTP error.
 */
suspend fun GalratorRepositoryImpl.dcbInfo(request: DcbInfoRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.getDcbInfo(request)
