/*
 * Holds eight text values in two matching groups, offers and packages, each with a title,
 * description, label and URL. Every accessor is a direct read or write of one field, with no
 * checks and a null default. The two groups share nothing, so filling one leaves the other null.
 */
package com.meltemex.gnc2.model.appmodel;

public class GncAppFavouritesEmpty {

    private String offerFavouritesTitle;
    private String offerFavouritesDescription;
    private String offerViewFavouritesLabel;
    /**
     * Each URL is stored apart from its label. Setting the label never supplies a URL.
     */
    private String offerViewFavouritesUrl;
    /**
     * This field's name does not follow the packages naming of its neighbours. Its bean property
     * name, taken from getFpackagesAvouritesTitle, is fpackagesAvouritesTitle, and any mapping key
     * has to use that exact spelling.
     */
    private String fpackagesAvouritesTitle;
    private String packagesFavouritesDescription;
    private String packagesViewFavouritesLabel;
    private String packagesViewFavouritesUrl;

    /**
     * Returns the stored title, or null if setOfferFavouritesTitle was never called.
     */
    public String getOfferFavouritesTitle() {
        return offerFavouritesTitle;
    }

    public void setOfferFavouritesTitle(String offerFavouritesTitle) {
        this.offerFavouritesTitle = offerFavouritesTitle;
    }

    public String getOfferFavouritesDescription() {
        return offerFavouritesDescription;
    }

    public void setOfferFavouritesDescription(String offerFavouritesDescription) {
        this.offerFavouritesDescription = offerFavouritesDescription;
    }

    public String getOfferViewFavouritesLabel() {
        return offerViewFavouritesLabel;
    }

    public void setOfferViewFavouritesLabel(String offerViewFavouritesLabel) {
        this.offerViewFavouritesLabel = offerViewFavouritesLabel;
    }

    public String getOfferViewFavouritesUrl() {
        return offerViewFavouritesUrl;
    }

    public void setOfferViewFavouritesUrl(String offerViewFavouritesUrl) {
        this.offerViewFavouritesUrl = offerViewFavouritesUrl;
    }

    public String getFpackagesAvouritesTitle() {
        return fpackagesAvouritesTitle;
    }

    public void setFpackagesAvouritesTitle(String fpackagesAvouritesTitle) {
        this.fpackagesAvouritesTitle = fpackagesAvouritesTitle;
    }

    public String getPackagesFavouritesDescription() {
        return packagesFavouritesDescription;
    }

    public void setPackagesFavouritesDescription(String packagesFavouritesDescription) {
        this.packagesFavouritesDescription = packagesFavouritesDescription;
    }

    public String getPackagesViewFavouritesLabel() {
        return packagesViewFavouritesLabel;
    }

    public void setPackagesViewFavouritesLabel(String packagesViewFavouritesLabel) {
        this.packagesViewFavouritesLabel = packagesViewFavouritesLabel;
    }

    public String getPackagesViewFavouritesUrl() {
        return packagesViewFavouritesUrl;
    }

    public void setPackagesViewFavouritesUrl(String packagesViewFavouritesUrl) {
        this.packagesViewFavouritesUrl = packagesViewFavouritesUrl;
    }
}
