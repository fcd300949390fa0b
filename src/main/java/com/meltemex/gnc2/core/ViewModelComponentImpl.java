/*
 * Supplies view models to the view-model-scoped component. getHiltViewModelMap returns a map from
 * each view model's fully qualified class name to a SwitchingProvider, and calling get() on that
 * provider builds the view model. The constructor creates all providers up front, each holding the
 * root AppComponent, this component and an index, but it builds no view model. Every get() call
 * constructs a new view model and new repository objects, wrapping data sources or a service taken
 * from providers on the AppComponent. Two static helpers build the crack and user repositories
 * that several cases use.
 */
package com.meltemex.gnc2.core;

import com.google.common.collect.ImmutableMap;
import com.meltemex.gnc2.MainViewModel;
import com.meltemex.gnc2.ui.agreement.AgreementViewModel;
import com.meltemex.gnc2.ui.ai.img2img.kvkk.PrivacyAgreementViewModel;
import com.meltemex.gnc2.ui.appSettingDetail.AppSettingViewModel;
import com.meltemex.gnc2.ui.appSettingList.AppSettingListViewModel;
import com.meltemex.gnc2.ui.balance.BalanceViewModel;
import com.meltemex.gnc2.ui.campaign.CampaignListViewModel;
import com.meltemex.gnc2.ui.crack.agreement.CrackAgreementViewModel;
import com.meltemex.gnc2.ui.crack.assignDay.days.CrackAssignedDaysViewModel;
import com.meltemex.gnc2.ui.crack.changeDay.CrackChangeDayViewModel;
import com.meltemex.gnc2.ui.crack.earlyBird.CrackEarlyBirdViewModel;
import com.meltemex.gnc2.ui.crack.regular.prize.CrackRegularPrizeViewModel;
import com.meltemex.gnc2.ui.favourites.FavouritesViewModel;
import com.meltemex.gnc2.ui.gameList.GameListViewModel;
import com.meltemex.gnc2.ui.home.HomeViewModel;
import com.meltemex.gnc2.ui.invoice.InvoiceViewModel;
import com.meltemex.gnc2.ui.login.LoginViewModel;
import com.meltemex.gnc2.ui.privileges.PrivilegeListViewModel;
import com.meltemex.gnc2.ui.pro.ProViewModel;
import com.meltemex.gnc2.ui.profile.ProfileViewModel;
import com.meltemex.gnc2.ui.profileEdit.ProfileEditViewModel;
import com.meltemex.gnc2.ui.referral.ReferralViewModel;
import com.meltemex.gnc2.ui.referral.gift.ReferralGiftViewModel;
import com.meltemex.gnc2.ui.search.SearchComposeViewModel;
import com.meltemex.gnc2.ui.splash.SplashViewModel;
import com.meltemex.gnc2.ui.webview.WebViewViewModel;
import com.meltemex.gnc2.ui.worldcupwakeup.WorldCupWakeupViewModel;
import com.sysabex.data.network.repository.AgreementRepository;
import com.sysabex.data.network.repository.AiRepository;
import com.sysabex.data.network.repository.CampaignRepository;
import com.sysabex.data.network.repository.CrackRepository;
import com.sysabex.data.network.repository.DeeplinkRepository;
import com.sysabex.data.network.repository.GameRepository;
import com.sysabex.data.network.repository.HomePageRepository;
import com.sysabex.data.network.repository.PrivilegeRepository;
import com.sysabex.data.network.repository.ProRepository;
import com.sysabex.data.network.repository.ReferralRepository;
import com.sysabex.data.network.repository.StartAppRepository;
import com.sysabex.data.network.repository.UserRepository;
import com.sysabex.data.network.repository.WorldCupWakeupRepository;
import com.sysabex.data.network.source.WorldCupWakeupDataSource;
import com.sysabex.data.network.source.remote.AiRemoteDataSource;
import javax.inject.Provider;

