package com.meltemex.gnc2.ui.gameList;

/**
 * Injects the dependencies of a {@link GameListFragment}.
 */
public interface GameListFragmentInjector {
    /**
     * The object from generatedComponent() is cast to this before injecting.
     */
    void inject(GameListFragment gameListFragment);

}
