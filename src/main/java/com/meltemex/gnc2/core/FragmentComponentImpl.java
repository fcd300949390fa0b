package com.meltemex.gnc2.core;

import com.journeyapps.barcodescanner.v_2;
import com.meltemex.gnc2.ui.agreement.AgreementFragment;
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
import p2.ViewModelFactories;
import javax.inject.Provider;

/**
 * Fragment-level injector. Every inject method sets the same seven base fields, then any extras
 * its fragment needs. Injection must run before the fragment reads any of these fields, since
 * nothing here sets them lazily.
 */
public final class FragmentComponentImpl extends BaseViewModel2 {
    public final AppComponent appComponent;

    public final CoreComponent subComponent;
    public final Provider<CrackViewModel.CrackViewModelFactory> crackViewModelFactory;
    public final Provider<PrivilegeDetailViewModel.ViewModelAssistedFactory> privilegeDetailViewModelFactory;
    /**
     * Provider id 0 yields the crack factory and id 1 the privilege-detail factory. These ids must
     * match the cases in SwitchingProvider.get(), or get() throws AssertionError.
     */
    public FragmentComponentImpl(AppComponent appComponent, ApplicationComponent applicationComponent, CoreComponent subComponent) {
        this.appComponent = appComponent;
        this.subComponent = subComponent;
        // SwitchingProvider.get() builds a new factory on every call, so any caching comes only
        // from the wrapper added below.
        Provider<CrackViewModel.CrackViewModelFactory> crackProvider = new SwitchingProvider<>(this, 0);
        Object uninitialized = SingleCheck.UNINITIALIZED;
        // Wrap in a single-check cache unless the provider already caches
        if (!(crackProvider instanceof SingleCheck) && !(crackProvider instanceof DoubleCheck)) {
            SingleCheck<CrackViewModel.CrackViewModelFactory> singleCheck = new SingleCheck<>();
            // The sentinel marks the value as not yet fetched, so the first get() asks the inner
            // provider and later calls return the stored factory.
            singleCheck.instance = SingleCheck.UNINITIALIZED;
            singleCheck.provider = crackProvider;
            crackProvider = singleCheck;
        }
        // One factory instance per component is shared by CrackFragment and HomeFragment. Each
        // create() call still builds a new view model.
        crackViewModelFactory = crackProvider;
        // Same wrapping as above, so every PrivilegeDetailFragment injected by this component gets
        // the same factory object.
        Provider<PrivilegeDetailViewModel.ViewModelAssistedFactory> privilegeProvider = new SwitchingProvider<>(this, 1);
        if (!(privilegeProvider instanceof SingleCheck) && !(privilegeProvider instanceof DoubleCheck)) {
            SingleCheck<PrivilegeDetailViewModel.ViewModelAssistedFactory> singleCheck = new SingleCheck<>();
            singleCheck.instance = SingleCheck.UNINITIALIZED;
            singleCheck.provider = privilegeProvider;
            privilegeProvider = singleCheck;
        }
        privilegeDetailViewModelFactory = privilegeProvider;
    }

    @Override
    public ViewModelFactories.InternalFactory getInternalFactory() {
        // Delegates to subComponent on each call. Nothing is cached in this class.
        return subComponent.createViewModelComponent();
    }

