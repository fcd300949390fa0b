/*
 * Sets up the app process at startup and then holds, for the whole process, the API clients, the
 * signed-in user and cached account responses. onCreate fixes the environment to PROD, starts
 * Firebase and Obsalio, copies the chosen environment's hosts and ids into the shared constant
 * holders, builds the network clients and finally starts Adjust with activity lifecycle
 * forwarding. The current user is read lazily from shared preferences as JSON and kept in memory,
 * and the user-type, payment-type, operator-type and customer-type helpers all work from that one
 * object. Location objects, analytics trackers and the operator API client are also made on first
 * request and then reused.
 */
package com.meltemex.gnc2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Criteria;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.oaid.AdjustOaid;
import com.canakkoca.andzu.base.AndzuApp;
import com.canakkoca.andzu.base.DaoMaster;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obsalio.Obsalio;
import com.meltemex.gnc2.model.appmodel.AppUser;
import com.meltemex.gnc2.model.appmodel.response.RemainingTLResponse;
import com.meltemex.gnc2.model.enums.UserType;
import com.meltemex.gnc2.model.loginmodel.response.ServiceLoginResponse;
import com.meltemex.gnc2.model.tapimodel.InvoicesResponse;
import com.meltemex.gnc2.model.tapimodel.PackageBalanceResponse;
import com.meltemex.gnc2.network.LoginApiService;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.network.ShtestimgApiRequest;
import com.meltemex.gnc2.network.SysabexApiRequest;
import com.meltemex.gnc2.network.UploadApiRequest;
import com.meltemex.gnc2.utils.ApplicationConstants;
import com.meltemex.gnc2.utils.Environment;
import com.meltemex.gnc2.utils.NetworkConstants;
import com.meltemex.gnc2.utils.SharedPrefsUtils;
import com.meltemex.gnc2.utils.TokenRefresh;
import com.meltemex.gnc2.utils.Utils;
import com.sysabex.dssgate.model.DGEnv;

import org.greenrobot.greendao.database.Database;

/**
 * Fields here live as long as the process and are shared by every caller of the getters below;
 * nothing is synchronized except the two analytics getters.
 */
public class GncApplication extends MultiDexApplication {

    String sessionId;
    String provider;
    LocationManager locationManager;

    /**
     * 9 * 60 * 1000 gives 540000 milliseconds, nine minutes; the (long) cast on 9 makes the
     * product long arithmetic. The field is public, static and not final, so any code can change
     * it at run time.
     */
    public static long TOKEN_EXPIRE_TIME = (long) 9 * 60 * 1000;

    private static final String TWITTER_KEY = "YOUR_TWITTER_KEY";
    private static final String TWITTER_SECRET = "YOUR_TWITTER_SECRET";

    private Tracker mTracker;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set to PROD in the constructor and again by initEnv; prepareEnv switches on it to pick the
     * host and id set.
     */
    private Environment currentEnv;

    private LoginApiService loginApiService;
    private NetworkService networkService;
    private ShtestimgApiRequest shtestimgApiService;
    private SysabexApiRequest sysabexApiService;
    private UploadApiRequest uploadService;
    private UploadApiRequest uploadServiceBySysabex;
    private String deeplinkUri;
    ServiceLoginResponse serviceLoginResponse;

    long tokenTimeMillis;

    public GncApplication() {
        super();
        currentEnv = Environment.PROD;
    }

    AppUser user;

    @Override
    public void onCreate() {
        super.onCreate();
        // initEnv has to come before prepareEnv, because prepareEnv chooses its branch from
        // currentEnv.
        initEnv();
        FirebaseApp.initializeApp(this);
        // initObsalio writes the PROD Obsalio key and project number and starts Obsalio with them
        // before prepareEnv runs, so in STB or PRP the TEST values prepareEnv writes later change
        // the constants but not what Obsalio was started with.
        initObsalio();
        prepareEnv();

        // The clients are built after prepareEnv, so any constant they read while being
        // constructed already holds the chosen environment's value.
        networkService = new NetworkService(this);
        loginApiService = new LoginApiService(this);
        shtestimgApiService = new ShtestimgApiRequest(this);
        // uploadService is built without a context and uploadServiceBySysabex with this
        // application; each is handed out by its own getter.
        uploadService = new UploadApiRequest();
        uploadServiceBySysabex = new UploadApiRequest(this);

        // Adjust starts last; its app token comes from ApplicationConstants, which prepareEnv does
        // not change.
        initAdjust();
    }

