/*
 * Supplies GameRepository instances by fetching a GameDataSource from the stored provider at
 * request time and wrapping it in a new repository.
 */
package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.GameDataSource;

import javax.inject.Provider;

public final class GameRepository_Factory implements Provider<GameRepository> {
  private final Provider<GameDataSource> gameDataSourceProvider;

  public GameRepository_Factory(Provider<GameDataSource> gameDataSourceProvider) {
    this.gameDataSourceProvider = gameDataSourceProvider;
  }

  @Override
  public GameRepository get() {
    // Each call goes back to the provider and returns a new repository, since newInstance uses new
    // and nothing is stored.
    return newInstance(gameDataSourceProvider.get());
  }

  public static GameRepository_Factory create(Provider<GameDataSource> gameDataSourceProvider) {
    return new GameRepository_Factory(gameDataSourceProvider);
  }

  /**
   * Builds the repository directly for callers that already hold a GameDataSource.
   */
  public static GameRepository newInstance(GameDataSource gameDataSource) {
    return new GameRepository(gameDataSource);
  }
}
