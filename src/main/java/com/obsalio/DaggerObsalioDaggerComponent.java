/*
 * Assembles the SDK's object graph from one ObsalioDaggerModule and hands the objects out, either
 * through accessor methods or by setting fields on Android services, receivers and activities.
 * Builder collects the module, and build() passes it to the private constructor, which runs
 * initialize() to wire each provider field to the providers it depends on. Wiring creates no
 * objects: a manager and its dependencies are built on the first get() that reaches them, then
 * cached. Several interface-typed providers wrap a concrete provider through a module method, so
 * callers see whatever that module method returns for the concrete instance.
 */
package com.obsalio;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This component holds one instance of each SDK manager and sets members on services, receivers
 * and activities. It can be obtained only through builder(), which requires a ObsalioDaggerModule.
 */
final class DaggerObsalioDaggerComponent implements ObsalioDaggerComponent {
  private Provider<ObsalioNotificationHelper> obsalioNotificationHelperProvider;

  private Provider<CarouselPushManager> carouselPushManagerProvider;

  private Provider<InAppMessageManager> inAppMessageManagerProvider;

  private Provider<ActionManager> actionManagerProvider;

  /**
   * Root of most chains: the Context comes from the module, and nearly every factory below takes
   * this provider.
   */
  private Provider<Context> provideContextProvider;

  private Provider<SharedPreferencesStorage> sharedPreferencesStorageProvider;

  /**
   * Storage-typed view that the module derives from the SharedPreferencesStorage provider.
   * StateManager receives this view, not the concrete class.
   */
  private Provider<Storage> provideStorageProvider;

  /**
   * General-purpose Gson, one of three Gson providers. The others are the storage and outgoing
   * ones, and each calls its own module method and caches its own result.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<SQLitePersistenceConfigAdapter> sQLitePersistenceConfigAdapterProvider;

  private Provider<PersistenceConfigAdapter> providePersistenceConfigAdapterProvider;

  private Provider<StateManager> stateManagerProvider;

  private Provider<SQLitePersistenceAdapter> sQLitePersistenceAdapterProvider;

  private Provider<PersistenceAdapter> providePersistenceAdapterProvider;

  private Provider<VolleyNetworkAdapter> volleyNetworkAdapterProvider;

  private Provider<NetworkAdapter> provideVolleyNetworkAdapterProvider;

  /**
   * Obsalio reaches NetworkManager only indirectly, through the response listener the module
   * builds from this provider.
   */
  private Provider<Obsalio> obsalioProvider;

  private Provider<Gson> provideGsonForOutGoingProvider;

  private Provider<NetworkManager.OnNetworkResponseListener> provideNetworkResponseListenerProvider;

  private Provider<NetworkManager> networkManagerProvider;

  private Provider<NetworkRequester> provideNetworkManagerProvider;

  private Provider<RequestSender> requestSenderProvider;

  private Provider<EventSender> provideRequestSenderProvider;

  private Provider<ActionPerformer> provideActionPerformerProvider;

  private Provider<NotificationHelper> providesNotificationHelperProvider;

  private Provider<PushManager> pushManagerProvider;

  private Provider<InAppMessageProvider> provideInAppMessageProvider;

  private Provider<GMSLocationManager> gMSLocationManagerProvider;

  private Provider<HMSLocationManager> hMSLocationManagerProvider;

  /**
   * Location manager returned by the module from the context and the GMS and HMS location
   * providers. All location-related injections and locationManager() use this, never the concrete
   * GMS or HMS provider directly.
   */
  private Provider<NMLocationManager> provideLocationManagerProvider;

  private Provider<BehaviorManager> behaviorManagerProvider;

  private Provider<Gson> provideGsonForStorageProvider;

  private Provider<PushImageFetcher> pushImageFetcherProvider;

  private Provider<ImageFetcher> providesImageFetcherProvider;

  private Provider<CarouselBuilder> provideCarouselBuilderProvider;

  private Provider<HMSTokenRegistrar> hMSTokenRegistrarProvider;

  private Provider<FBTokenRegistrar> fBTokenRegistrarProvider;

  /**
   * Token registrar returned by the module from the HMS and FB registrar providers; both
   * token-register services receive this one.
   */
  private Provider<NMTokenRegistrar> providesNMTokenRegistrarProvider;

