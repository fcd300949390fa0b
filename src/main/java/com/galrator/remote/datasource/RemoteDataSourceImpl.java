package com.galrator.remote.datasource;

import com.galrator.remote.service.GalratorApi;

/**
 * Only stores the given GalratorApi; adds no behavior.
 */
public final class RemoteDataSourceImpl implements RemoteDataSource {
    public final GalratorApi galratorApi;

    public RemoteDataSourceImpl(GalratorApi galratorApi) {
        this.galratorApi = galratorApi;
    }
}
