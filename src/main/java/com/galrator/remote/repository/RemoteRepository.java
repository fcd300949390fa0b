/*
 * Empty interface that RemoteRepositoryImpl implements; it declares no operations.
 */
package com.galrator.remote.repository;

public interface RemoteRepository {
}