/**
 * Holds one provider per view model, each tagged with a fixed index from 0 to 26. The index is the
 * only link between a field and the case in SwitchingProvider.get() that builds its object, so
 * the field type, index and case must agree.
 */
public final class ViewModelComponentImpl extends ViewModelC {
  /**
   * The root component; every repository built in get() wraps a data source or service drawn from
   * one of its providers, and the two static helpers at the end read it through the component
   * passed to them.
   */
  public final AppComponent application;

  /**
   * This field and the 26 below each hold one provider made once in the constructor, so every call
   * to getHiltViewModelMap places the same provider objects into a newly built map.
   */
  public final SwitchingProvider<AgreementViewModel> agreementViewModelProvider;

  public final SwitchingProvider<AppSettingListViewModel> appSettingListViewModelProvider;

  public final SwitchingProvider<AppSettingViewModel> appSettingViewModelProvider;

  public final SwitchingProvider<BalanceViewModel> balanceViewModelProvider;

  public final SwitchingProvider<CampaignListViewModel> campaignListViewModelProvider;

  public final SwitchingProvider<CrackAgreementViewModel> crackAgreementViewModelProvider;

  public final SwitchingProvider<CrackAssignedDaysViewModel> crackAssignedDaysViewModelProvider;

  public final SwitchingProvider<CrackChangeDayViewModel> crackChangeDayViewModelProvider;

  public final SwitchingProvider<CrackEarlyBirdViewModel> crackEarlyBirdViewModelProvider;

  public final SwitchingProvider<CrackRegularPrizeViewModel> crackRegularPrizeViewModelProvider;

  public final SwitchingProvider<FavouritesViewModel> favouritesViewModelProvider;

  public final SwitchingProvider<GameListViewModel> gameListViewModelProvider;

  public final SwitchingProvider<HomeViewModel> homeViewModelProvider;

  public final SwitchingProvider<InvoiceViewModel> invoiceViewModelProvider;

  public final SwitchingProvider<LoginViewModel> loginViewModelProvider;

  /**
   * The only view model whose map key lies outside the ui package, as
   * com.meltemex.gnc2.MainViewModel.
   */
  public final SwitchingProvider<MainViewModel> mainViewModelProvider;

  public final SwitchingProvider<PrivilegeListViewModel> privilegeListViewModelProvider;

  public final SwitchingProvider<ProViewModel> proViewModelProvider;

  public final SwitchingProvider<ProfileEditViewModel> profileEditViewModelProvider;

  public final SwitchingProvider<ProfileViewModel> profileViewModelProvider;

  public final SwitchingProvider<ReferralGiftViewModel> referralGiftViewModelProvider;

  public final SwitchingProvider<ReferralViewModel> referralViewModelProvider;

  public final SwitchingProvider<SearchComposeViewModel> searchComposeViewModelProvider;

  public final SwitchingProvider<SplashViewModel> splashViewModelProvider;

  public final SwitchingProvider<WebViewViewModel> webViewViewModelProvider;

  public final SwitchingProvider<WorldCupWakeupViewModel> worldCupWakeupViewModelProvider;

  /**
   * Holds the highest index, 26; a provider added after it would take index 27, a value that get()
   * has no case for.
   */
  public final SwitchingProvider<PrivacyAgreementViewModel> privacyAgreementViewModelProvider;

