/*
 * Holds three header texts, a for-me title, a favourites title and a favourites all label. Each is
 * stored and returned unchanged, with null as the default.
 */
package com.meltemex.gnc2.model.appmodel;

public class MainSlider {

    private String mainHeaderForMeTitle;
    private String mainHeaderFavouritesTitle;
    /**
     * This is a separate field from the favourites title. Setting one never fills the other.
     */
    private String mainHeaderFavouritesAll;

    public String getMainHeaderForMeTitle() {
        return mainHeaderForMeTitle;
    }

    public void setMainHeaderForMeTitle(String mainHeaderForMeTitle) {
        this.mainHeaderForMeTitle = mainHeaderForMeTitle;
    }

    public String getMainHeaderFavouritesTitle() {
        return mainHeaderFavouritesTitle;
    }

    public void setMainHeaderFavouritesTitle(String mainHeaderFavouritesTitle) {
        this.mainHeaderFavouritesTitle = mainHeaderFavouritesTitle;
    }

    public String getMainHeaderFavouritesAll() {
        return mainHeaderFavouritesAll;
    }

    public void setMainHeaderFavouritesAll(String mainHeaderFavouritesAll) {
        this.mainHeaderFavouritesAll = mainHeaderFavouritesAll;
    }

}