  /**
   * Only Builder.build() reaches this constructor. It only wires providers, so building the
   * component constructs none of the managers.
   */
  private DaggerObsalioDaggerComponent(ObsalioDaggerModule obsalioDaggerModuleParam) {

    initialize(obsalioDaggerModuleParam);
  }

  /**
   * Entry point for callers: obtain a Builder, supply the module, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ObsalioDaggerModule obsalioDaggerModuleParam) {
    // Assigned first because SharedPreferencesStorage, both SQLite adapters, the network adapter
    // and most managers below take it.
    this.provideContextProvider =
        DoubleCheck.provider(ObsalioDaggerModule_ProvideContextFactory.create(obsalioDaggerModuleParam));
    this.sharedPreferencesStorageProvider =
        DoubleCheck.provider(SharedPreferencesStorage_Factory.create(provideContextProvider));
    this.provideStorageProvider =
        DoubleCheck.provider(
            ObsalioDaggerModule_ProvideStorageFactory.create(
                obsalioDaggerModuleParam, sharedPreferencesStorageProvider));
    this.provideGsonProvider =
        DoubleCheck.provider(ObsalioDaggerModule_ProvideGsonFactory.create(obsalioDaggerModuleParam));
    this.sQLitePersistenceConfigAdapterProvider =
        DoubleCheck.provider(
            SQLitePersistenceConfigAdapter_Factory.create(provideContextProvider, provideGsonProvider));
    this.providePersistenceConfigAdapterProvider =
        DoubleCheck.provider(
            ObsalioDaggerModule_ProvidePersistenceConfigAdapterFactory.create(
                obsalioDaggerModuleParam, sQLitePersistenceConfigAdapterProvider));
    // StateManager needs the context, the Storage view, the general Gson and the
    // PersistenceConfigAdapter view, so all four are assigned above it. Many later bindings take
    // this provider.
    this.stateManagerProvider =
        DoubleCheck.provider(
            StateManager_Factory.create(
                provideContextProvider,
                provideStorageProvider,
                provideGsonProvider,
                providePersistenceConfigAdapterProvider));
    // This Gson feeds only the SQLitePersistenceAdapter on the next lines, which is why it is
    // created here rather than beside the general Gson.
    this.provideGsonForStorageProvider =
        DoubleCheck.provider(ObsalioDaggerModule_ProvideGsonForStorageFactory.create(obsalioDaggerModuleParam));
    this.sQLitePersistenceAdapterProvider =
        DoubleCheck.provider(
            SQLitePersistenceAdapter_Factory.create(provideContextProvider, provideGsonForStorageProvider));
    this.providePersistenceAdapterProvider =
        DoubleCheck.provider(
            ObsalioDaggerModule_ProvidePersistenceAdapterFactory.create(
                obsalioDaggerModuleParam, sQLitePersistenceAdapterProvider));
    this.volleyNetworkAdapterProvider =
        DoubleCheck.provider(VolleyNetworkAdapter_Factory.create(provideContextProvider));
    this.provideVolleyNetworkAdapterProvider =
        DoubleCheck.provider(
            ObsalioDaggerModule_ProvideVolleyNetworkAdapterFactory.create(
                obsalioDaggerModuleParam, volleyNetworkAdapterProvider));
    this.provideGsonForOutGoingProvider =
        DoubleCheck.provider(ObsalioDaggerModule_ProvideGsonForOutGoingFactory.create(obsalioDaggerModuleParam));
    // Obsalio depends only on the context, but the network response listener below needs it, so it
    // is assigned just ahead of that listener. Because it is single-instance, the Obsalio the
    // listener receives is the same one obsalio() returns.
    this.obsalioProvider = DoubleCheck.provider(Obsalio_Factory.create(provideContextProvider));
    this.provideNetworkResponseListenerProvider =
        DoubleCheck.provider(
            ObsalioDaggerModule_ProvideNetworkResponseListenerFactory.create(
                obsalioDaggerModuleParam, obsalioProvider));
    // NetworkManager takes both the general Gson and the outgoing one. Both its persistence and
    // network inputs are the module's interface views rather than the concrete SQLite and Volley
    // providers.
    this.networkManagerProvider =
        DoubleCheck.provider(
            NetworkManager_Factory.create(
                provideContextProvider,
                providePersistenceAdapterProvider,
                provideVolleyNetworkAdapterProvider,
                stateManagerProvider,
                provideGsonProvider,
                provideGsonForOutGoingProvider,
                provideNetworkResponseListenerProvider));
    this.provideNetworkManagerProvider =
        DoubleCheck.provider(
            ObsalioDaggerModule_ProvideNetworkManagerFactory.create(
                obsalioDaggerModuleParam, networkManagerProvider));
    // RequestSender depends on the NetworkRequester view of NetworkManager, not on
    // networkManagerProvider itself.
    this.requestSenderProvider =
        DoubleCheck.provider(
            RequestSender_Factory.create(stateManagerProvider, provideNetworkManagerProvider));
    this.provideRequestSenderProvider =
        DoubleCheck.provider(
            ObsalioDaggerModule_ProvideRequestSenderFactory.create(
                obsalioDaggerModuleParam, requestSenderProvider));
    // ActionManager gets the EventSender view of RequestSender. The ActionPerformer view built
    // from it next is what in-app and push code receive.
    this.actionManagerProvider =
        DoubleCheck.provider(
            ActionManager_Factory.create(stateManagerProvider, provideRequestSenderProvider));
    this.provideActionPerformerProvider =
        DoubleCheck.provider(
            ObsalioDaggerModule_ProvideActionPerformerFactory.create(
                obsalioDaggerModuleParam, actionManagerProvider));
    this.pushImageFetcherProvider =
        DoubleCheck.provider(PushImageFetcher_Factory.create(provideContextProvider));
    this.providesImageFetcherProvider =
        DoubleCheck.provider(
            ObsalioDaggerModule_ProvidesImageFetcherFactory.create(
                obsalioDaggerModuleParam, pushImageFetcherProvider));
    // InAppMessageManager mixes interface views (ActionPerformer, ImageFetcher) with the concrete
    // RequestSender and StateManager, so it needs the request sender, action performer and image
    // fetcher wired above.
    this.inAppMessageManagerProvider =
        DoubleCheck.provider(
            InAppMessageManager_Factory.create(
                provideActionPerformerProvider,
                requestSenderProvider,
                stateManagerProvider,
                providesImageFetcherProvider,
                provideGsonProvider));
    this.provideInAppMessageProvider =
        DoubleCheck.provider(
            ObsalioDaggerModule_ProvideInAppMessageProviderFactory.create(
                obsalioDaggerModuleParam, inAppMessageManagerProvider));
    // The notification helper is shared: the carousel manager, PushManager, the banner job service
    // and the push receiver all take the NotificationHelper view of this one instance.
    this.obsalioNotificationHelperProvider =
        DoubleCheck.provider(
            ObsalioNotificationHelper_Factory.create(
                provideContextProvider, stateManagerProvider, provideGsonProvider));
    this.providesNotificationHelperProvider =
        DoubleCheck.provider(
            ObsalioDaggerModule_ProvidesNotificationHelperFactory.create(
                obsalioDaggerModuleParam, obsalioNotificationHelperProvider));
    this.carouselPushManagerProvider =
        DoubleCheck.provider(
            CarouselPushManager_Factory.create(
                provideContextProvider, providesNotificationHelperProvider));
    this.provideCarouselBuilderProvider =
        DoubleCheck.provider(
            ObsalioDaggerModule_ProvideCarouselBuilderFactory.create(
                obsalioDaggerModuleParam, carouselPushManagerProvider));
    // PushManager has the widest dependency set: state, actions, requests, in-app messages,
    // carousel, images and notifications. Its first get() can therefore construct most of the
    // graph. For example, calling pushManager() before requestSender() means the later call
    // returns the RequestSender already built for PushManager.
    this.pushManagerProvider =
        DoubleCheck.provider(
            PushManager_Factory.create(
                stateManagerProvider,
                provideActionPerformerProvider,
                requestSenderProvider,
                provideInAppMessageProvider,
                provideCarouselBuilderProvider,
                providesImageFetcherProvider,
                providesNotificationHelperProvider));
    // Both registrars share the same StateManager, PushManager and RequestSender providers, so
    // they act on the same instances.
    this.hMSTokenRegistrarProvider =
        DoubleCheck.provider(
            HMSTokenRegistrar_Factory.create(
                stateManagerProvider, pushManagerProvider, requestSenderProvider));
    this.fBTokenRegistrarProvider =
        DoubleCheck.provider(
            FBTokenRegistrar_Factory.create(
                stateManagerProvider, pushManagerProvider, requestSenderProvider));
    this.providesNMTokenRegistrarProvider =
        DoubleCheck.provider(
            ObsalioDaggerModule_ProvidesNMTokenRegistrarFactory.create(
                obsalioDaggerModuleParam, hMSTokenRegistrarProvider, fBTokenRegistrarProvider));
    // Both location managers take the EventSender view of RequestSender, unlike BehaviorManager
    // below, which takes the concrete RequestSender.
    this.gMSLocationManagerProvider =
        DoubleCheck.provider(
            GMSLocationManager_Factory.create(
                provideContextProvider, stateManagerProvider, provideRequestSenderProvider));
    this.hMSLocationManagerProvider =
        DoubleCheck.provider(
            HMSLocationManager_Factory.create(
                provideContextProvider, stateManagerProvider, provideRequestSenderProvider));
    this.provideLocationManagerProvider =
        DoubleCheck.provider(
            ObsalioDaggerModule_ProvideLocationManagerFactory.create(
                obsalioDaggerModuleParam,
                provideContextProvider,
                gMSLocationManagerProvider,
                hMSLocationManagerProvider));
    this.behaviorManagerProvider =
        DoubleCheck.provider(
            BehaviorManager_Factory.create(
                provideContextProvider, stateManagerProvider, requestSenderProvider));
  }

  /**
   * Each non-empty inject overload delegates to a private helper that sets the target's fields.
   * Fields are filled only when inject runs, so the Android component must call it before using
   * them.
   */
  @Override
  public void inject(ObsalioFirebaseService obsalioFirebaseService) {
    injectObsalioFirebaseService(obsalioFirebaseService);
  }

