/*
 * Collects everything a home screen returns into one bean. This covers festival link settings, the
 * love-or-hate block, banners, the news feed, credit and allowances, the social wall, a badge,
 * join feed texts, and the unlogdin texts. Jackson reads and writes each field through its
 * accessor pair and skips nulls on output. Nothing in the class ties fields to each other or to
 * the state value. Several properties share names and types with CommunityPage and DashboardPage,
 * which gives those screens matching JSON keys for them.
 */
package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class HomePage implements Serializable {

    /**
     * This value is kept fixed so stored serialized copies stay readable after compatible changes.
     * Every non-null field's object, list elements included, must be Serializable for
     * serialization to succeed.
     */
    private static final long serialVersionUID = -1249239827478807525L;
    
    private String gncFestTitle;
    private String gncFestUrl;
    /**
     * As a Boolean wrapper, this field can reach clients in three forms: true, false, or no key at
     * all when it is null.
     */
    private Boolean gncFestMobileWeb;
    private String loveOrHateHeader;
    private LoveOrHate loveOrHate;
    private List<HotTopic> homePageBanners;
    private List<NewsFeedItemForClient> newsFeed;
    /**
     * This Integer wrapper has no range check. A null state is omitted from JSON instead of being
     * written as 0.
     */
    private Integer state;
    /**
     * A Double holds the credit as binary floating point, so an amount such as 0.1 is not stored
     * exactly.
     */
    private Double remainingCredit;
    private List<RemainingAllowances> remainingAllowances;
    private String newsfeedHeader;
    private String hotTopicsHeader;
    private String forceUpdateUrl;
    /**
     * This is a primitive boolean, so it is always written, as false by default. Jackson takes the
     * key showGncFestNew from isShowGncFestNew.
     */
    private boolean showGncFestNew;
    private String communityTitle;
    private RemainingAllowencesInfos remainingAllowanceInfos;
    /**
     * This field has the same nested shape as in CommunityPage: an outer key, an inner key, then a
     * list. If the same map object is set on both pages, the two pages share it.
     */
    private Map<String, Map<String, List<SocialWallItem>>> socialWallItems;
    private Badge veryCloseBadge;
    private WhatUrDoing whatUrDoing;
    private String friendJoinFeed;
    private String selfJoinFeed;
    
    /**
     * The three unlogdin fields are plain Strings set independently, and nothing here requires
     * them to be set together.
     */
    private String unlogdinDescription;
    private String unlogdinHeader;
    private String unlogdinImageUrl;
    /**
     * This Boolean wrapper can be null and dropped from JSON, unlike the primitive showGncFestNew,
     * which is always written.
     */
    private Boolean gncFestNeedsLogin;
    
    public String getGncFestTitle() {
        return gncFestTitle;
    }

    public void setGncFestTitle(String gncFestTitle) {
        this.gncFestTitle = gncFestTitle;
    }

    public String getGncFestUrl() {
        return gncFestUrl;
    }

    public void setGncFestUrl(String gncFestUrl) {
        this.gncFestUrl = gncFestUrl;
    }

    /**
     * Because this getter uses the get prefix with a Boolean return, Jackson names the property
     * gncFestMobileWeb by dropping get.
     */
    public Boolean getGncFestMobileWeb() {
        return gncFestMobileWeb;
    }

    public void setGncFestMobileWeb(Boolean gncFestMobileWeb) {
        this.gncFestMobileWeb = gncFestMobileWeb;
    }

    public RemainingAllowencesInfos getRemainingAllowanceInfos() {
        return remainingAllowanceInfos;
    }

    public void setRemainingAllowanceInfos(RemainingAllowencesInfos remainingAllowanceInfos) {
        this.remainingAllowanceInfos = remainingAllowanceInfos;
    }

    public Map<String, Map<String, List<SocialWallItem>>> getSocialWallItems() {
        return socialWallItems;
    }

    public void setSocialWallItems(Map<String, Map<String, List<SocialWallItem>>> socialWallItems) {
        this.socialWallItems = socialWallItems;
    }

    public LoveOrHate getLoveOrHate() {
        return loveOrHate;
    }

    public void setLoveOrHate(LoveOrHate loveOrHate) {
        this.loveOrHate = loveOrHate;
    }

    public Badge getVeryCloseBadge() {
        return veryCloseBadge;
    }

    public void setVeryCloseBadge(Badge veryCloseBadge) {
        this.veryCloseBadge = veryCloseBadge;
    }

    public WhatUrDoing getWhatUrDoing() {
        return whatUrDoing;
    }

    public void setWhatUrDoing(WhatUrDoing whatUrDoing) {
        this.whatUrDoing = whatUrDoing;
    }

    public String getFriendJoinFeed() {
        return friendJoinFeed;
    }

    public void setFriendJoinFeed(String friendJoinFeed) {
        this.friendJoinFeed = friendJoinFeed;
    }

    public String getSelfJoinFeed() {
        return selfJoinFeed;
    }

    public void setSelfJoinFeed(String selfJoinFeed) {
        this.selfJoinFeed = selfJoinFeed;
    }

    public String getUnlogdinDescription() {
        return unlogdinDescription;
    }

    public void setUnlogdinDescription(String unlogdinDescription) {
        this.unlogdinDescription = unlogdinDescription;
    }

    public String getUnlogdinHeader() {
        return unlogdinHeader;
    }

    public void setUnlogdinHeader(String unlogdinHeader) {
        this.unlogdinHeader = unlogdinHeader;
    }

    public String getUnlogdinImageUrl() {
        return unlogdinImageUrl;
    }

    public void setUnlogdinImageUrl(String unlogdinImageUrl) {
        this.unlogdinImageUrl = unlogdinImageUrl;
    }

    public String getNewsfeedHeader() {
        return newsfeedHeader;
    }

    public void setNewsfeedHeader(String newsfeedHeader) {
        this.newsfeedHeader = newsfeedHeader;
    }

    public String getHotTopicsHeader() {
        return hotTopicsHeader;
    }

    public void setHotTopicsHeader(String hotTopicsHeader) {
        this.hotTopicsHeader = hotTopicsHeader;
    }

    public String getLoveOrHateHeader() {
        return loveOrHateHeader;
    }

    public void setLoveOrHateHeader(String loveOrHateHeader) {
        this.loveOrHateHeader = loveOrHateHeader;
    }

    public List<HotTopic> getHomePageBanners() {
        return homePageBanners;
    }

    public void setHomePageBanners(List<HotTopic> homePageBanners) {
        this.homePageBanners = homePageBanners;
    }

    public List<NewsFeedItemForClient> getNewsFeed() {
        return newsFeed;
    }

    public void setNewsFeed(List<NewsFeedItemForClient> newsFeed) {
        this.newsFeed = newsFeed;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Double getRemainingCredit() {
        return remainingCredit;
    }

    public void setRemainingCredit(Double remainingCredit) {
        this.remainingCredit = remainingCredit;
    }

    public List<RemainingAllowances> getRemainingAllowances() {
        return remainingAllowances;
    }

    public void setRemainingAllowances(List<RemainingAllowances> remainingAllowances) {
        this.remainingAllowances = remainingAllowances;
    }

    public String getForceUpdateUrl() {
        return forceUpdateUrl;
    }

    public void setForceUpdateUrl(String forceUpdateUrl) {
        this.forceUpdateUrl = forceUpdateUrl;
    }

    /**
     * Renaming this is-getter would rename the always-present showGncFestNew key.
     */
    public boolean isShowGncFestNew() {
        return showGncFestNew;
    }

    public void setShowGncFestNew(boolean showGncFestNew) {
        this.showGncFestNew = showGncFestNew;
    }

    public String getCommunityTitle() {
        return communityTitle;
    }

    public void setCommunityTitle(String communityTitle) {
        this.communityTitle = communityTitle;
    }

    /**
     * Like the other wrapper getters, this one yields the key gncFestNeedsLogin, and the key is
     * absent from JSON while the value is null.
     */
    public Boolean getGncFestNeedsLogin() {
        return gncFestNeedsLogin;
    }

    public void setGncFestNeedsLogin(Boolean gncFestNeedsLogin) {
        this.gncFestNeedsLogin = gncFestNeedsLogin;
    }

   
}