    /**
     * Copies one environment's host and ids into the shared constant holders. STB and PRP share
     * the TEST Obsalio, project-number, BICEVAP and auth values and differ only in host,
     * fast-login app id and DGEnv. PROD and any unlisted value take the PROD set.
     */
    private void prepareEnv() {
        switch (currentEnv) {
            case STB:
                NetworkConstants.INSTANCE.setBASE_URL(NetworkConstants.INSTANCE.getHOST_STB());
                ApplicationConstants.INSTANCE.setSYSABEX_FASTLOGIN_APPID(ApplicationConstants.INSTANCE.getSYSABEX_FASTLOGIN_APPID_STB());
                ApplicationConstants.INSTANCE.setSYSABEX_FASTLOGIN_ENV(DGEnv.TEST);
                ApplicationConstants.INSTANCE.setOBSALIO_API_KEY(ApplicationConstants.INSTANCE.getOBSALIO_API_KEY_TEST());
                ApplicationConstants.INSTANCE.setGOOGLE_PROJECT_NUMBER(ApplicationConstants.INSTANCE.getGOOGLE_PROJECT_NUMBER_TEST());
                ApplicationConstants.INSTANCE.setBICEVAP_ENV(ApplicationConstants.INSTANCE.getBICEVAP_ENV_TEST());
                ApplicationConstants.INSTANCE.setAUTH_SERVICE_APP_ID(ApplicationConstants.INSTANCE.getAUTH_SERVICE_APP_ID_TEST());
                break;
            case PRP:
                NetworkConstants.INSTANCE.setBASE_URL(NetworkConstants.INSTANCE.getHOST_PRP());
                ApplicationConstants.INSTANCE.setSYSABEX_FASTLOGIN_APPID(ApplicationConstants.INSTANCE.getSYSABEX_FASTLOGIN_APPID_PRP());
                ApplicationConstants.INSTANCE.setSYSABEX_FASTLOGIN_ENV(DGEnv.PRP);
                ApplicationConstants.INSTANCE.setOBSALIO_API_KEY(ApplicationConstants.INSTANCE.getOBSALIO_API_KEY_TEST());
                ApplicationConstants.INSTANCE.setGOOGLE_PROJECT_NUMBER(ApplicationConstants.INSTANCE.getGOOGLE_PROJECT_NUMBER_TEST());
                ApplicationConstants.INSTANCE.setBICEVAP_ENV(ApplicationConstants.INSTANCE.getBICEVAP_ENV_TEST());
                ApplicationConstants.INSTANCE.setAUTH_SERVICE_APP_ID(ApplicationConstants.INSTANCE.getAUTH_SERVICE_APP_ID_TEST());
                break;

            case PROD:
            default:
                NetworkConstants.INSTANCE.setBASE_URL(NetworkConstants.INSTANCE.getHOST_PROD());
                ApplicationConstants.INSTANCE.setSYSABEX_FASTLOGIN_APPID(ApplicationConstants.INSTANCE.getSYSABEX_FASTLOGIN_APPID_PROD());
                ApplicationConstants.INSTANCE.setSYSABEX_FASTLOGIN_ENV(DGEnv.PROD);
                ApplicationConstants.INSTANCE.setOBSALIO_API_KEY(ApplicationConstants.INSTANCE.getOBSALIO_API_KEY_PROD());
                ApplicationConstants.INSTANCE.setGOOGLE_PROJECT_NUMBER(ApplicationConstants.INSTANCE.getGOOGLE_PROJECT_NUMBER_PROD());
                ApplicationConstants.INSTANCE.setBICEVAP_ENV(ApplicationConstants.INSTANCE.getBICEVAP_ENV_PROD());
                ApplicationConstants.INSTANCE.setAUTH_SERVICE_APP_ID(ApplicationConstants.INSTANCE.getAUTH_SERVICE_APP_ID_PROD());
                break;
        }
    }

