/*
 * Holds three independent header texts, each with a plain getter and setter that store and return
 * the given String unchanged; every field starts null until set.
 */
package com.meltemex.gnc2.model.appmodel;

public class PackagesSlider {

private String packagesHeaderForMeTitle;
private String packagesHeaderFavouritesTitle;
/**
 * packagesHeaderFavouritesAll is separate from the favourites title, so setting one never fills
 * the other.
 */
private String packagesHeaderFavouritesAll;

public String getPackagesHeaderForMeTitle() {
return packagesHeaderForMeTitle;
}

public void setPackagesHeaderForMeTitle(String packagesHeaderForMeTitle) {
this.packagesHeaderForMeTitle = packagesHeaderForMeTitle;
}

public String getPackagesHeaderFavouritesTitle() {
return packagesHeaderFavouritesTitle;
}

public void setPackagesHeaderFavouritesTitle(String packagesHeaderFavouritesTitle) {
this.packagesHeaderFavouritesTitle = packagesHeaderFavouritesTitle;
}

public String getPackagesHeaderFavouritesAll() {
return packagesHeaderFavouritesAll;
}

public void setPackagesHeaderFavouritesAll(String packagesHeaderFavouritesAll) {
this.packagesHeaderFavouritesAll = packagesHeaderFavouritesAll;
}

}
