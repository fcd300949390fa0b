/*
 * Maps the SDK's interfaces to concrete implementations for a Dagger object graph, and also
 * exposes the Context given at construction and three named Gson instances. Most @Provides methods
 * take the implementation as a parameter that Dagger builds and return it unchanged under the
 * interface type. Every binding is @Singleton, so a singleton-scoped component keeps one instance
 * per binding. The token registrar and the location manager are chosen at runtime, and both
 * candidates come in as Provider objects.
 */
package com.obsalio;

import android.content.Context;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Provider;
import javax.inject.Singleton;

@dagger.Module
class ObsalioDaggerModule {

    /**
     * Set once by the constructor and returned unchanged by provideContext. Nothing here checks it
     * for null, so a null only fails when the Context is first requested through the factory's
     * null check.
     */
    private Context context;

    ObsalioDaggerModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    @Named("gson")
    Gson provideGson() {
        return GsonUtil.gson();
    }

    @Provides
    @Singleton
    @Named("gsonForStorage")
    Gson provideGsonForStorage() {
        return GsonUtil.gsonForStorage();
    }

    @Provides
    @Singleton
    @Named("gsonForOutGoing")
    Gson provideGsonForOutGoing() {
        // Calls the same GsonUtil.gson() as the "gson" binding, but as its own named singleton.
        // Whether both names end up sharing one object depends on what GsonUtil.gson() returns.
        return GsonUtil.gson();
    }

    @Provides
    @Singleton
    Storage provideStorage(SharedPreferencesStorage sharedPreferencesStorage) {
        return sharedPreferencesStorage;
    }

    @Provides
    @Singleton
    PersistenceAdapter providePersistenceAdapter(SQLitePersistenceAdapter sqLitePersistenceAdapter) {
        return sqLitePersistenceAdapter;
    }

    @Provides
    @Singleton
    PersistenceConfigAdapter providePersistenceConfigAdapter(SQLitePersistenceConfigAdapter sqLitePersistenceConfigAdapter) {
        return sqLitePersistenceConfigAdapter;
    }

    @Provides
    @Singleton
    EventSender provideRequestSender(RequestSender requestSender) {
        return requestSender;
    }

    /**
     * The Obsalio instance serves as the network response listener, so NetworkManager's callbacks
     * reach Obsalio.
     */
    @Provides
    @Singleton
    NetworkManager.OnNetworkResponseListener provideNetworkResponseListener(Obsalio obsalio) {
        return obsalio;
    }

    @Provides
    @Singleton
    NetworkRequester provideNetworkManager(NetworkManager networkManager) {
        return networkManager;
    }

    @Provides
    @Singleton
    NetworkAdapter provideVolleyNetworkAdapter(VolleyNetworkAdapter volleyNetworkAdapter) {
        return volleyNetworkAdapter;
    }

    @Provides
    @Singleton
    InAppMessageProvider provideInAppMessageProvider(InAppMessageManager inAppMessageManager) {
        return inAppMessageManager;
    }

    @Provides
    @Singleton
    ActionPerformer provideActionPerformer(ActionManager actionManager) {
        return actionManager;
    }

    @Provides
    @Singleton
    CarouselBuilder provideCarouselBuilder(CarouselPushManager carouselPushManager) {
        return carouselPushManager;
    }

    @Provides
    @Singleton
    ImageFetcher providesImageFetcher(PushImageFetcher pushImageFetcher) {
        return pushImageFetcher;
    }

    @Provides
    @Singleton
    NotificationHelper providesNotificationHelper(ObsalioNotificationHelper obsalioNotificationHelper) {
        return obsalioNotificationHelper;
    }

    /**
     * Firebase's registrar where Firebase Cloud Messaging is part of the app, else the HMS one.
     */
    @Provides
    @Singleton
    NMTokenRegistrar providesNMTokenRegistrar(Provider<HMSTokenRegistrar> hmsTokenRegistrar, Provider<FBTokenRegistrar> fbTokenRegistrar) {
        // Only the chosen Provider has get() called, so this method does not build the other
        // registrar or its dependencies.
        return isClassAvailable("com.google.firebase.messaging.FirebaseMessaging") ? fbTokenRegistrar.get() : hmsTokenRegistrar.get();
    }

    /**
     * Play services' location where it is part of the app, else the HMS one.
     */
    @Provides
    @Singleton
    NMLocationManager provideLocationManager(Context context, Provider<GMSLocationManager> gmsLocationManager, Provider<HMSLocationManager> hmsLocationManager) {
        return ObsalioUtils.isLocationLibraryAvailable() ? gmsLocationManager.get() : hmsLocationManager.get();
    }

    private static boolean isClassAvailable(String className) {
        try {
            // Class.forName(String) also runs the class's static initialisation. A
            // ClassNotFoundException or any other Exception gives false, but an Error such as
            // NoClassDefFoundError is not caught.
            Class.forName(className);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
