/*
 * Gathers nineteen sub-objects into one holder, each stored in a private field and exposed through
 * a getter and setter pair. Every setter replaces the stored reference and every getter returns it
 * as it is, so callers share the same sub-object instances. A section never assigned reads as
 * null. No method validates, merges or derives anything, and the implicit no-argument constructor
 * leaves every section empty until its setter is called.
 */
package com.meltemex.gnc2.model.appmodel.response;

import com.meltemex.gnc2.model.appmodel.AccountPrepaid;
import com.meltemex.gnc2.model.appmodel.Alert;
import com.meltemex.gnc2.model.appmodel.FloatingNotifications;
import com.meltemex.gnc2.model.appmodel.Gencaver;
import com.meltemex.gnc2.model.appmodel.GncAppFavouritesEmpty;
import com.meltemex.gnc2.model.appmodel.GncToolbar;
import com.meltemex.gnc2.model.appmodel.MainSlider;
import com.meltemex.gnc2.model.appmodel.MyAccountSlider;
import com.meltemex.gnc2.model.appmodel.NotificationPermission;
import com.meltemex.gnc2.model.appmodel.OffersSlider;
import com.meltemex.gnc2.model.appmodel.PackagesSlider;
import com.meltemex.gnc2.model.appmodel.GalratorManager;
import com.meltemex.gnc2.model.appmodel.ProfilePage;
import com.meltemex.gnc2.model.appmodel.RemainingUsages;
import com.meltemex.gnc2.model.appmodel.RewardDetail;
import com.meltemex.gnc2.model.appmodel.Snackbar;
import com.meltemex.gnc2.model.appmodel.Tabs;
import com.meltemex.gnc2.model.appmodel.Teaser2Ios;
import com.meltemex.gnc2.model.appmodel.VideoUploadPManager;

public class PageManagerResponse {

    /**
     * All nineteen fields start as null. Code reading any section, for example getAlert(), has to
     * allow for null before it uses the result.
     */
    private AccountPrepaid accountPrepaid;
    private Alert alert;
    private FloatingNotifications floatingNotifications;
    private Gencaver gencaver;
    private GncAppFavouritesEmpty gncAppFavouritesEmpty;
    private GncToolbar gncToolbar;
    private MainSlider mainSlider;
    private MyAccountSlider myAccountSlider;
    private NotificationPermission notificationPermission;
    private OffersSlider offersSlider;
    private PackagesSlider packagesSlider;
    private ProfilePage profilePage;
    private RemainingUsages remainingUsages;
    private RewardDetail rewardDetail;
    private Snackbar snackbar;
    private Teaser2Ios teaser2Ios;
    /**
     * Field names galratorPages and videoUpload differ from their accessors. A field-based mapper
     * such as Gson binds the keys "galratorPages" and "videoUpload", while Jackson's default
     * property detection binds "galratorManager" and "uploadPManager" from the getters and setters.
     * Renaming either a field or an accessor changes which key is read.
     */
    private GalratorManager galratorPages;
    /**
     * Its accessors are named uploadPManager, so no getVideoUpload or setVideoUpload method
     * exists. Code looking for that name reaches this value only through getUploadPManager and
     * setUploadPManager.
     */
    private VideoUploadPManager videoUpload;
    /**
     * The tabs accessors come first in the class but use the same name as the field. Field and
     * property names agree here, unlike galratorPages and videoUpload.
     */
    private Tabs tabs;

    public Tabs getTabs() {
        return tabs;
    }

    public void setTabs(Tabs tabs) {
        this.tabs = tabs;
    }

    /**
     * Getters return the stored object itself, not a copy. A change made to a returned sub-object,
     * where its type allows one, is seen by every other holder of this response.
     */
    public AccountPrepaid getAccountPrepaid() {
        return accountPrepaid;
    }

