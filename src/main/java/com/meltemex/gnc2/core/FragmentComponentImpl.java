/*
 * Fills the dependency fields of each app fragment, with one inject method per fragment type, for
 * a fragment-level injection component built from an app component and an activity component. Each
 * inject method takes seven shared fields from appComponent providers and a freshly built
 * SwitchManager, then adds the few extras that particular fragment needs. The constructor creates
 * two SwitchingProvider instances, keyed 0 and 1, and memoizes them with SingleCheck. One
 * component therefore hands the same CrackViewModel or PrivilegeDetailViewModel factory object to
 * every fragment it injects. Those factories build fresh repositories over data sources looked up
 * from appComponent only when create runs, while view-model factory lookup goes to the activity
 * component and the view builder yields an empty component.
 */
package com.meltemex.gnc2.core;

import dagger.internal.Preconditions;
import com.meltemex.gnc2.ui.agreement.AgreementFragment;
import com.meltemex.gnc2.ui.ai.img2img.kvkk.PrivacyAgreementFragment;
import com.meltemex.gnc2.ui.appSettingDetail.AppSettingDetailFragment;
import com.meltemex.gnc2.ui.appSettingList.AppSettingListFragment;
import com.meltemex.gnc2.ui.balance.BalanceFragment;
import com.meltemex.gnc2.ui.campaign.CampaignFragment;
import com.meltemex.gnc2.ui.crack.CrackFragment;
import com.meltemex.gnc2.ui.crack.CrackViewModel;
import com.meltemex.gnc2.ui.crack.agreement.CrackAgreementFragment;
import com.meltemex.gnc2.ui.crack.assignDay.days.CrackAssignedDaysFragment;
import com.meltemex.gnc2.ui.crack.assignDay.home.CrackAssignDayHomeFragment;
import com.meltemex.gnc2.ui.crack.assignDay.ready.CrackAssignDayReadyFragment;
import com.meltemex.gnc2.ui.crack.regular.home.CrackRegularFragment;
import com.meltemex.gnc2.ui.favourites.FavouritesFragment;
import com.meltemex.gnc2.ui.gameList.GameListFragment;
import com.meltemex.gnc2.ui.home.HomeFragment;
import com.meltemex.gnc2.ui.invoice.InvoiceFragment;
import com.meltemex.gnc2.ui.login.LoginFragment;
import com.meltemex.gnc2.ui.notification.NotificationFragment;
import com.meltemex.gnc2.ui.privilegeDetail.PrivilegeDetailFragment;
import com.meltemex.gnc2.ui.privilegeDetail.PrivilegeDetailViewModel;
import com.meltemex.gnc2.ui.privileges.PrivilegeListFragment;
import com.meltemex.gnc2.ui.pro.ProFragment;
import com.meltemex.gnc2.ui.profile.ProfileFragment;
import com.meltemex.gnc2.ui.profileEdit.ProfileEditFragment;
import com.meltemex.gnc2.ui.qrCode.QrCodeFragment;
import com.meltemex.gnc2.ui.referral.ReferralFragment;
import com.meltemex.gnc2.ui.referral.gift.ReferralGiftFragment;
import com.meltemex.gnc2.ui.search.SearchFragment;
import com.meltemex.gnc2.ui.splash.SplashFragment;
import com.meltemex.gnc2.ui.tutorial.TutorialFragment;
import com.meltemex.gnc2.ui.walkthrough.WalkthroughFragment;
import com.meltemex.gnc2.ui.webview.WebViewFragment;
import com.meltemex.gnc2.ui.worldcupwakeup.WorldCupWakeupFragment;
import com.sysabex.data.network.repository.CrackRepository;
import com.sysabex.data.network.repository.DispatchRepository;
import com.sysabex.data.network.repository.PennaRepository;
import com.sysabex.data.network.repository.PrivilegeRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import javax.inject.Provider;

public final class FragmentComponentImpl extends FragmentC {
    /**
     * SwitchingProvider reads this as component.appComponent each time one of its factories runs
     * create, not when the factory object is built.
     */
    public final AppComponent appComponent;

