package com.galrator.remote.datasource;

/**
 * Declares no methods; RemoteDataSourceImpl wraps an ApiService behind it.
 */
public interface RemoteDataSource {
}