    /**
     * Fixes the Obsalio key, project number and Huawei app id to their PROD values, then passes
     * the project number, Huawei app id and API key, in that order, to Obsalio's two-provider
     * initialisation.
     */
    private void initObsalio() {
        ApplicationConstants.INSTANCE.setOBSALIO_API_KEY(ApplicationConstants.INSTANCE.getOBSALIO_API_KEY_PROD());
        ApplicationConstants.INSTANCE.setGOOGLE_PROJECT_NUMBER(ApplicationConstants.INSTANCE.getGOOGLE_PROJECT_NUMBER_PROD());
        ApplicationConstants.INSTANCE.setHUAWEI_APP_ID(ApplicationConstants.INSTANCE.getHUAWEI_APP_ID_PROD());
        Obsalio.initForBothProviders(getApplicationContext(), ApplicationConstants.INSTANCE.getGOOGLE_PROJECT_NUMBER(), ApplicationConstants.INSTANCE.getHUAWEI_APP_ID(), ApplicationConstants.INSTANCE.getOBSALIO_API_KEY());
    }

    /**
     * Opens or creates a writable greenDAO database named andzu-db and hands a new session on it
     * to AndzuApp. The greenDAO dev helper drops and recreates every table on a schema upgrade, so
     * data kept there does not survive one.
     */
    private void initAndzu() {
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(this, "andzu-db");
        Database db = devOpenHelper.getWritableDb();
        AndzuApp.init(this, new DaoMaster(db).newSession());
    }

    private void initAdjust() {
        String appToken = ApplicationConstants.INSTANCE.getADJUST_APP_TOKEN();
        // The Adjust environment is the literal "production" whatever currentEnv holds.
        AdjustConfig config = new AdjustConfig(this, appToken, "production");

        // SUPRESS is the Adjust SDK's own spelling of this level; it silences the SDK's logging.
        config.setLogLevel(LogLevel.SUPRESS);
        // OAID reading is switched on before Adjust.onCreate gets the config.
        AdjustOaid.readOaid(this);
        Adjust.onCreate(config);
        // Registered after Adjust.onCreate so every activity's resume and pause reaches the SDK.
        registerActivityLifecycleCallbacks(new AdjustLifecycleCallbacks());
    }

    /**
     * Only resume and pause are forwarded to Adjust; the other five callbacks are deliberately
     * empty.
     */
    private static final class AdjustLifecycleCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityResumed(Activity activity) {
            Adjust.onResume();
        }

