/*
 * Stores the RemoteDataSource passed at construction and exposes it as a public final field; it
 * adds no operations of its own.
 */
package com.galrator.remote.repository.repositoryImp;

import com.galrator.remote.datasource.RemoteDataSource;
import com.galrator.remote.repository.RemoteRepository;

public final class RemoteRepositoryImpl implements RemoteRepository {
    public final RemoteDataSource dataSource;

    public RemoteRepositoryImpl(RemoteDataSource dataSource) {
        this.dataSource = dataSource;
    }
}
