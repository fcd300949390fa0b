/*
 * Declares Hilt's fragment-level component as an abstract class with no members, defined entirely
 * by the interfaces it implements. Most of them are injector interfaces from the app's ui
 * packages, named after screens. The last four are Hilt types: one for the fragment component
 * itself, one for building components of views inside fragments, and one for default view model
 * factories. Any concrete subclass must implement every method those interfaces declare, so adding
 * an injector to this list adds that obligation.
 */
package com.meltemex.gnc2.core;

import com.meltemex.gnc2.ui.agreement.AgreementFragmentInjector;
import com.meltemex.gnc2.ui.ai.img2img.kvkk.PrivacyAgreementFragmentInjector;
import com.meltemex.gnc2.ui.appSettingDetail.AppSettingDetailFragmentInjector;
import com.meltemex.gnc2.ui.appSettingList.AppSettingListInjector;
import com.meltemex.gnc2.ui.balance.BalanceInjector;
import com.meltemex.gnc2.ui.campaign.CampaignInjector;
import com.meltemex.gnc2.ui.crack.CrackInjector;
import com.meltemex.gnc2.ui.crack.agreement.CrackAgreementInjector;
import com.meltemex.gnc2.ui.crack.assignDay.days.AssignedDaysInjector;
import com.meltemex.gnc2.ui.crack.assignDay.home.AssignDayHomeInjector;
import com.meltemex.gnc2.ui.crack.assignDay.ready.AssignDayReadyInjector;
import com.meltemex.gnc2.ui.crack.regular.home.RegularHomeInjector;
import com.meltemex.gnc2.ui.favourites.FavouritesInjector;
import com.meltemex.gnc2.ui.gameList.GameListFragmentInjector;
import com.meltemex.gnc2.ui.home.HomeFragmentInjector;
import com.meltemex.gnc2.ui.invoice.InvoiceFragmentInjector;
import com.meltemex.gnc2.ui.login.LoginFragmentInjector;
import com.meltemex.gnc2.ui.notification.NotificationFragmentInjector;
import com.meltemex.gnc2.ui.privilegeDetail.PrivilegeDetailFragmentInjector;
import com.meltemex.gnc2.ui.privileges.PrivilegeListFragmentInjector;
import com.meltemex.gnc2.ui.pro.ProFragmentInjector;
import com.meltemex.gnc2.ui.profile.ProfileFragmentInjector;
import com.meltemex.gnc2.ui.profileEdit.ProfileEditFragmentInjector;
import com.meltemex.gnc2.ui.qrCode.QrCodeFragmentInjector;
import com.meltemex.gnc2.ui.referral.ReferralFragmentInjector;
import com.meltemex.gnc2.ui.referral.gift.ReferralGiftFragmentInjector;
import com.meltemex.gnc2.ui.search.SearchFragmentInjector;
import com.meltemex.gnc2.ui.splash.SplashFragmentInjector;
import com.meltemex.gnc2.ui.tutorial.TutorialFragmentInjector;
import com.meltemex.gnc2.ui.walkthrough.WalkthroughFragmentInjector;
import com.meltemex.gnc2.ui.webview.WebViewFragmentInjector;
import com.meltemex.gnc2.ui.worldcupwakeup.WorldCupWakeupFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The injector list and ViewModelComponentImpl's view model map do not match one to one.
 * NotificationFragmentInjector, QrCodeFragmentInjector and TutorialFragmentInjector, for example,
 * have no view model entry there. CrackChangeDayViewModel and CrackEarlyBirdViewModel have map
 * entries but no injector of the same name here. A screen may therefore need an entry in either
 * place, in both, or in neither.
 */
public abstract class FragmentC implements AppSettingDetailFragmentInjector, SplashFragmentInjector,
        NotificationFragmentInjector, SearchFragmentInjector, LoginFragmentInjector, ProfileFragmentInjector,
        HomeFragmentInjector, GameListFragmentInjector, ProFragmentInjector, InvoiceFragmentInjector,
        QrCodeFragmentInjector, AgreementFragmentInjector, AppSettingListInjector, ProfileEditFragmentInjector,
        PrivilegeListFragmentInjector, PrivilegeDetailFragmentInjector, ReferralFragmentInjector, FavouritesInjector,
        WebViewFragmentInjector, BalanceInjector, CrackInjector, CrackAgreementInjector, AssignDayHomeInjector,
        AssignDayReadyInjector, RegularHomeInjector, AssignedDaysInjector,
        ReferralGiftFragmentInjector, WorldCupWakeupFragmentInjector, WalkthroughFragmentInjector, TutorialFragmentInjector,
        CampaignInjector, PrivacyAgreementFragmentInjector, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
        FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint {
}
