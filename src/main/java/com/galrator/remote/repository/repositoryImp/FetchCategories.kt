/*
 * Sends getCategories through the data source's API and returns the raw Retrofit Response without
 * unwrapping it.
 */
package com.galrator.remote.repository.repositoryImp

import com.galrator.remote.datasource.RemoteDataSourceImpl
import com.galrator.remote.model.base.BaseRequest

suspend fun GalratorRepositoryImpl.fetchCategories(request: BaseRequest) =
    (remoteDataSource as RemoteDataSourceImpl).galratorApi.getCategories(request)
