package com.sysabex.data.network.repository;

import com.sysabex.data.network.source.GameDataSource;

import u2.a_2;

/**
 * Builds GameRepository from a GameDataSource. get() resolves the source and constructs a new
 * repository on every call, with nothing cached.
 */
public final class GameRepository_Factory implements a_2<GameRepository> {
  private final a_2<GameDataSource> gameDataSourceProvider;

  public GameRepository_Factory(a_2<GameDataSource> gameDataSourceProvider) {
    this.gameDataSourceProvider = gameDataSourceProvider;
  }

  @Override
  public GameRepository get() {
    return newInstance(gameDataSourceProvider.get());
  }

  public static GameRepository_Factory create(a_2<GameDataSource> gameDataSourceProvider) {
    return new GameRepository_Factory(gameDataSourceProvider);
  }

  public static GameRepository newInstance(GameDataSource gameDataSource) {
    return new GameRepository(gameDataSource);
  }
}