  /**
   * Indices run 0 to 26 with no gaps, in the same order as the fields. If an index
   * here changes without the matching case in get(), that provider builds a different class, or
   * throws AssertionError if no case exists.
   */
  public ViewModelComponentImpl(AppComponent application, ActivityRetainedComponentImpl activityRetainedComponent) {
    // Assigned first, so the field is set before this is handed to any provider; get() reads it
    // back through viewModelComponent.application.
    this.application = application;
    // Each provider receives this while the constructor is still running; SwitchingProvider's
    // constructor only stores the reference, and no get() can run until a caller obtains the
    // provider afterward.
    this.agreementViewModelProvider = new SwitchingProvider<>(application, this, 0);
    this.appSettingListViewModelProvider = new SwitchingProvider<>(application, this, 1);
    this.appSettingViewModelProvider = new SwitchingProvider<>(application, this, 2);
    this.balanceViewModelProvider = new SwitchingProvider<>(application, this, 3);
    this.campaignListViewModelProvider = new SwitchingProvider<>(application, this, 4);
    // Indices 5, 6, 7 and 9 reach cases that share provideCrackRepository, while index 8 reaches a
    // case with no repository, so neighbouring crack indices are not interchangeable.
    this.crackAgreementViewModelProvider = new SwitchingProvider<>(application, this, 5);
    this.crackAssignedDaysViewModelProvider = new SwitchingProvider<>(application, this, 6);
    this.crackChangeDayViewModelProvider = new SwitchingProvider<>(application, this, 7);
    this.crackEarlyBirdViewModelProvider = new SwitchingProvider<>(application, this, 8);
    this.crackRegularPrizeViewModelProvider = new SwitchingProvider<>(application, this, 9);
    this.favouritesViewModelProvider = new SwitchingProvider<>(application, this, 10);
    this.gameListViewModelProvider = new SwitchingProvider<>(application, this, 11);
    this.homeViewModelProvider = new SwitchingProvider<>(application, this, 12);
    this.invoiceViewModelProvider = new SwitchingProvider<>(application, this, 13);
    // Trace: looking up com.meltemex.gnc2.ui.login.LoginViewModel in the map returns this
    // provider, and its get() hits case 14, yielding new LoginViewModel(new
    // UserRepository(userDataSourceProvider.get())).
    this.loginViewModelProvider = new SwitchingProvider<>(application, this, 14);
    this.mainViewModelProvider = new SwitchingProvider<>(application, this, 15);
    this.privilegeListViewModelProvider = new SwitchingProvider<>(application, this, 16);
    this.proViewModelProvider = new SwitchingProvider<>(application, this, 17);
    this.profileEditViewModelProvider = new SwitchingProvider<>(application, this, 18);
    this.profileViewModelProvider = new SwitchingProvider<>(application, this, 19);
    this.referralGiftViewModelProvider = new SwitchingProvider<>(application, this, 20);
    this.referralViewModelProvider = new SwitchingProvider<>(application, this, 21);
    this.searchComposeViewModelProvider = new SwitchingProvider<>(application, this, 22);
    this.splashViewModelProvider = new SwitchingProvider<>(application, this, 23);
    this.webViewViewModelProvider = new SwitchingProvider<>(application, this, 24);
    this.worldCupWakeupViewModelProvider = new SwitchingProvider<>(application, this, 25);
    // This is the last of the 27 providers; the map in getHiltViewModelMap lists them in this same
    // order, and ImmutableMap keeps that insertion order when iterated.
    this.privacyAgreementViewModelProvider = new SwitchingProvider<>(application, this, 26);
  }