  @Override
  public void inject(ObsalioHMService obsalioHMService) {
    injectObsalioHMService(obsalioHMService);
  }

  @Override
  public void inject(NMTokenRegisterJobService nmTokenRegisterJobService) {
    injectNMTokenRegisterJobService(nmTokenRegisterJobService);
  }

  @Override
  public void inject(NMTokenRegisterService nmTokenRegisterService) {
    injectNMTokenRegisterService(nmTokenRegisterService);
  }

  @Override
  public void inject(ObsalioBannerJobService obsalioBannerJobService) {
    injectObsalioBannerJobService(obsalioBannerJobService);
  }

  @Override
  public void inject(ObsalioGeofenceService obsalioGeofenceService) {
    injectObsalioGeofenceService(obsalioGeofenceService);
  }

  @Override
  public void inject(ObsalioGeofenceReceiver obsalioGeofenceReceiver) {
    injectObsalioGeofenceReceiver(obsalioGeofenceReceiver);
  }

  @Override
  public void inject(ObsalioPushBroadcastReceiver obsalioPushBroadcastReceiver) {
    injectObsalioPushBroadcastReceiver(obsalioPushBroadcastReceiver);
  }

  @Override
  public void inject(ObsalioReceiverLocationMode obsalioReceiverLocationMode) {
    injectObsalioReceiverLocationMode(obsalioReceiverLocationMode);
  }