    /**
     * Passing null to any setter clears that section; no setter rejects null or puts a default in
     * its place.
     */
    public void setAccountPrepaid(AccountPrepaid accountPrepaid) {
        this.accountPrepaid = accountPrepaid;
    }

    public Alert getAlert() {
        return alert;
    }

    public void setAlert(Alert alert) {
        this.alert = alert;
    }

    public FloatingNotifications getFloatingNotifications() {
        return floatingNotifications;
    }

    public void setFloatingNotifications(FloatingNotifications floatingNotifications) {
        this.floatingNotifications = floatingNotifications;
    }

    public Gencaver getGencaver() {
        return gencaver;
    }

    public void setGencaver(Gencaver gencaver) {
        this.gencaver = gencaver;
    }

    public GncAppFavouritesEmpty getGncAppFavouritesEmpty() {
        return gncAppFavouritesEmpty;
    }

    public void setGncAppFavouritesEmpty(GncAppFavouritesEmpty gncAppFavouritesEmpty) {
        this.gncAppFavouritesEmpty = gncAppFavouritesEmpty;
    }

    public GncToolbar getGncToolbar() {
        return gncToolbar;
    }

    public void setGncToolbar(GncToolbar gncToolbar) {
        this.gncToolbar = gncToolbar;
    }

    public MainSlider getMainSlider() {
        return mainSlider;
    }

    public void setMainSlider(MainSlider mainSlider) {
        this.mainSlider = mainSlider;
    }

    public MyAccountSlider getMyAccountSlider() {
        return myAccountSlider;
    }

    public void setMyAccountSlider(MyAccountSlider myAccountSlider) {
        this.myAccountSlider = myAccountSlider;
    }

    public NotificationPermission getNotificationPermission() {
        return notificationPermission;
    }

    public void setNotificationPermission(NotificationPermission notificationPermission) {
        this.notificationPermission = notificationPermission;
    }

    public OffersSlider getOffersSlider() {
        return offersSlider;
    }

    public void setOffersSlider(OffersSlider offersSlider) {
        this.offersSlider = offersSlider;
    }

    public PackagesSlider getPackagesSlider() {
        return packagesSlider;
    }

    public void setPackagesSlider(PackagesSlider packagesSlider) {
        this.packagesSlider = packagesSlider;
    }

    public ProfilePage getProfilePage() {
        return profilePage;
    }

    public void setProfilePage(ProfilePage profilePage) {
        this.profilePage = profilePage;
    }

    public RemainingUsages getRemainingUsages() {
        return remainingUsages;
    }

    public void setRemainingUsages(RemainingUsages remainingUsages) {
        this.remainingUsages = remainingUsages;
    }

    public RewardDetail getRewardDetail() {
        return rewardDetail;
    }

    public void setRewardDetail(RewardDetail rewardDetail) {
        this.rewardDetail = rewardDetail;
    }

    public Snackbar getSnackbar() {
        return snackbar;
    }

    public void setSnackbar(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public Teaser2Ios getTeaser2Ios() {
        return teaser2Ios;
    }

    public void setTeaser2Ios(Teaser2Ios teaser2Ios) {
        this.teaser2Ios = teaser2Ios;
    }

    /**
     * Named after the type rather than the field, as described at the galratorPages field.
     */
    public GalratorManager getGalratorManager() {
        return galratorPages;
    }

    /**
     * The parameter has the field's name, so this.galratorPages is needed to reach the field.
     * Without this. the parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setGalratorManager(GalratorManager galratorPages) {
        this.galratorPages = galratorPages;
    }

    /**
     * Named uploadPManager rather than after the field videoUpload, as described at the
     * galratorPages field.
     */
    public VideoUploadPManager getUploadPManager() {
        return videoUpload;
    }

    /**
     * As in setGalratorManager, this.videoUpload is what separates the field from the same-named
     * parameter.
     */
    public void setUploadPManager(VideoUploadPManager videoUpload) {
        this.videoUpload = videoUpload;
    }
}
