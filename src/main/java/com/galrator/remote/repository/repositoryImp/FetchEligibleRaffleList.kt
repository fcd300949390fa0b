/*
 * Sends getEligibleRaffleList; GalratorRepositoryImpl turns the returned Retrofit Response into
 * one ApiResult for the view models.
 */
package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.base.BaseRequest

suspend fun GalratorRepositoryImpl.fetchEligibleRaffleList(request: BaseRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.getEligibleRaffleList(request)