        @Override
        public void onActivityPaused(Activity activity) {
            Adjust.onPause();
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }
    }

    public String getProvider() {

        // A null result is not remembered, so while no provider is enabled each call asks the
        // LocationManager again.
        if (provider == null) {
            Criteria criteria = new Criteria();
            // An empty Criteria puts no requirement on the provider, and true limits the choice to
            // enabled providers; the call returns null when none is enabled.
            provider = getLocationManager().getBestProvider(criteria, true);
        }
        return provider;
    }

    public LocationManager getLocationManager() {

        // The system service is fetched once and reused on every later call.
        if (locationManager == null) {
            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        }
        return locationManager;
    }

    public Environment getCurrentEnv() {
        return currentEnv;
    }

    private void initEnv() {
        currentEnv = Environment.PROD;
    }

    public NetworkService getNetworkService() {
        return networkService;
    }

    public LoginApiService getLoginApiService() {
        return loginApiService;
    }

    public UploadApiRequest getUploadService() {
        return uploadService;
    }

    public UploadApiRequest getUploadServiceBySysabex() {
        return uploadServiceBySysabex;
    }

    /**
     * Gets the default {@link Tracker} for this {@link Application}.
     *
     * @return tracker
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            mTracker = analytics.newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }

    /**
     * Gets the FirebaseAnalytics for this {@link Application}.
     *
     * @return FirebaseAnalytics
     */
    synchronized public FirebaseAnalytics getFirebaseAnalytics() {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        return mFirebaseAnalytics;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after the base context is attached and before onCreate, so secondary dex classes
        // are available once startup code runs.
        MultiDex.install(this);
    }

    /**
     * With no stored user this is ANON. The type must match "SYSABEX" and the payment type must
     * match "POSTPAID" or "PREPAID", ignoring case, for the two paid types. Every other
     * combination, including a null payment type, is NON_SYSABEX. getType() is dereferenced
     * directly, so a stored user is expected to carry a type.
     */
    public UserType getUserType() {
        AppUser appUser = getCurrentUser();
        if (appUser == null) {
            return UserType.ANON;
        }
        else if (appUser.getType().equalsIgnoreCase("SYSABEX") && appUser.getPaymentType() != null && appUser.getPaymentType().equalsIgnoreCase("POSTPAID")) {
            return UserType.POSTPAID;
        }
        else if (appUser.getType().equalsIgnoreCase("SYSABEX") && appUser.getPaymentType() != null && appUser.getPaymentType().equalsIgnoreCase("PREPAID")) {
            return UserType.PREPAID;
        }else {
            return UserType.NON_SYSABEX;
        }
    }


    /**
     * False with no stored user or a null customer type; otherwise true only for "CORPORATE",
     * ignoring case.
     */
    public boolean isCoorporate(){
        AppUser appUser = getCurrentUser();
        if (appUser == null) {
            return false;
        } else {
            return appUser.getCustomerType() != null && appUser.getCustomerType().equalsIgnoreCase("CORPORATE");
        }

    }
    /**
     * Same rule as isCoorporate, matching "INDIVIDUAL" instead; used only by getUserCustomerType.
     */
    private boolean isIndividual(){
        AppUser appUser = getCurrentUser();
        if (appUser == null) {
            return false;
        } else {
            return appUser.getCustomerType() != null && appUser.getCustomerType().equalsIgnoreCase("INDIVIDUAL");
        }
    }


    /**
     * Three timestamps that callers read and write through plain getters and setters; this class
     * never compares them, so callers decide what they mean and which unit they use.
     */
    private long tempRemainingTLTime;
    private long tempPackageBalanceTime;
    private long tempInvoicesTime;


    public long getTempRemainingTLTime() {
        return tempRemainingTLTime;
    }

    public void setTempRemainingTLTime(long tempRemainingTLTime) {
        this.tempRemainingTLTime = tempRemainingTLTime;
    }

    public String getDeeplinkUri() {
        return deeplinkUri;
    }

    public void setDeeplinkUri(String deeplinkUri) {
        this.deeplinkUri = deeplinkUri;
    }

    public long getTempPackageBalanceTime() {
        return tempPackageBalanceTime;
    }

    public void setTempPackageBalanceTime(long tempPackageBalanceTime) {
        this.tempPackageBalanceTime = tempPackageBalanceTime;
    }

    public long getTempInvoicesTime() {
        return tempInvoicesTime;
    }

    public void setTempInvoicesTime(long tempInvoicesTime) {
        this.tempInvoicesTime = tempInvoicesTime;
    }

    /**
     * The three cached responses are kept only in memory and start as null; unlike the user they
     * are never written to preferences, so they are gone when the process ends.
     */
    InvoicesResponse invoicesResponse;

    public InvoicesResponse getInvoicesResponse() {
        return invoicesResponse;
    }

    public void setInvoicesResponse(InvoicesResponse invoicesResponse) {
        this.invoicesResponse = invoicesResponse;
    }


    RemainingTLResponse remaining;

    public RemainingTLResponse getRemaining() {
        return remaining;
    }

    public void setRemaining(RemainingTLResponse remaining) {
        this.remaining = remaining;
    }

    PackageBalanceResponse packageBalanceResponse;

    public PackageBalanceResponse getPackageBalanceResponse() {
        return packageBalanceResponse;
    }

    public void setPackageBalanceResponse(PackageBalanceResponse packageBalanceResponse) {
        this.packageBalanceResponse = packageBalanceResponse;
    }

    /**
     * The in-memory user wins; preferences are read only while the field is null.
     */
    public AppUser getCurrentUser() {
        if (user != null) {
            return user;
        }
        String userString = SharedPrefsUtils.getAppUser(this);
        // If this gives null the field stays null, so the next call reads preferences again, and
        // callers such as getUserType then report ANON.
        user = (AppUser) Utils.getObjectFromJson(userString, AppUser.class);
        return user;
    }

    public String getConnectionType() {
        // Only the Wi-Fi network is checked. A connected Wi-Fi gives "Wifi"; anything else,
        // including no connection at all, gives "Cellular".
        ConnectivityManager manager = (ConnectivityManager)getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (mWifi != null && mWifi.isConnected()) {
            return "Wifi";
        } else {
            return "Cellular";
        }
    }

    public String getUserOperatorType() {
        // getUserType never returns null, so the result is always "Sysabex", "Non Sysabex" or
        // "Anon" and never the empty string.
        String operatorType = (getUserType() != null) ? (getUserType() == UserType.POSTPAID || getUserType() == UserType.PREPAID) ? "Sysabex" : getUserType() == UserType.NON_SYSABEX ? "Non Sysabex" : "Anon" : "";
        return operatorType;
    }

    public String getUserPaymentType() {
        String paymentType = "";
        AppUser appUser = getCurrentUser();
        if (appUser != null) {
            // Unlike getUserType this ignores the user's type: a user of type "OTHER" with payment
            // type "postpaid" gets "PostPaid" here but NON_SYSABEX there. Any other payment type,
            // or none, leaves the empty string.
            if (getCurrentUser().getPaymentType() != null && getCurrentUser().getPaymentType().equalsIgnoreCase("POSTPAID")) {
                paymentType = "PostPaid";
            } else if (getCurrentUser().getPaymentType() != null && getCurrentUser().getPaymentType().equalsIgnoreCase("PREPAID")) {
                paymentType = "Prepaid";
            }
        }
        return paymentType;
    }

    public String getUserCustomerType() {
        String customerType;
        // Corporate is tested first, so a user is never labelled "Individual" when the corporate
        // test passes; with no user or another customer type the result is the empty string.
        customerType = (isCoorporate()) ? "Corporate" : (isIndividual()) ? "Individual" : "";
        return customerType;
    }

    public String getToken() {
        AppUser appUser = getCurrentUser();
        if (appUser != null) {
            // The login SDK token of the stored user, or null when no user is stored.
            return appUser.getLoginSDKToken();
        } else {
            return null;
        }
    }

    public void tokenRefresh(TokenRefresh tokenRefresh) {
        String token = getToken();
        // With no user or no token the callback is simply not called, and the caller gets no other
        // sign of that.
        if (token != null) {
            tokenRefresh.tokenRefresh(token);
        }
    }

    /**
     * Preferences are written before the in-memory copy, so getCurrentUser returns this user now and
     * reloads it from storage after a restart.
     */
    public void setUser(AppUser user) {
        SharedPrefsUtils.saveAppUser(this, Utils.getJsonObject(user));
        this.user = user;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * Held only in memory; null until setServiceLoginResponse is called in this process.
     */
    public ServiceLoginResponse getServiceLoginResponse() {
        return serviceLoginResponse;
    }

    public void setServiceLoginResponse(ServiceLoginResponse serviceLoginResponse) {
        this.serviceLoginResponse = serviceLoginResponse;
    }

    public ShtestimgApiRequest getShtestimgApiService() {
        return shtestimgApiService;
    }

    /** The operator API client (web chat token), made on first use. */
    public SysabexApiRequest getSysabexApiService() {
        if (sysabexApiService == null) {
            sysabexApiService = new SysabexApiRequest(this);
        }
        return sysabexApiService;
    }
}
