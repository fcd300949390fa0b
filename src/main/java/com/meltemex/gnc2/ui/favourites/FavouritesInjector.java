package com.meltemex.gnc2.ui.favourites;

/**
 * The object returned by generatedComponent() in the fragment base must implement this, or onAttach throws.
 */
public interface FavouritesInjector {
    void inject(FavouritesFragment favouritesFragment);
}