  @Override
  public void inject(ObsalioReceiverLocationProvider obsalioReceiverLocationProvider) {
    injectObsalioReceiverLocationProvider(obsalioReceiverLocationProvider);
  }

  @Override
  public void inject(ObsalioBootReceiver obsalioBootReceiver) {
    injectObsalioBootReceiver(obsalioBootReceiver);
  }

  @Override
  public void inject(NMProviderReceiver nmProviderReceiver) {
    injectNMProviderReceiver(nmProviderReceiver);
  }

  @Override
  public void inject(ObsalioActivityWebView obsalioActivityWebView) {
    injectObsalioActivityWebView(obsalioActivityWebView);
  }

  @Override
  public void inject(ObsalioActivityWebViewPopup obsalioActivityWebViewPopup) {
    injectObsalioActivityWebViewPopup(obsalioActivityWebViewPopup);
  }

  @Override
  public void inject(ObsalioActivityWebViewFullScreen obsalioActivityWebViewFullScreen) {
    injectObsalioActivityWebViewFullScreen(obsalioActivityWebViewFullScreen);
  }

  @Override
  public void inject(ObsalioBehaviorBroadcastReceiver obsalioBehaviorBroadcastReceiver) {
    injectObsalioBehaviorBroadcastReceiver(obsalioBehaviorBroadcastReceiver);
  }