  // Maps each view model's class name to the provider that creates it.
  @Override
  public final ImmutableMap getHiltViewModelMap() {
    // The size hint 27 equals the entry count and only pre-sizes the builder. Keys are fully
    // qualified class names written as literals, so moving or renaming a view model class leaves
    // its entry under the old name. build() throws IllegalArgumentException if two puts use the
    // same key.
    return ImmutableMap.builderWithExpectedSize(27).put("com.meltemex.gnc2.ui.agreement.AgreementViewModel", agreementViewModelProvider).put("com.meltemex.gnc2.ui.appSettingList.AppSettingListViewModel", appSettingListViewModelProvider).put("com.meltemex.gnc2.ui.appSettingDetail.AppSettingViewModel", appSettingViewModelProvider).put("com.meltemex.gnc2.ui.balance.BalanceViewModel", balanceViewModelProvider).put("com.meltemex.gnc2.ui.campaign.CampaignListViewModel", campaignListViewModelProvider).put("com.meltemex.gnc2.ui.crack.agreement.CrackAgreementViewModel", crackAgreementViewModelProvider).put("com.meltemex.gnc2.ui.crack.assignDay.days.CrackAssignedDaysViewModel", crackAssignedDaysViewModelProvider).put("com.meltemex.gnc2.ui.crack.changeDay.CrackChangeDayViewModel", crackChangeDayViewModelProvider).put("com.meltemex.gnc2.ui.crack.earlyBird.CrackEarlyBirdViewModel", crackEarlyBirdViewModelProvider).put("com.meltemex.gnc2.ui.crack.regular.prize.CrackRegularPrizeViewModel", crackRegularPrizeViewModelProvider).put("com.meltemex.gnc2.ui.favourites.FavouritesViewModel", favouritesViewModelProvider).put("com.meltemex.gnc2.ui.gameList.GameListViewModel", gameListViewModelProvider).put("com.meltemex.gnc2.ui.home.HomeViewModel", homeViewModelProvider).put("com.meltemex.gnc2.ui.invoice.InvoiceViewModel", invoiceViewModelProvider).put("com.meltemex.gnc2.ui.login.LoginViewModel", loginViewModelProvider).put("com.meltemex.gnc2.MainViewModel", mainViewModelProvider).put("com.meltemex.gnc2.ui.privileges.PrivilegeListViewModel", privilegeListViewModelProvider).put("com.meltemex.gnc2.ui.pro.ProViewModel", proViewModelProvider).put("com.meltemex.gnc2.ui.profileEdit.ProfileEditViewModel", profileEditViewModelProvider).put("com.meltemex.gnc2.ui.profile.ProfileViewModel", profileViewModelProvider).put("com.meltemex.gnc2.ui.referral.gift.ReferralGiftViewModel", referralGiftViewModelProvider).put("com.meltemex.gnc2.ui.referral.ReferralViewModel", referralViewModelProvider).put("com.meltemex.gnc2.ui.search.SearchComposeViewModel", searchComposeViewModelProvider).put("com.meltemex.gnc2.ui.splash.SplashViewModel", splashViewModelProvider).put("com.meltemex.gnc2.ui.webview.WebViewViewModel", webViewViewModelProvider).put("com.meltemex.gnc2.ui.worldcupwakeup.WorldCupWakeupViewModel", worldCupWakeupViewModelProvider).put("com.meltemex.gnc2.ui.ai.img2img.kvkk.PrivacyAgreementViewModel", privacyAgreementViewModelProvider).build();
  }

  // Creates the view model selected by its index in the map above.
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * This is the same object as viewModelComponent.application, because the component passes its own
     * component to every provider. Cases 15, 18 and 25 read it directly.
     */
    public final AppComponent application;

    /**
     * The component that built this provider; get() passes it to provideCrackRepository and
     * provideUserRepository and reads most root providers through its application field.
     */
    public final ViewModelComponentImpl viewModelComponent;

    /**
     * Selects the case in get(). Only ViewModelComponentImpl's constructor sets it, once.
     */
    public final int id;

    /**
     * Only stores its arguments, so creating all 27 providers in ViewModelComponentImpl's
     * constructor builds no view model or repository.
     */
    public SwitchingProvider(AppComponent application, ViewModelComponentImpl viewModelComponent, int id) {
      this.application = application;
      this.viewModelComponent = viewModelComponent;
      this.id = id;
    }

