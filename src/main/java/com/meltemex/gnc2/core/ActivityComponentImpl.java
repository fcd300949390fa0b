/*
 * Per-activity component that fills MainActivity's appSettings and creates builders for
 * view-model, fragment and view components. Each builder method returns a new builder holding the
 * same appComponent and activityRetainedComponent, and the fragment builder also receives this
 * component. getHiltInternalFactoryFactory joins the class-name set from getViewModelKeys with a
 * fresh ViewModelCBuilder. viewComponentBuilder returns a builder whose components are empty.
 */
package com.meltemex.gnc2.core;

import android.view.View;

import com.google.common.collect.ImmutableSet;
import com.meltemex.gnc2.MainActivity;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

/**
 * Activity-level component that keeps the application and activity-retained components it was built from.
 */
public final class ActivityComponentImpl extends ActivityC {

    /**
     * Supplies appSettings at injection and is handed to every builder this class creates.
     */
    public final AppComponent appComponent;

    /**
     * Given to the view-model and fragment builders alongside appComponent.
     */
    public final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Passed to FragmentCBuilder so that the arguments refer back to this component.
     */
    public final ActivityComponentImpl self = this;

    /**
     * Neither argument is checked for null; a null shows up only when a builder or an injection
     * uses it.
     */
    public ActivityComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final void injectMainActivity(final MainActivity instance) {
        // Only appSettings is injected. Each injection asks the appComponent again.
        instance.appSettings = appComponent.appSettings();
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // Creates a new builder on every call; nothing is cached here.
        return new ViewModelCBuilder(appComponent, activityRetainedComponent);
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(appComponent, activityRetainedComponent, self);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The key set and the builder are both created anew for every factory requested.
        ImmutableSet<String> set = getViewModelKeys();
        ViewModelCBuilder builder = new ViewModelCBuilder(appComponent, activityRetainedComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(set, builder);
    }

    @Override
    public final ImmutableSet<String> getViewModelKeys() {
        // The names must match the fully qualified ViewModel class names exactly, so a renamed or
        // moved class no longer matches its entry. ImmutableSet.of drops repeated names, and a new
        // set is built on each call.
        return ImmutableSet.of("com.meltemex.gnc2.ui.agreement.AgreementViewModel", "com.meltemex.gnc2.ui.appSettingList.AppSettingListViewModel", "com.meltemex.gnc2.ui.appSettingDetail.AppSettingViewModel", "com.meltemex.gnc2.ui.balance.BalanceViewModel", "com.meltemex.gnc2.ui.campaign.CampaignListViewModel", "com.meltemex.gnc2.ui.crack.agreement.CrackAgreementViewModel", "com.meltemex.gnc2.ui.crack.assignDay.days.CrackAssignedDaysViewModel", "com.meltemex.gnc2.ui.crack.changeDay.CrackChangeDayViewModel", "com.meltemex.gnc2.ui.crack.earlyBird.CrackEarlyBirdViewModel", "com.meltemex.gnc2.ui.crack.regular.prize.CrackRegularPrizeViewModel", "com.meltemex.gnc2.ui.favourites.FavouritesViewModel", "com.meltemex.gnc2.ui.gameList.GameListViewModel", "com.meltemex.gnc2.ui.home.HomeViewModel", "com.meltemex.gnc2.ui.invoice.InvoiceViewModel", "com.meltemex.gnc2.ui.login.LoginViewModel", "com.meltemex.gnc2.MainViewModel", "com.meltemex.gnc2.ui.privileges.PrivilegeListViewModel", "com.meltemex.gnc2.ui.pro.ProViewModel", "com.meltemex.gnc2.ui.profileEdit.ProfileEditViewModel", "com.meltemex.gnc2.ui.profile.ProfileViewModel", "com.meltemex.gnc2.ui.referral.gift.ReferralGiftViewModel", "com.meltemex.gnc2.ui.referral.ReferralViewModel", "com.meltemex.gnc2.ui.search.SearchComposeViewModel", "com.meltemex.gnc2.ui.splash.SplashViewModel", "com.meltemex.gnc2.ui.webview.WebViewViewModel", "com.meltemex.gnc2.ui.worldcupwakeup.WorldCupWakeupViewModel", "com.meltemex.gnc2.ui.ai.img2img.kvkk.PrivacyAgreementViewModel");
    }

    /**
     * No view of this app is an injection entry point, so a view component holds nothing.
     */
    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // Every builder here ignores its view, so components built from different views are
        // interchangeable.
        return new ViewComponentBuilder() {
            @Override
            public ViewComponentBuilder view(View view) {
                return this;
            }

            @Override
            public ViewComponent build() {
                // An empty anonymous ViewComponent; each build() call returns a distinct instance.
                return new ViewComponent() {
                };
            }
        };
    }
}