  @Override
  public void inject(FBTokenRegistrar fbTokenRegistrar) {
  }

  @Override
  public void inject(HMSTokenRegistrar hmsTokenRegistrar) {
  }

  @Override
  public void inject(ObsalioInAppMessageBroadcastReceiver obsalioInAppMessageBroadcastReceiver) {
  }

  @Override
  public void inject(ObsalioLifeCycleManager obsalioLifeCycleManager) {
  }

  /**
   * Every accessor below returns its provider's cached instance. The first call to any of them
   * constructs that object along with whatever it depends on.
   */
  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public Obsalio obsalio() {
    return obsalioProvider.get();
  }

  @Override
  public StateManager stateManager() {
    return stateManagerProvider.get();
  }

  @Override
  public NetworkManager networkManager() {
    return networkManagerProvider.get();
  }

  @Override
  public PushManager pushManager() {
    return pushManagerProvider.get();
  }

  @Override
  public RequestSender requestSender() {
    return requestSenderProvider.get();
  }

  @Override
  public ActionManager actionManager() {
    return actionManagerProvider.get();
  }

  /**
   * Returns the module-chosen NMLocationManager. The injected services and receivers get this same
   * object.
   */
  @Override
  public NMLocationManager locationManager() {
    return provideLocationManagerProvider.get();
  }

  @Override
  public InAppMessageManager inAppMessageManager() {
    return inAppMessageManagerProvider.get();
  }

  @Override
  public BehaviorManager behaviorManager() {
    return behaviorManagerProvider.get();
  }

  /**
   * Sets PushManager and StateManager through the MembersInjector statics. The returned instance
   * is unused by inject(), which ignores it.
   */
  private ObsalioFirebaseService injectObsalioFirebaseService(
      ObsalioFirebaseService instance) {
    ObsalioFirebaseService_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    ObsalioFirebaseService_MembersInjector.injectStateManager(instance, stateManagerProvider.get());
    return instance;
  }

  /**
   * Mirrors the Firebase service helper, giving the HMS service the same PushManager and
   * StateManager instances.
   */
  private ObsalioHMService injectObsalioHMService(ObsalioHMService instance) {
    ObsalioHMService_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    ObsalioHMService_MembersInjector.injectStateManager(instance, stateManagerProvider.get());
    return instance;
  }

  private NMTokenRegisterJobService injectNMTokenRegisterJobService(
      NMTokenRegisterJobService instance) {
    // Both token-register services, job and plain, receive the same registrar instance from
    // providesNMTokenRegistrarProvider.
    NMTokenRegisterJobService_MembersInjector.injectNmTokenRegistrar(
        instance, providesNMTokenRegistrarProvider.get());
    return instance;
  }

  private NMTokenRegisterService injectNMTokenRegisterService(NMTokenRegisterService instance) {
    NMTokenRegisterService_MembersInjector.injectNmTokenRegistrar(
        instance, providesNMTokenRegistrarProvider.get());
    return instance;
  }

  private ObsalioBannerJobService injectObsalioBannerJobService(
      ObsalioBannerJobService instance) {
    // The banner job service gets the NotificationHelper view, the same instance PushManager and
    // the carousel manager hold.
    ObsalioBannerJobService_MembersInjector.injectPushManager(instance, pushManagerProvider.get());
    ObsalioBannerJobService_MembersInjector.injectHelper(
        instance, providesNotificationHelperProvider.get());
    return instance;
  }

  private ObsalioGeofenceService injectObsalioGeofenceService(
      ObsalioGeofenceService instance) {
    // The geofence service, geofence receiver, both location receivers, the boot receiver and the
    // provider receiver all get the same module-chosen location manager.
    ObsalioGeofenceService_MembersInjector.injectNMLocationManager(
        instance, provideLocationManagerProvider.get());
    return instance;
  }

  private ObsalioGeofenceReceiver injectObsalioGeofenceReceiver(
      ObsalioGeofenceReceiver instance) {
    ObsalioGeofenceReceiver_MembersInjector.injectNMLocationManager(
        instance, provideLocationManagerProvider.get());
    return instance;
  }

