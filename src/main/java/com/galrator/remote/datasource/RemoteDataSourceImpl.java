package com.galrator.remote.datasource;

import com.galrator.remote.service.ApiService;

/**
 * Only stores the given ApiService; adds no behavior.
 */
public final class RemoteDataSourceImpl implements RemoteDataSource {
    public final ApiService apiService;

    public RemoteDataSourceImpl(ApiService apiService) {
        this.apiService = apiService;
    }
}
