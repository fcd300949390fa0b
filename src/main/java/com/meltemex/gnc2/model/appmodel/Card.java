/*
 * Carries one card of a list as read-only data, except for bookmarked, which is the only state
 * code can change on a card. Being Serializable lets a card travel in a Bundle or Intent. Java
 * serialization then also needs AdvSize and each Reward in richVideos to be serializable.
 */
package com.meltemex.gnc2.model.appmodel;

import java.util.ArrayList;
import java.io.Serializable;

/**
 * An opportunity card of the card lists (card-list.json); an ad slot when adUnitID is set.
 */
public class Card implements Serializable {
    private String title;
    private String imageUrl;
    private String type;
    private String urlPostfix;
    private String deepLink;
    private String remainingTime;
    /**
     * Primitive booleans stay false when nothing sets them, so a missing flag reads as false.
     */
    private boolean bookmarked;
    private boolean expired;
    private boolean privilegeDetail;
    private boolean fullPageBanner;
    private String fullPageBannerAdUnitId;
    private String adUnitID;
    private AdvSize advSize;
    /**
     * The field is declared as ArrayList rather than List, so the list's own type is serializable
     * along with the card.
     */
    private ArrayList<Reward> richVideos;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getType() {
        return type;
    }

    public String getUrlPostfix() {
        return urlPostfix;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public boolean isBookmarked() {
        return bookmarked;
    }

    public void setBookmarked(boolean bookmarked) {
        this.bookmarked = bookmarked;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isPrivilegeDetail() {
        return privilegeDetail;
    }

    public boolean isFullPageBanner() {
        return fullPageBanner;
    }

    public String getFullPageBannerAdUnitId() {
        return fullPageBannerAdUnitId;
    }

    public String getAdUnitID() {
        return adUnitID;
    }

    public AdvSize getAdvSize() {
        return advSize;
    }

    public ArrayList<Reward> getRichVideos() {
        return richVideos;
    }
}