  private ObsalioPushBroadcastReceiver injectObsalioPushBroadcastReceiver(
      ObsalioPushBroadcastReceiver instance) {
    // The push receiver needs three collaborators: PushManager plus the CarouselBuilder and
    // NotificationHelper views, which share the helper instance with PushManager.
    ObsalioPushBroadcastReceiver_MembersInjector.injectPushManager(
        instance, pushManagerProvider.get());
    ObsalioPushBroadcastReceiver_MembersInjector.injectCarouselBuilder(
        instance, provideCarouselBuilderProvider.get());
    ObsalioPushBroadcastReceiver_MembersInjector.injectNotificationHelper(
        instance, providesNotificationHelperProvider.get());
    return instance;
  }

  private ObsalioReceiverLocationMode injectObsalioReceiverLocationMode(
      ObsalioReceiverLocationMode instance) {
    ObsalioReceiverLocationMode_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    return instance;
  }

  private ObsalioReceiverLocationProvider injectObsalioReceiverLocationProvider(
      ObsalioReceiverLocationProvider instance) {
    ObsalioReceiverLocationProvider_MembersInjector.injectLocationManager(
        instance, provideLocationManagerProvider.get());
    return instance;
  }

  private ObsalioBootReceiver injectObsalioBootReceiver(ObsalioBootReceiver instance) {
    ObsalioBootReceiver_MembersInjector.injectNMLocationManager(
        instance, provideLocationManagerProvider.get());
    return instance;
  }

  private NMProviderReceiver injectNMProviderReceiver(NMProviderReceiver instance) {
    NMProviderReceiver_MembersInjector.injectNMLocationManager(
        instance, provideLocationManagerProvider.get());
    return instance;
  }

  private ObsalioActivityWebView injectObsalioActivityWebView(
      ObsalioActivityWebView instance) {
    // The three web view activities are each given the same StateManager and RequestSender pair.
    ObsalioActivityWebView_MembersInjector.injectStateManager(instance, stateManagerProvider.get());
    ObsalioActivityWebView_MembersInjector.injectRequestSender(
        instance, requestSenderProvider.get());
    return instance;
  }

  private ObsalioActivityWebViewPopup injectObsalioActivityWebViewPopup(
      ObsalioActivityWebViewPopup instance) {
    ObsalioActivityWebViewPopup_MembersInjector.injectStateManager(
        instance, stateManagerProvider.get());
    ObsalioActivityWebViewPopup_MembersInjector.injectRequestSender(
        instance, requestSenderProvider.get());
    return instance;
  }

  private ObsalioActivityWebViewFullScreen injectObsalioActivityWebViewFullScreen(
      ObsalioActivityWebViewFullScreen instance) {
    ObsalioActivityWebViewFullScreen_MembersInjector.injectStateManager(
        instance, stateManagerProvider.get());
    ObsalioActivityWebViewFullScreen_MembersInjector.injectRequestSender(
        instance, requestSenderProvider.get());
    return instance;
  }

  private ObsalioBehaviorBroadcastReceiver injectObsalioBehaviorBroadcastReceiver(
      ObsalioBehaviorBroadcastReceiver instance) {
    // The behavior receiver gets the cached BehaviorManager, the same instance behaviorManager()
    // returns.
    ObsalioBehaviorBroadcastReceiver_MembersInjector.injectBehaviorManager(
        instance, behaviorManagerProvider.get());
    return instance;
  }

  /**
   * Holds the module between obsalioDaggerModule(...) and build(). There is no default, so the
   * module must be supplied.
   */
  static final class Builder {
    private ObsalioDaggerModule obsalioDaggerModule;

    private Builder() {
    }

    public Builder obsalioDaggerModule(ObsalioDaggerModule obsalioDaggerModule) {
      // Preconditions.checkNotNull throws NullPointerException on a null module, so the failure
      // happens here rather than inside build(). Calling this twice keeps only the second module.
      this.obsalioDaggerModule = Preconditions.checkNotNull(obsalioDaggerModule);
      return this;
    }

    public ObsalioDaggerComponent build() {
      // This throws IllegalStateException if obsalioDaggerModule(...) was never called before
      // build().
      Preconditions.checkBuilderRequirement(obsalioDaggerModule, ObsalioDaggerModule.class);
      // Each build() creates a fresh component with its own providers. Two components built this
      // way hold separate StateManager, PushManager and other instances, even when given the same
      // module.
      return new DaggerObsalioDaggerComponent(obsalioDaggerModule);
    }
  }
}