    @Override
    public void injectCampaignFragment(CampaignFragment campaignFragment) {
        // appSettings comes from a direct provideAppSettings() call rather than a Provider field.
        // switchManager is built fresh for each fragment. The other five fields are whatever the
        // appComponent providers hand out, so sharing across fragments depends on their scoping.
        campaignFragment.loginCoordinator = appComponent.loginCoordinator.get();
        campaignFragment.appSettings = appComponent.provideAppSettings();
        campaignFragment.switchManager = createSwitchManager();
        campaignFragment.appInfo = appComponent.appInfo.get();
        campaignFragment.analyticsSender = appComponent.analyticsSender.get();
        campaignFragment.obsalioSender = appComponent.obsalioSender.get();
        campaignFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectGameListFragment(GameListFragment gameListFragment) {
        gameListFragment.loginCoordinator = appComponent.loginCoordinator.get();
        gameListFragment.appSettings = appComponent.provideAppSettings();
        gameListFragment.switchManager = createSwitchManager();
        gameListFragment.appInfo = appComponent.appInfo.get();
        gameListFragment.analyticsSender = appComponent.analyticsSender.get();
        gameListFragment.obsalioSender = appComponent.obsalioSender.get();
        gameListFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectPrivilegeDetailFragment(PrivilegeDetailFragment privilegeDetailFragment) {
        privilegeDetailFragment.loginCoordinator = appComponent.loginCoordinator.get();
        privilegeDetailFragment.appSettings = appComponent.provideAppSettings();
        privilegeDetailFragment.switchManager = createSwitchManager();
        privilegeDetailFragment.appInfo = appComponent.appInfo.get();
        privilegeDetailFragment.analyticsSender = appComponent.analyticsSender.get();
        privilegeDetailFragment.obsalioSender = appComponent.obsalioSender.get();
        privilegeDetailFragment.adjustSender = appComponent.adjustSender.get();

        // The fragment gets the factory rather than a view model, because the privilege id is only
        // known when create() is called.
        privilegeDetailFragment.viewModelFactory = privilegeDetailViewModelFactory.get();

    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
        splashFragment.loginCoordinator = appComponent.loginCoordinator.get();
        splashFragment.appSettings = appComponent.provideAppSettings();
        splashFragment.switchManager = createSwitchManager();
        splashFragment.appInfo = appComponent.appInfo.get();
        splashFragment.analyticsSender = appComponent.analyticsSender.get();
        splashFragment.obsalioSender = appComponent.obsalioSender.get();
        splashFragment.adjustSender = appComponent.adjustSender.get();
        // Only SplashFragment also receives resourceProvider.
        splashFragment.resourceProvider = appComponent.resourceProvider.get();
    }

    @Override
    public void injectCrackRegularFragment(CrackRegularFragment crackRegularFragment) {
        crackRegularFragment.loginCoordinator = appComponent.loginCoordinator.get();
        crackRegularFragment.appSettings = appComponent.provideAppSettings();
        crackRegularFragment.switchManager = createSwitchManager();
        crackRegularFragment.appInfo = appComponent.appInfo.get();
        crackRegularFragment.analyticsSender = appComponent.analyticsSender.get();
        crackRegularFragment.obsalioSender = appComponent.obsalioSender.get();
        crackRegularFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectWebViewFragment(WebViewFragment webViewFragment) {
        webViewFragment.loginCoordinator = appComponent.loginCoordinator.get();
        webViewFragment.appSettings = appComponent.provideAppSettings();
        webViewFragment.switchManager = createSwitchManager();
        webViewFragment.appInfo = appComponent.appInfo.get();
        webViewFragment.analyticsSender = appComponent.analyticsSender.get();
        webViewFragment.obsalioSender = appComponent.obsalioSender.get();
        webViewFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectQrCodeFragment(QrCodeFragment qrCodeFragment) {
        qrCodeFragment.loginCoordinator = appComponent.loginCoordinator.get();
        qrCodeFragment.appSettings = appComponent.provideAppSettings();
        qrCodeFragment.switchManager = createSwitchManager();
        qrCodeFragment.appInfo = appComponent.appInfo.get();
        qrCodeFragment.analyticsSender = appComponent.analyticsSender.get();
        qrCodeFragment.obsalioSender = appComponent.obsalioSender.get();
        qrCodeFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectPrivilegeListFragment(PrivilegeListFragment privilegeListFragment) {
        privilegeListFragment.loginCoordinator = appComponent.loginCoordinator.get();
        privilegeListFragment.appSettings = appComponent.provideAppSettings();
        privilegeListFragment.switchManager = createSwitchManager();
        privilegeListFragment.appInfo = appComponent.appInfo.get();
        privilegeListFragment.analyticsSender = appComponent.analyticsSender.get();
        privilegeListFragment.obsalioSender = appComponent.obsalioSender.get();
        privilegeListFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectCrackAssignDayHomeFragment(CrackAssignDayHomeFragment crackAssignDayHomeFragment) {
        crackAssignDayHomeFragment.loginCoordinator = appComponent.loginCoordinator.get();
        crackAssignDayHomeFragment.appSettings = appComponent.provideAppSettings();
        crackAssignDayHomeFragment.switchManager = createSwitchManager();
        crackAssignDayHomeFragment.appInfo = appComponent.appInfo.get();
        crackAssignDayHomeFragment.analyticsSender = appComponent.analyticsSender.get();
        crackAssignDayHomeFragment.obsalioSender = appComponent.obsalioSender.get();
        crackAssignDayHomeFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectAppSettingListFragment(AppSettingListFragment appSettingListFragment) {
        appSettingListFragment.loginCoordinator = appComponent.loginCoordinator.get();
        appSettingListFragment.appSettings = appComponent.provideAppSettings();
        appSettingListFragment.switchManager = createSwitchManager();
        appSettingListFragment.appInfo = appComponent.appInfo.get();
        appSettingListFragment.analyticsSender = appComponent.analyticsSender.get();
        appSettingListFragment.obsalioSender = appComponent.obsalioSender.get();
        appSettingListFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectBalanceFragment(BalanceFragment balanceFragment) {
        balanceFragment.loginCoordinator = appComponent.loginCoordinator.get();
        balanceFragment.appSettings = appComponent.provideAppSettings();
        balanceFragment.switchManager = createSwitchManager();
        balanceFragment.appInfo = appComponent.appInfo.get();
        balanceFragment.analyticsSender = appComponent.analyticsSender.get();
        balanceFragment.obsalioSender = appComponent.obsalioSender.get();
        balanceFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectWorldCupWakeupFragment(WorldCupWakeupFragment worldCupWakeupFragment) {
        worldCupWakeupFragment.loginCoordinator = appComponent.loginCoordinator.get();
        worldCupWakeupFragment.appSettings = appComponent.provideAppSettings();
        worldCupWakeupFragment.switchManager = createSwitchManager();
        worldCupWakeupFragment.appInfo = appComponent.appInfo.get();
        worldCupWakeupFragment.analyticsSender = appComponent.analyticsSender.get();
        worldCupWakeupFragment.obsalioSender = appComponent.obsalioSender.get();
        worldCupWakeupFragment.adjustSender = appComponent.adjustSender.get();
        // WorldCupWakeupFragment and ProfileEditFragment are the only fragments that also receive
        // popupMapper.
        worldCupWakeupFragment.popupMapper = appComponent.popupMapper.get();
    }

    @Override
    public void injectWalkthroughFragment(WalkthroughFragment walkthroughFragment) {
        walkthroughFragment.loginCoordinator = appComponent.loginCoordinator.get();
        walkthroughFragment.appSettings = appComponent.provideAppSettings();
        walkthroughFragment.switchManager = createSwitchManager();
        walkthroughFragment.appInfo = appComponent.appInfo.get();
        walkthroughFragment.analyticsSender = appComponent.analyticsSender.get();
        walkthroughFragment.obsalioSender = appComponent.obsalioSender.get();
        walkthroughFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectCrackFragment(CrackFragment crackFragment) {
        crackFragment.loginCoordinator = appComponent.loginCoordinator.get();
        crackFragment.appSettings = appComponent.provideAppSettings();
        crackFragment.switchManager = createSwitchManager();
        crackFragment.appInfo = appComponent.appInfo.get();
        crackFragment.analyticsSender = appComponent.analyticsSender.get();
        crackFragment.obsalioSender = appComponent.obsalioSender.get();
        crackFragment.adjustSender = appComponent.adjustSender.get();
        // Same cached factory that HomeFragment receives from this component.
        crackFragment.crackViewModelFactory = crackViewModelFactory.get();

    }

    @Override
    public void injectNotificationFragment(NotificationFragment notificationFragment) {
        notificationFragment.loginCoordinator = appComponent.loginCoordinator.get();
        notificationFragment.appSettings = appComponent.provideAppSettings();
        notificationFragment.switchManager = createSwitchManager();
        notificationFragment.appInfo = appComponent.appInfo.get();
        notificationFragment.analyticsSender = appComponent.analyticsSender.get();
        notificationFragment.obsalioSender = appComponent.obsalioSender.get();
        notificationFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectReferralGiftFragment(ReferralGiftFragment referralGiftFragment) {
        referralGiftFragment.loginCoordinator = appComponent.loginCoordinator.get();
        referralGiftFragment.appSettings = appComponent.provideAppSettings();
        referralGiftFragment.switchManager = createSwitchManager();
        referralGiftFragment.appInfo = appComponent.appInfo.get();
        referralGiftFragment.analyticsSender = appComponent.analyticsSender.get();
        referralGiftFragment.obsalioSender = appComponent.obsalioSender.get();
        referralGiftFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
        loginFragment.loginCoordinator = appComponent.loginCoordinator.get();
        loginFragment.appSettings = appComponent.provideAppSettings();
        loginFragment.switchManager = createSwitchManager();
        loginFragment.appInfo = appComponent.appInfo.get();
        loginFragment.analyticsSender = appComponent.analyticsSender.get();
        loginFragment.obsalioSender = appComponent.obsalioSender.get();
        loginFragment.adjustSender = appComponent.adjustSender.get();
        // Only LoginFragment also receives deviceInfo.
        loginFragment.deviceInfo = appComponent.deviceInfo.get();
    }

    @Override
    public void injectProFragment(ProFragment proFragment) {
        proFragment.loginCoordinator = appComponent.loginCoordinator.get();
        proFragment.appSettings = appComponent.provideAppSettings();
        proFragment.switchManager = createSwitchManager();
        proFragment.appInfo = appComponent.appInfo.get();
        proFragment.analyticsSender = appComponent.analyticsSender.get();
        proFragment.obsalioSender = appComponent.obsalioSender.get();
        proFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectCrackAgreementFragment(CrackAgreementFragment crackAgreementFragment) {
        crackAgreementFragment.loginCoordinator = appComponent.loginCoordinator.get();
        crackAgreementFragment.appSettings = appComponent.provideAppSettings();
        crackAgreementFragment.switchManager = createSwitchManager();
        crackAgreementFragment.appInfo = appComponent.appInfo.get();
        crackAgreementFragment.analyticsSender = appComponent.analyticsSender.get();
        crackAgreementFragment.obsalioSender = appComponent.obsalioSender.get();
        crackAgreementFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectReferralFragment(ReferralFragment referralFragment) {
        referralFragment.loginCoordinator = appComponent.loginCoordinator.get();
        referralFragment.appSettings = appComponent.provideAppSettings();
        referralFragment.switchManager = createSwitchManager();
        referralFragment.appInfo = appComponent.appInfo.get();
        referralFragment.analyticsSender = appComponent.analyticsSender.get();
        referralFragment.obsalioSender = appComponent.obsalioSender.get();
        referralFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectProfileEditFragment(ProfileEditFragment profileEditFragment) {
        profileEditFragment.loginCoordinator = appComponent.loginCoordinator.get();
        profileEditFragment.appSettings = appComponent.provideAppSettings();
        profileEditFragment.switchManager = createSwitchManager();
        profileEditFragment.appInfo = appComponent.appInfo.get();
        profileEditFragment.analyticsSender = appComponent.analyticsSender.get();
        profileEditFragment.obsalioSender = appComponent.obsalioSender.get();
        profileEditFragment.adjustSender = appComponent.adjustSender.get();
        // The default kotlinx dispatcher is a shared background pool, so work the fragment sends
        // to it does not run on the main thread.
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        v_2.b(dispatcher);
        profileEditFragment.defaultDispatcher = dispatcher;
        profileEditFragment.popupMapper = appComponent.popupMapper.get();
    }

    @Override
    public void injectTutorialFragment(TutorialFragment tutorialFragment) {
        tutorialFragment.loginCoordinator = appComponent.loginCoordinator.get();
        tutorialFragment.appSettings = appComponent.provideAppSettings();
        tutorialFragment.switchManager = createSwitchManager();
        tutorialFragment.appInfo = appComponent.appInfo.get();
        tutorialFragment.analyticsSender = appComponent.analyticsSender.get();
        tutorialFragment.obsalioSender = appComponent.obsalioSender.get();
        tutorialFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectFavouritesFragment(FavouritesFragment favouritesFragment) {
        favouritesFragment.loginCoordinator = appComponent.loginCoordinator.get();
        favouritesFragment.appSettings = appComponent.provideAppSettings();
        favouritesFragment.switchManager = createSwitchManager();
        favouritesFragment.appInfo = appComponent.appInfo.get();
        favouritesFragment.analyticsSender = appComponent.analyticsSender.get();
        favouritesFragment.obsalioSender = appComponent.obsalioSender.get();
        favouritesFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectAgreementFragment(AgreementFragment agreementFragment) {
        agreementFragment.loginCoordinator = appComponent.loginCoordinator.get();
        agreementFragment.appSettings = appComponent.provideAppSettings();
        agreementFragment.switchManager = createSwitchManager();
        agreementFragment.appInfo = appComponent.appInfo.get();
        agreementFragment.analyticsSender = appComponent.analyticsSender.get();
        agreementFragment.obsalioSender = appComponent.obsalioSender.get();
        agreementFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectCrackAssignDayReadyFragment(CrackAssignDayReadyFragment crackAssignDayReadyFragment) {
        crackAssignDayReadyFragment.loginCoordinator = appComponent.loginCoordinator.get();
        crackAssignDayReadyFragment.appSettings = appComponent.provideAppSettings();
        crackAssignDayReadyFragment.switchManager = createSwitchManager();
        crackAssignDayReadyFragment.appInfo = appComponent.appInfo.get();
        crackAssignDayReadyFragment.analyticsSender = appComponent.analyticsSender.get();
        crackAssignDayReadyFragment.obsalioSender = appComponent.obsalioSender.get();
        crackAssignDayReadyFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectCrackAssignedDaysFragment(CrackAssignedDaysFragment crackAssignedDaysFragment) {
        crackAssignedDaysFragment.loginCoordinator = appComponent.loginCoordinator.get();
        crackAssignedDaysFragment.appSettings = appComponent.provideAppSettings();
        crackAssignedDaysFragment.switchManager = createSwitchManager();
        crackAssignedDaysFragment.appInfo = appComponent.appInfo.get();
        crackAssignedDaysFragment.analyticsSender = appComponent.analyticsSender.get();
        crackAssignedDaysFragment.obsalioSender = appComponent.obsalioSender.get();
        crackAssignedDaysFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectHomeFragment(HomeFragment homeFragment) {
        homeFragment.loginCoordinator = appComponent.loginCoordinator.get();
        homeFragment.appSettings = appComponent.provideAppSettings();
        homeFragment.switchManager = createSwitchManager();
        homeFragment.appInfo = appComponent.appInfo.get();
        homeFragment.analyticsSender = appComponent.analyticsSender.get();
        homeFragment.obsalioSender = appComponent.obsalioSender.get();
        homeFragment.adjustSender = appComponent.adjustSender.get();
        // HomeFragment gets the crack factory too, so it can build its own CrackViewModel with its
        // own shouldRegisterPenna flag.
        homeFragment.crackViewModelFactory = crackViewModelFactory.get();
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
        profileFragment.loginCoordinator = appComponent.loginCoordinator.get();
        profileFragment.appSettings = appComponent.provideAppSettings();
        profileFragment.switchManager = createSwitchManager();
        profileFragment.appInfo = appComponent.appInfo.get();
        profileFragment.analyticsSender = appComponent.analyticsSender.get();
        profileFragment.obsalioSender = appComponent.obsalioSender.get();
        profileFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectAppSettingDetailFragment(AppSettingDetailFragment appSettingDetailFragment) {
        appSettingDetailFragment.loginCoordinator = appComponent.loginCoordinator.get();
        appSettingDetailFragment.appSettings = appComponent.provideAppSettings();
        appSettingDetailFragment.switchManager = createSwitchManager();
        appSettingDetailFragment.appInfo = appComponent.appInfo.get();
        appSettingDetailFragment.analyticsSender = appComponent.analyticsSender.get();
        appSettingDetailFragment.obsalioSender = appComponent.obsalioSender.get();
        appSettingDetailFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectInvoiceFragment(InvoiceFragment invoiceFragment) {
        invoiceFragment.loginCoordinator = appComponent.loginCoordinator.get();
        invoiceFragment.appSettings = appComponent.provideAppSettings();
        invoiceFragment.switchManager = createSwitchManager();
        invoiceFragment.appInfo = appComponent.appInfo.get();
        invoiceFragment.analyticsSender = appComponent.analyticsSender.get();
        invoiceFragment.obsalioSender = appComponent.obsalioSender.get();
        invoiceFragment.adjustSender = appComponent.adjustSender.get();
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
        searchFragment.loginCoordinator = appComponent.loginCoordinator.get();
        searchFragment.appSettings = appComponent.provideAppSettings();
        searchFragment.switchManager = createSwitchManager();
        searchFragment.appInfo = appComponent.appInfo.get();
        searchFragment.analyticsSender = appComponent.analyticsSender.get();
        searchFragment.obsalioSender = appComponent.obsalioSender.get();
        searchFragment.adjustSender = appComponent.adjustSender.get();
    }

    /**
     * Returns a new SwitchManager on every call, built on the app settings as provided at that
     * moment. Two fragments never share one instance through this method.
     */
    public final SwitchManager createSwitchManager(){
        return new SwitchManager(appComponent.provideAppSettings());
    }

    /**
     * Maps an integer id to one factory type, so a single provider class can serve both bindings.
     * Holds the component so factories can reach appComponent's data sources.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {

        public final FragmentComponentImpl component;
        public final int providerId;

        public SwitchingProvider(FragmentComponentImpl component, int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        /**
         * T is unchecked. If a caller pairs an id with the wrong T, the cast cannot fail here
         * because of erasure. A ClassCastException surfaces instead where the caller assigns the
         * result to its concrete type.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            T viewModelFactory = null;
            switch (providerId) {
                case 0:
                    viewModelFactory = (T) new CrackViewModel.CrackViewModelFactory() {
                        @Override
                        public CrackViewModel create(boolean shouldRegisterPenna) {
                            // Data sources are read when create() runs, not when the factory is
                            // built. Each view model gets a new CrackRepository over whatever
                            // crackDataSource provides at that time.
                            return new CrackViewModel(new CrackRepository(component.appComponent.crackDataSource.get()), shouldRegisterPenna);
                        }
                    };
                    break;
                case 1:
                    viewModelFactory = (T) new PrivilegeDetailViewModel.ViewModelAssistedFactory() {
                        @Override
                        public PrivilegeDetailViewModel create(String privilegeId) {
                            // Each call builds three new repositories around the current data
                            // sources and passes privilegeId through unchanged. A null id is not
                            // checked here.
                            return new PrivilegeDetailViewModel(new PrivilegeRepository(component.appComponent.privilegeDataSource.get()), new PennaRepository(component.appComponent.pennaDataSource.get()), new DispatchRepository(component.appComponent.dispatchDataSource.get()), privilegeId);
                        }
                    };
                    break;

                default:
                    // Any id other than 0 or 1, for example 2, fails fast with the bad id as the
                    // error message.
                    throw new AssertionError(providerId);
            }

            return viewModelFactory;
        }
    }
}
