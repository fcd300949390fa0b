package com.galrator.remote.datasource;

/**
 * Declares no methods; RemoteDataSourceImpl wraps the GalratorApi behind it.
 */
public interface RemoteDataSource {
}
