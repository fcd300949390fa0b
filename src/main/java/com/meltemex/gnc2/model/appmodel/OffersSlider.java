/*
 * Holds three header texts, a for-me title, a favourites title and a favourites all label. Each is
 * stored and returned unchanged, with null until it is set.
 */
package com.meltemex.gnc2.model.appmodel;

public class OffersSlider {

    private String offersHeaderForMeTitle;
    private String offersHeaderFavouritesTitle;
    /**
     * This field is set and read on its own. Nothing links it to the favourites title above it.
     */
    private String offersHeaderFavouritesAll;

    public String getOffersHeaderForMeTitle() {
        return offersHeaderForMeTitle;
    }

    public void setOffersHeaderForMeTitle(String offersHeaderForMeTitle) {
        this.offersHeaderForMeTitle = offersHeaderForMeTitle;
    }

    public String getOffersHeaderFavouritesTitle() {
        return offersHeaderFavouritesTitle;
    }

    public void setOffersHeaderFavouritesTitle(String offersHeaderFavouritesTitle) {
        this.offersHeaderFavouritesTitle = offersHeaderFavouritesTitle;
    }

    public String getOffersHeaderFavouritesAll() {
        return offersHeaderFavouritesAll;
    }

    public void setOffersHeaderFavouritesAll(String offersHeaderFavouritesAll) {
        this.offersHeaderFavouritesAll = offersHeaderFavouritesAll;
    }

}