    /**
     * Read only by getHiltInternalFactoryFactory.
     */
    public final ActivityComponentImpl activityComponent;
    /**
     * Memoized in the constructor, so repeated get calls on one component return one
     * CrackViewModelFactory; both CrackFragment and HomeFragment read it.
     */
    public final Provider<CrackViewModel.CrackViewModelFactory> crackViewModelFactory;
    /**
     * Memoized the same way; only PrivilegeDetailFragment reads it.
     */
    public final Provider<PrivilegeDetailViewModel.ViewModelAssistedFactory> privilegeDetailViewModelFactory;
    /**
     * Nothing is built eagerly here: the two providers produce their factories only on the first
     * get, so constructing the component calls no appComponent provider.
     */
    public FragmentComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        // Id 0 must match the CrackViewModelFactory type, because SwitchingProvider.get casts by
        // id without checking; a mismatched id would surface only as a ClassCastException where an
        // inject method assigns the value to a typed fragment field.
        Provider<CrackViewModel.CrackViewModelFactory> crackProvider = new SwitchingProvider<>(this, 0);
        // Wrap in a single-check cache unless the provider already caches
        crackProvider = SingleCheck.provider(crackProvider);
        crackViewModelFactory = crackProvider;
        // Id 1 must match the PrivilegeDetailViewModel factory type in the same unchecked way.
        Provider<PrivilegeDetailViewModel.ViewModelAssistedFactory> privilegeProvider = new SwitchingProvider<>(this, 1);
        // For example, the first get builds the anonymous factory through SwitchingProvider, and
        // every later get on this component returns that same object.
        privilegeProvider = SingleCheck.provider(privilegeProvider);
        privilegeDetailViewModelFactory = privilegeProvider;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Delegates to activityComponent on each call. Nothing is cached in this class.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Each inject method repeats the same seven assignments in this order, and nothing here shares
     * that code. A field that every fragment needs must therefore be set in each method by hand.
     */
    @Override
    public void inject(CampaignFragment campaignFragment) {
        // appSettings comes from a direct appSettings() call rather than a Provider field.
        // switchManager is built fresh for each fragment. The other five fields are whatever the
        // appComponent providers hand out, so sharing across fragments depends on their scoping.
        campaignFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        campaignFragment.appSettings = appComponent.appSettings();
        // createSwitchManager calls appSettings() again. The SwitchManager wraps the same object
        // as the appSettings field only if appSettings() returns a shared instance.
        campaignFragment.switchManager = createSwitchManager();
        // The appInfo field is filled from deviceInfoProvider; the names differ, so trace this
        // value by the provider name.
        campaignFragment.appInfo = appComponent.deviceInfoProvider.get();
        campaignFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        campaignFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        campaignFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    /**
     * Sets the same seven fields as CampaignFragment and nothing else.
     */
    @Override
    public void inject(GameListFragment gameListFragment) {
        gameListFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        gameListFragment.appSettings = appComponent.appSettings();
        gameListFragment.switchManager = createSwitchManager();
        gameListFragment.appInfo = appComponent.deviceInfoProvider.get();
        gameListFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        gameListFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        gameListFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    /**
     * Beyond the shared seven, adds the memoized PrivilegeDetailViewModel factory; each create
     * call with a privilege id builds three new repositories, as shown in SwitchingProvider case
     * 1.
     */
    @Override
    public void injectPrivilegeDetailFragment(PrivilegeDetailFragment privilegeDetailFragment) {
        privilegeDetailFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        privilegeDetailFragment.appSettings = appComponent.appSettings();
        privilegeDetailFragment.switchManager = createSwitchManager();
        privilegeDetailFragment.appInfo = appComponent.deviceInfoProvider.get();
        privilegeDetailFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        privilegeDetailFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        privilegeDetailFragment.adjustSender = appComponent.adjustSenderProvider.get();

        // Two PrivilegeDetailFragment instances injected through this component get the same
        // factory object, yet each create call on it still returns a new PrivilegeDetailViewModel.
        privilegeDetailFragment.viewModelFactory = privilegeDetailViewModelFactory.get();

    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
        splashFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        splashFragment.appSettings = appComponent.appSettings();
        splashFragment.switchManager = createSwitchManager();
        splashFragment.appInfo = appComponent.deviceInfoProvider.get();
        splashFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        splashFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        splashFragment.adjustSender = appComponent.adjustSenderProvider.get();
        // Only SplashFragment also receives the store launcher.
        splashFragment.storeLauncher = appComponent.storeLauncherProvider.get();
    }

    @Override
    public void inject(CrackRegularFragment crackRegularFragment) {
        crackRegularFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        crackRegularFragment.appSettings = appComponent.appSettings();
        crackRegularFragment.switchManager = createSwitchManager();
        crackRegularFragment.appInfo = appComponent.deviceInfoProvider.get();
        crackRegularFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        crackRegularFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        crackRegularFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
        webViewFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        webViewFragment.appSettings = appComponent.appSettings();
        webViewFragment.switchManager = createSwitchManager();
        webViewFragment.appInfo = appComponent.deviceInfoProvider.get();
        webViewFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        webViewFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        webViewFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void injectQrCodeFragment(QrCodeFragment qrCodeFragment) {
        qrCodeFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        qrCodeFragment.appSettings = appComponent.appSettings();
        qrCodeFragment.switchManager = createSwitchManager();
        qrCodeFragment.appInfo = appComponent.deviceInfoProvider.get();
        qrCodeFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        qrCodeFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        qrCodeFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void injectPrivilegeListFragment(PrivilegeListFragment privilegeListFragment) {
        privilegeListFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        privilegeListFragment.appSettings = appComponent.appSettings();
        privilegeListFragment.switchManager = createSwitchManager();
        privilegeListFragment.appInfo = appComponent.deviceInfoProvider.get();
        privilegeListFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        privilegeListFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        privilegeListFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void inject(CrackAssignDayHomeFragment crackAssignDayHomeFragment) {
        crackAssignDayHomeFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        crackAssignDayHomeFragment.appSettings = appComponent.appSettings();
        crackAssignDayHomeFragment.switchManager = createSwitchManager();
        crackAssignDayHomeFragment.appInfo = appComponent.deviceInfoProvider.get();
        crackAssignDayHomeFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        crackAssignDayHomeFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        crackAssignDayHomeFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void injectAppSettingListFragment(AppSettingListFragment appSettingListFragment) {
        appSettingListFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        appSettingListFragment.appSettings = appComponent.appSettings();
        appSettingListFragment.switchManager = createSwitchManager();
        appSettingListFragment.appInfo = appComponent.deviceInfoProvider.get();
        appSettingListFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        appSettingListFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        appSettingListFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void injectBalanceFragment(BalanceFragment balanceFragment) {
        balanceFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        balanceFragment.appSettings = appComponent.appSettings();
        balanceFragment.switchManager = createSwitchManager();
        balanceFragment.appInfo = appComponent.deviceInfoProvider.get();
        balanceFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        balanceFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        balanceFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    /**
     * Beyond the shared seven, sets popupMapper from appComponent, as ProfileEditFragment also
     * does.
     */
    @Override
    public void injectWorldCupWakeupFragment(WorldCupWakeupFragment worldCupWakeupFragment) {
        worldCupWakeupFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        worldCupWakeupFragment.appSettings = appComponent.appSettings();
        worldCupWakeupFragment.switchManager = createSwitchManager();
        worldCupWakeupFragment.appInfo = appComponent.deviceInfoProvider.get();
        worldCupWakeupFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        worldCupWakeupFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        worldCupWakeupFragment.adjustSender = appComponent.adjustSenderProvider.get();
        worldCupWakeupFragment.popupMapper = appComponent.popupMapperProvider.get();
    }

    @Override
    public void injectWalkthroughFragment(WalkthroughFragment walkthroughFragment) {
        walkthroughFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        walkthroughFragment.appSettings = appComponent.appSettings();
        walkthroughFragment.switchManager = createSwitchManager();
        walkthroughFragment.appInfo = appComponent.deviceInfoProvider.get();
        walkthroughFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        walkthroughFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        walkthroughFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    /**
     * Adds crackViewModelFactory from the memoized provider; a HomeFragment injected through the
     * same component receives the identical object.
     */
    @Override
    public void inject(CrackFragment crackFragment) {
        crackFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        crackFragment.appSettings = appComponent.appSettings();
        crackFragment.switchManager = createSwitchManager();
        crackFragment.appInfo = appComponent.deviceInfoProvider.get();
        crackFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        crackFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        crackFragment.adjustSender = appComponent.adjustSenderProvider.get();
        // For example, injecting CrackFragment first runs SwitchingProvider.get with id 0 and
        // caches the factory. A later HomeFragment injection on this component reads that cache.
        // Each create(shouldRegisterPenna) call still makes a new CrackViewModel and
        // CrackRepository.
        crackFragment.crackViewModelFactory = crackViewModelFactory.get();

    }

    @Override
    public void injectNotificationFragment(NotificationFragment notificationFragment) {
        notificationFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        notificationFragment.appSettings = appComponent.appSettings();
        notificationFragment.switchManager = createSwitchManager();
        notificationFragment.appInfo = appComponent.deviceInfoProvider.get();
        notificationFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        notificationFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        notificationFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void injectReferralGiftFragment(ReferralGiftFragment referralGiftFragment) {
        referralGiftFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        referralGiftFragment.appSettings = appComponent.appSettings();
        referralGiftFragment.switchManager = createSwitchManager();
        referralGiftFragment.appInfo = appComponent.deviceInfoProvider.get();
        referralGiftFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        referralGiftFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        referralGiftFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void inject(LoginFragment loginFragment) {
        loginFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        loginFragment.appSettings = appComponent.appSettings();
        loginFragment.switchManager = createSwitchManager();
        loginFragment.appInfo = appComponent.deviceInfoProvider.get();
        loginFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        loginFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        loginFragment.adjustSender = appComponent.adjustSenderProvider.get();
        // Only LoginFragment also receives the token store.
        loginFragment.loginToken = appComponent.tokenStoreProvider.get();
    }

    @Override
    public void injectProFragment(ProFragment proFragment) {
        proFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        proFragment.appSettings = appComponent.appSettings();
        proFragment.switchManager = createSwitchManager();
        proFragment.appInfo = appComponent.deviceInfoProvider.get();
        proFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        proFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        proFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void inject(CrackAgreementFragment crackAgreementFragment) {
        crackAgreementFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        crackAgreementFragment.appSettings = appComponent.appSettings();
        crackAgreementFragment.switchManager = createSwitchManager();
        crackAgreementFragment.appInfo = appComponent.deviceInfoProvider.get();
        crackAgreementFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        crackAgreementFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        crackAgreementFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void injectReferralFragment(ReferralFragment referralFragment) {
        referralFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        referralFragment.appSettings = appComponent.appSettings();
        referralFragment.switchManager = createSwitchManager();
        referralFragment.appInfo = appComponent.deviceInfoProvider.get();
        referralFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        referralFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        referralFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    /**
     * Adds two extras after the shared seven: a coroutine dispatcher and popupMapper.
     */
    @Override
    public void injectProfileEditFragment(ProfileEditFragment profileEditFragment) {
        profileEditFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        profileEditFragment.appSettings = appComponent.appSettings();
        profileEditFragment.switchManager = createSwitchManager();
        profileEditFragment.appInfo = appComponent.deviceInfoProvider.get();
        profileEditFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        profileEditFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        profileEditFragment.adjustSender = appComponent.adjustSenderProvider.get();
        // Takes Kotlin's process-wide Dispatchers.Default directly rather than through an
        // appComponent provider, so every ProfileEditFragment gets the same dispatcher object.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // Throws NullPointerException if the dispatcher is null, before the fragment field is
        // assigned.
        Preconditions.checkNotNullFromProvides(dispatcher);
        profileEditFragment.defaultDispatcher = dispatcher;
        profileEditFragment.popupMapper = appComponent.popupMapperProvider.get();
    }

    @Override
    public void injectTutorialFragment(TutorialFragment tutorialFragment) {
        tutorialFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        tutorialFragment.appSettings = appComponent.appSettings();
        tutorialFragment.switchManager = createSwitchManager();
        tutorialFragment.appInfo = appComponent.deviceInfoProvider.get();
        tutorialFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        tutorialFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        tutorialFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void inject(FavouritesFragment favouritesFragment) {
        favouritesFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        favouritesFragment.appSettings = appComponent.appSettings();
        favouritesFragment.switchManager = createSwitchManager();
        favouritesFragment.appInfo = appComponent.deviceInfoProvider.get();
        favouritesFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        favouritesFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        favouritesFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void injectAgreementFragment(AgreementFragment agreementFragment) {
        agreementFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        agreementFragment.appSettings = appComponent.appSettings();
        agreementFragment.switchManager = createSwitchManager();
        agreementFragment.appInfo = appComponent.deviceInfoProvider.get();
        agreementFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        agreementFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        agreementFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void inject(CrackAssignDayReadyFragment crackAssignDayReadyFragment) {
        crackAssignDayReadyFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        crackAssignDayReadyFragment.appSettings = appComponent.appSettings();
        crackAssignDayReadyFragment.switchManager = createSwitchManager();
        crackAssignDayReadyFragment.appInfo = appComponent.deviceInfoProvider.get();
        crackAssignDayReadyFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        crackAssignDayReadyFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        crackAssignDayReadyFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void inject(CrackAssignedDaysFragment crackAssignedDaysFragment) {
        crackAssignedDaysFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        crackAssignedDaysFragment.appSettings = appComponent.appSettings();
        crackAssignedDaysFragment.switchManager = createSwitchManager();
        crackAssignedDaysFragment.appInfo = appComponent.deviceInfoProvider.get();
        crackAssignedDaysFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        crackAssignedDaysFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        crackAssignedDaysFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    /**
     * Gets crackViewModelFactory from the same memoized provider CrackFragment uses, so within one
     * component both hold one factory object.
     */
    @Override
    public void inject(HomeFragment homeFragment) {
        homeFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        homeFragment.appSettings = appComponent.appSettings();
        homeFragment.switchManager = createSwitchManager();
        homeFragment.appInfo = appComponent.deviceInfoProvider.get();
        homeFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        homeFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        homeFragment.adjustSender = appComponent.adjustSenderProvider.get();
        homeFragment.crackViewModelFactory = crackViewModelFactory.get();
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
        profileFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        profileFragment.appSettings = appComponent.appSettings();
        profileFragment.switchManager = createSwitchManager();
        profileFragment.appInfo = appComponent.deviceInfoProvider.get();
        profileFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        profileFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        profileFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void injectAppSettingDetailFragment(AppSettingDetailFragment appSettingDetailFragment) {
        appSettingDetailFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        appSettingDetailFragment.appSettings = appComponent.appSettings();
        appSettingDetailFragment.switchManager = createSwitchManager();
        appSettingDetailFragment.appInfo = appComponent.deviceInfoProvider.get();
        appSettingDetailFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        appSettingDetailFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        appSettingDetailFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void injectInvoiceFragment(InvoiceFragment invoiceFragment) {
        invoiceFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        invoiceFragment.appSettings = appComponent.appSettings();
        invoiceFragment.switchManager = createSwitchManager();
        invoiceFragment.appInfo = appComponent.deviceInfoProvider.get();
        invoiceFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        invoiceFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        invoiceFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
        searchFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        searchFragment.appSettings = appComponent.appSettings();
        searchFragment.switchManager = createSwitchManager();
        searchFragment.appInfo = appComponent.deviceInfoProvider.get();
        searchFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        searchFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        searchFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    @Override
    public void injectPrivacyAgreementFragment(PrivacyAgreementFragment privacyAgreementFragment) {
        privacyAgreementFragment.loginCoordinator = appComponent.loginCoordinatorProvider.get();
        privacyAgreementFragment.appSettings = appComponent.appSettings();
        privacyAgreementFragment.switchManager = createSwitchManager();
        privacyAgreementFragment.appInfo = appComponent.deviceInfoProvider.get();
        privacyAgreementFragment.analyticsSender = appComponent.analyticsSenderProvider.get();
        privacyAgreementFragment.obsalioSender = appComponent.obsalioSenderProvider.get();
        privacyAgreementFragment.adjustSender = appComponent.adjustSenderProvider.get();
    }

    /**
     * No view of this app is an injection entry point, so a view component holds nothing.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
        // Returns a new, stateless builder on each call, so neither the builder nor the component
        // it builds carries any binding.
        return new ViewWithFragmentComponentBuilder() {
            @Override
            public ViewWithFragmentComponentBuilder view(android.view.View view) {
                // The view argument is discarded, so build gives the same result whether or not
                // view was called first.
                return this;
            }

            @Override
            public ViewWithFragmentComponent build() {
                // Returns a fresh empty component on each build call, with no members to inject.
                return new ViewWithFragmentComponent() {
                };
            }
        };
    }

    /**
     * Builds a new SwitchManager from appSettings() on every call, so no two fragments share one,
     * and injecting the same fragment twice would replace its SwitchManager with a different
     * object.
     */
    public final SwitchManager createSwitchManager(){
        return new SwitchManager(appComponent.appSettings());
    }

    /**
     * A single Provider class serves both view-model factory bindings, choosing one by providerId
     * on each get; the constructor's SingleCheck wrapping means this get runs once per id per
     * component.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {

        /**
         * Kept only to reach component.appComponent when a factory's create runs.
         */
        public final FragmentComponentImpl component;
        /**
         * 0 selects CrackViewModelFactory and 1 selects
         * PrivilegeDetailViewModel.ViewModelAssistedFactory; any other value fails in get.
         */
        public final int providerId;

        public SwitchingProvider(FragmentComponentImpl component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        /**
         * The casts to T are unchecked because T is erased, so get relies on providerId matching
         * the type the caller declared.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            T viewModelFactory = null;
            switch (providerId) {
                case 0:
                    // Builds a new anonymous factory each time this case runs; it holds only the
                    // component reference, not any dependency.
                    viewModelFactory = (T) new CrackViewModel.CrackViewModelFactory() {
                        @Override
                        public CrackViewModel create(boolean shouldRegisterPenna) {
                            // Fetches the crack data source from appComponent on each create call
                            // and wraps it in a new CrackRepository. shouldRegisterPenna is passed
                            // through unchanged, so create(false) yields a CrackViewModel built
                            // with false.
                            return new CrackViewModel(new CrackRepository(component.appComponent.crackDataSourceProvider.get()), shouldRegisterPenna);
                        }
                    };
                    break;
                case 1:
                    // Follows the same pattern as case 0, but the factory takes a privilege id and
                    // builds three repositories.
                    viewModelFactory = (T) new PrivilegeDetailViewModel.ViewModelAssistedFactory() {
                        @Override
                        public PrivilegeDetailViewModel create(String privilegeId) {
                            // Each create call fetches the privilege, penna and dispatch data
                            // sources from appComponent and wraps each in a new repository.
                            // privilegeId is passed through as given, with no null or empty check
                            // here.
                            return new PrivilegeDetailViewModel(new PrivilegeRepository(component.appComponent.privilegeDataSourceProvider.get()), new PennaRepository(component.appComponent.pennaDataSourceProvider.get()), new DispatchRepository(component.appComponent.dispatchDataSourceProvider.get()), privilegeId);
                        }
                    };
                    break;

                default:
                    // An unknown id fails with the id as the AssertionError message. Because the
                    // constructor never calls get, this happens at the first injection that reads
                    // the provider, not when the component is built.
                    throw new AssertionError(providerId);
            }

            return viewModelFactory;
        }
    }
}