    /**
     * The casts to T in get() are unchecked because T is erased at run time. If a field's type and
     * its index disagree, get() still returns without error, and the mismatch shows up as a
     * ClassCastException only where the caller's code casts the result.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Each call runs exactly one case and returns a new object; nothing is cached, so two calls
      // with the same id give two distinct view models, each with its own repository.
      switch (id) {
        // Typical shape: a repository is built around one data source drawn from the matching
        // provider on the root component, and the view model receives that repository.
        case 0: // com.meltemex.gnc2.ui.agreement.AgreementViewModel 
        return (T) new AgreementViewModel(new AgreementRepository(viewModelComponent.application.agreementDataSourceProvider.get()));

        // Cases 1, 2 and 8 build their view models with no arguments and read no component state.
        case 1: // com.meltemex.gnc2.ui.appSettingList.AppSettingListViewModel 
        return (T) new AppSettingListViewModel();

        case 2: // com.meltemex.gnc2.ui.appSettingDetail.AppSettingViewModel 
        return (T) new AppSettingViewModel();

        // Uses the static helper instead of building UserRepository inline as case 4 builds its
        // repository; the helper still returns a new repository on each call.
        case 3: // com.meltemex.gnc2.ui.balance.BalanceViewModel 
        return (T) new BalanceViewModel(ViewModelComponentImpl.provideUserRepository(viewModelComponent));

        // CampaignRepository is built only in this case, inline rather than through a helper.
        case 4: // com.meltemex.gnc2.ui.campaign.CampaignListViewModel 
        return (T) new CampaignListViewModel(new CampaignRepository(viewModelComponent.application.campaignDataSourceProvider.get()));

        // Cases 5, 6, 7 and 9 obtain their repository from the same helper, and each of those
        // calls creates a separate CrackRepository.
        case 5: // com.meltemex.gnc2.ui.crack.agreement.CrackAgreementViewModel 
        return (T) new CrackAgreementViewModel(ViewModelComponentImpl.provideCrackRepository(viewModelComponent));

        case 6: // com.meltemex.gnc2.ui.crack.assignDay.days.CrackAssignedDaysViewModel 
        return (T) new CrackAssignedDaysViewModel(ViewModelComponentImpl.provideCrackRepository(viewModelComponent));

        case 7: // com.meltemex.gnc2.ui.crack.changeDay.CrackChangeDayViewModel 
        return (T) new CrackChangeDayViewModel(ViewModelComponentImpl.provideCrackRepository(viewModelComponent));

        // Among the crack view models, only this one receives no repository.
        case 8: // com.meltemex.gnc2.ui.crack.earlyBird.CrackEarlyBirdViewModel 
        return (T) new CrackEarlyBirdViewModel();

        case 9: // com.meltemex.gnc2.ui.crack.regular.prize.CrackRegularPrizeViewModel 
        return (T) new CrackRegularPrizeViewModel(ViewModelComponentImpl.provideCrackRepository(viewModelComponent));

        // Cases 10, 16 and 22 each wrap privilegeDataSourceProvider in a fresh
        // PrivilegeRepository, so the favourites, privilege list and search view models never
        // share one.
        case 10: // com.meltemex.gnc2.ui.favourites.FavouritesViewModel 
        return (T) new FavouritesViewModel(new PrivilegeRepository(viewModelComponent.application.privilegeDataSourceProvider.get()));

        // GameRepository is built only in this case.
        case 11: // com.meltemex.gnc2.ui.gameList.GameListViewModel 
        return (T) new GameListViewModel(new GameRepository(viewModelComponent.application.gameDataSourceProvider.get()));

        case 12: // com.meltemex.gnc2.ui.home.HomeViewModel 
        return (T) new HomeViewModel(new HomePageRepository(viewModelComponent.application.homePageDataSourceProvider.get()));

        case 13: // com.meltemex.gnc2.ui.invoice.InvoiceViewModel 
        return (T) new InvoiceViewModel(ViewModelComponentImpl.provideUserRepository(viewModelComponent));

        case 14: // com.meltemex.gnc2.ui.login.LoginViewModel 
        return (T) new LoginViewModel(ViewModelComponentImpl.provideUserRepository(viewModelComponent));

        // The only case with three arguments. Settings come from appSettings(), a method call on
        // the root component rather than a provider field, followed by a DeeplinkRepository and a
        // UserRepository.
        case 15: // com.meltemex.gnc2.MainViewModel 
        return (T) new MainViewModel(application.appSettings(), new DeeplinkRepository(viewModelComponent.application.deeplinkDataSourceProvider.get()), ViewModelComponentImpl.provideUserRepository(viewModelComponent));

        case 16: // com.meltemex.gnc2.ui.privileges.PrivilegeListViewModel 
        return (T) new PrivilegeListViewModel(new PrivilegeRepository(viewModelComponent.application.privilegeDataSourceProvider.get()));

        case 17: // com.meltemex.gnc2.ui.pro.ProViewModel 
        return (T) new ProViewModel(new ProRepository(viewModelComponent.application.proDataSourceProvider.get()));

        // The only case that uses contextHolderProvider; its object is passed as the second
        // argument, after the user repository.
        case 18: // com.meltemex.gnc2.ui.profileEdit.ProfileEditViewModel 
        return (T) new ProfileEditViewModel(ViewModelComponentImpl.provideUserRepository(viewModelComponent), application.contextHolderProvider.get());

        case 19: // com.meltemex.gnc2.ui.profile.ProfileViewModel 
        return (T) new ProfileViewModel(ViewModelComponentImpl.provideUserRepository(viewModelComponent));

        // Cases 20 and 21 build separate ReferralRepository objects from the same
        // referralDataSourceProvider.
        case 20: // com.meltemex.gnc2.ui.referral.gift.ReferralGiftViewModel 
        return (T) new ReferralGiftViewModel(new ReferralRepository(viewModelComponent.application.referralDataSourceProvider.get()));

        case 21: // com.meltemex.gnc2.ui.referral.ReferralViewModel 
        return (T) new ReferralViewModel(new ReferralRepository(viewModelComponent.application.referralDataSourceProvider.get()));

        case 22: // com.meltemex.gnc2.ui.search.SearchComposeViewModel 
        return (T) new SearchComposeViewModel(new PrivilegeRepository(viewModelComponent.application.privilegeDataSourceProvider.get()));

        // StartAppRepository is built only in this case.
        case 23: // com.meltemex.gnc2.ui.splash.SplashViewModel 
        return (T) new SplashViewModel(new StartAppRepository(viewModelComponent.application.startAppDataSourceProvider.get()));

        case 24: // com.meltemex.gnc2.ui.webview.WebViewViewModel 
        return (T) new WebViewViewModel(ViewModelComponentImpl.provideUserRepository(viewModelComponent));

        case 25: // com.meltemex.gnc2.ui.worldcupwakeup.WorldCupWakeupViewModel 
        // Like case 26 and unlike the others, the data source is built here from gncService rather than taken
        // ready-made from the component. App settings are passed as a second argument.
        return (T) new WorldCupWakeupViewModel(new WorldCupWakeupRepository(new WorldCupWakeupDataSource(viewModelComponent.application.gncServiceProvider.get())), application.appSettings());

        // Three objects are made on each call here, the data source, the repository and the view
        // model, and only the service is taken from the root component.
        case 26: // com.meltemex.gnc2.ui.ai.img2img.kvkk.PrivacyAgreementViewModel 
        return (T) new PrivacyAgreementViewModel(new AiRepository(new AiRemoteDataSource(viewModelComponent.application.gncServiceProvider.get())));

        // This is reached only for an id outside 0 to 26, which the constructor never passes. The
        // id travels in the error.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Takes the component as a parameter rather than using this; get() calls it with its stored
   * viewModelComponent, and it returns a new CrackRepository around the crackDataSourceProvider
   * object on every call, never a cached one.
   */
  public static CrackRepository provideCrackRepository(ViewModelComponentImpl viewModelComponent) {
    return new CrackRepository(viewModelComponent.application.crackDataSourceProvider.get());
  }

  /**
   * Built like provideCrackRepository but over userDataSourceProvider; cases 3, 13, 14, 15, 18, 19
   * and 24 call it, and each gets its own UserRepository.
   */
  public static UserRepository provideUserRepository(ViewModelComponentImpl viewModelComponent) {
    return new UserRepository(viewModelComponent.application.userDataSourceProvider.get());
  }
}
