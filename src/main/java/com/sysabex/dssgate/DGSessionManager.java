/*
 * Keeps process-wide login session state in one lazily created instance. That state covers
 * in-memory cookies, app configuration, theme, language, app id, the selected context and two
 * Retrofit services. initDGService saves the theme to shared preferences and builds the main API
 * client, while getAnalyticsService builds the analytics client on first use. Both clients send a
 * user agent built from the system agent, the app id and a unique id. saveState and restoreState
 * copy the fields to and from a Bundle, and the API service is rebuilt on restore rather than
 * saved. clearCookies empties selected login cookies in the WebView cookie store and resets the
 * context list and the AppConfig instance.
 */
package com.sysabex.dssgate;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import app.core.AccountHelper;
import app.core.AppConfig;
import app.net.BaseUrlInterceptor;
import app.net.ServerUrls;
import app.net.SessionCookieInterceptor;
import app.net.SetCookieInterceptor;
import app.net.UserAgentInterceptor;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sysabex.dssgate.client.dto.response.ContextUrlAppIdContext;
import com.sysabex.dssgate.client.dto.response.GetAppConfigResponseDto;
import com.sysabex.dssgate.client.model.DGLanguage;
import com.sysabex.dssgate.client.model.RegionCode;
import com.sysabex.dssgate.model.DGEnv;
import com.sysabex.dssgate.service.DGService;
import com.sysabex.dssgate.service.GoogleAnalyticsService;

import java.io.IOException;
import java.net.CookiePolicy;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public final class DGSessionManager {

    /**
     * Shared through getInstance, which creates it on first use with a default theme.
     */
    public static DGSessionManager instance;
    /**
     * Cookie strings kept in memory. They are saved and restored through the Bundle and emptied by
     * clearCookies.
     */
    public HashSet<String> cookies = new HashSet<>();
    /**
     * Null until initDGService builds it. restoreState rebuilds it only when the saved flag says
     * one existed.
     */
    public DGService dgService;
    public DGEnv env;
    public GetAppConfigResponseDto appConfig;
    /**
     * Starts as an empty context. selectContext replaces it and clearCookies sets it to null.
     */
    public ContextUrlAppIdContext contextList = new ContextUrlAppIdContext();
    public DGTheme theme;
    public String language;
    /**
     * Boxed, so null means unset. saveState writes it only when non-null, and getUserAgent prints
     * a null value as "null".
     */
    public Integer appId;
    /**
     * Null means unset, and in that case saveState leaves it out of the Bundle.
     */
    public Boolean autoLoginOnly;
    public Boolean darkMode = false;
    /**
     * Saved and restored with the state. getUserAgent reads the unique id from AccountHelper, not
     * from this field.
     */
    public String uniqueId;
    public GoogleAnalyticsService googleAnalyticsService;

    /**
     * The first call also gives the instance a default theme. Because of that, the preference
     * lookup in getTheme runs only after theme has been set to null, for example by restoreState.
     */
    public static DGSessionManager getInstance() {
        if (instance == null) {
            instance = new DGSessionManager();
            instance.theme = new DGTheme.Builder().build();
        }

        return instance;
    }

    // Clears the mcrm, openTab and email cookies of a domain whose cookies contain a DGSession entry.
    public static void clearLoginCookies(CookieManager cookieManager, String cookieString, String domain) {
        // A null value or one without ';' becomes ";", which splits into an empty array, so
        // nothing is cleared. A lone cookie with no ';', such as "DGSession=x", is therefore
        // treated the same way.
        if (cookieString == null || !cookieString.contains(";")) {
            cookieString = ";";
        }
        String[] cookies = cookieString.split(";");
        String cookie = null;
        for (String c : cookies) {
            // Only the presence of a DGSession entry matters. The match is a substring test, and
            // cookie serves only as a found flag.
            if (c.contains("DGSession")) {
                cookie = c;
                break;
            }
        }
        if (cookie != null) {
            // These are substring checks over the whole string. For example, "DGSession=a; mcrm=b"
            // makes setCookie(domain, "mcrm=") run, which sets mcrm to an empty value.
            if (cookieString.contains("mcrm")) {
                cookieManager.setCookie(domain, "mcrm=");
            }
            if (cookieString.contains("openTab")) {
                cookieManager.setCookie(domain, "openTab=");
            }
            if (cookieString.contains("email")) {
                cookieManager.setCookie(domain, "email=");
            }
        }
    }

    /**
     * Builds a string such as "<agent> Mobile  ;App=Digital Gate (...), AppID(7); UniqueId=(u); ".
     * " Mobile " is appended only when the system agent lacks "mobile" in any letter case.
     */
    public static String getUserAgent(Context context) {

        StringBuilder userAgentBuilder = new StringBuilder();
        userAgentBuilder.append(System.getProperty("http.agent"));
        String userAgent = userAgentBuilder.toString();
        if (!userAgent.toLowerCase(Locale.ENGLISH).contains("mobile")) {
            userAgentBuilder = new StringBuilder();
            userAgentBuilder.append(userAgent).append(" Mobile ");
        }
        userAgentBuilder.append(" ;App=Digital Gate (2.0.15), AppID(");
        DGSessionManager dgSessionManager = getInstance();

        userAgentBuilder.append(dgSessionManager.appId);
        userAgentBuilder.append("); UniqueId=(");
        userAgentBuilder.append(AccountHelper.getUniqueId(context));
        userAgentBuilder.append("); ");
        return userAgentBuilder.toString();
    }

    /**
     * The JSON stored under "dgTheme" is read only while theme is null. A null context, a missing
     * or empty value, or JSON that fails to parse each yields the default theme, and whichever
     * theme results is kept for later calls.
     */
    public final DGTheme getTheme(Context context) {
        if (theme == null) {
            SharedPreferences sharedPref = null;
            String dgThemeString = null;
            if (context != null) {
                sharedPref = context.getSharedPreferences("DIGITAL_GATE_PREFERENCES", Context.MODE_PRIVATE);
                dgThemeString = sharedPref.getString("dgTheme", null);
            }
            if (TextUtils.isEmpty(dgThemeString)) {
                theme = new DGTheme.Builder().build();
            } else {
                DGTheme restoredTheme = null;
                final ObjectMapper mapper = new ObjectMapper();
                try {
                    restoredTheme = mapper.readValue(dgThemeString, DGTheme.class);
                } catch (IOException e) {
                    // an unreadable stored theme falls back to the default theme
                }
                theme = (restoredTheme != null) ? restoredTheme : new DGTheme.Builder().build();
            }
        }
        return theme;
    }

    /**
     * Keys match those read in restoreState. The service itself is not stored, only a flag saying
     * whether it existed. Because appId and autoLoginOnly are written only when non-null, a later
     * restore leaves those fields unchanged when they were unset.
     */
    public final void saveState(final Bundle outState) {
        outState.putSerializable("bundle.key.login.app.config", appConfig);
        outState.putString("bundle.key.login.app.lang", language);
        outState.putSerializable("bundle.key.login.cookies", cookies);
        outState.putParcelable("bundle.key.login.theme", theme);
        if (appId != null) {
            outState.putInt("bundle.key.login.app.id", appId);
        }
        outState.putBoolean("bundle.key.login.dgservice.flag", dgService != null);
        outState.putSerializable("bundle.key.login.context.list", contextList);
        outState.putSerializable("bundle.key.login.env", env);
        outState.putString("bundle.key.login.unique.id", uniqueId);
        if (autoLoginOnly != null) {
            outState.putBoolean("bundle.key.login.auto.login.only", autoLoginOnly);
        }
        outState.putBoolean("bundle.key.login.dark.mode", darkMode);
    }

    public final void restoreState(
            final Bundle savedInstanceState, Context context) {
        // A null Bundle, as on a first start, leaves every field untouched.
        if (savedInstanceState == null) {
            return;
        }
        if (savedInstanceState.containsKey("bundle.key.login.app.config")) {
            appConfig = (GetAppConfigResponseDto) savedInstanceState.getSerializable("bundle.key.login.app.config");
        }
        if (savedInstanceState.containsKey("bundle.key.login.app.lang")) {
            language = savedInstanceState.getString("bundle.key.login.app.lang");
        }
        if (savedInstanceState.containsKey("bundle.key.login.cookies")) {
            cookies = (HashSet<String>) savedInstanceState.getSerializable("bundle.key.login.cookies");
        }
        if (savedInstanceState.containsKey("bundle.key.login.theme")) {
            theme = (DGTheme) savedInstanceState.getParcelable("bundle.key.login.theme");
        }
        if (savedInstanceState.containsKey("bundle.key.login.app.id")) {
            appId = savedInstanceState.getInt("bundle.key.login.app.id");
        }
        if (savedInstanceState.containsKey("bundle.key.login.dark.mode")) {
            darkMode = savedInstanceState.getBoolean("bundle.key.login.dark.mode", false);
        }
        // Theme and app id are restored before the service is rebuilt, because initDGService saves
        // the current theme and its user agent reads appId.
        if (savedInstanceState.getBoolean("bundle.key.login.dgservice.flag", false)) {
            initDGService(context);
        }
        if (savedInstanceState.containsKey("bundle.key.login.context.list")) {
            contextList = ((ContextUrlAppIdContext) savedInstanceState.getSerializable("bundle.key.login.context.list"));

        }
        if (savedInstanceState.containsKey("bundle.key.login.env")) {
            env = (DGEnv) savedInstanceState.getSerializable("bundle.key.login.env");

        }

        if (savedInstanceState.containsKey("bundle.key.login.unique.id")) {
            uniqueId =
                    savedInstanceState.getString("bundle.key.login.unique.id");
        }
        if (savedInstanceState.containsKey("bundle.key.login.auto.login.only")) {
            autoLoginOnly = savedInstanceState.getBoolean("bundle.key.login.auto.login.only");
        }


    }

    /**
     * Takes the first entry whose app id equals the current appId. With no match, or with an empty
     * list, contextList keeps its previous value.
     */
    public final void selectContext(List<ContextUrlAppIdContext> contextUrlAppIdContextList) {
        for (ContextUrlAppIdContext contextUrlAppIdContext : contextUrlAppIdContextList) {
            if (contextUrlAppIdContext.getAppId().equals(getInstance().appId)) {
                contextList = contextUrlAppIdContext;
                break;
            }
        }

    }

    /**
     * Double-checked lazy creation under the class lock. While no client exists yet, a null
     * context makes this return null instead of building one.
     */
    public final GoogleAnalyticsService getAnalyticsService(Context context) {

        if (googleAnalyticsService == null) {
            synchronized (DGSessionManager.class) {
                if (googleAnalyticsService == null) {
                    if (context == null) {
                        return null;
                    } else {
                        initAnalytics(context);
                    }
                }
            }
        }

        return googleAnalyticsService;

    }

    /**
     * The theme is saved as JSON under "dgTheme" so that getTheme can restore it whenever theme is
     * null. A serialization failure or a null context skips only that write, and the client is
     * still built.
     */
    public final void initDGService(final Context context) {

        final DGTheme theme = getInstance().getTheme(context);
        DGTheme validTheme = (theme != null) ? theme : new DGTheme.Builder().build();

        boolean valid = true;
        String themeSerialized = null;
        ObjectMapper mapper = new ObjectMapper();
        try {
            themeSerialized = mapper.writeValueAsString(validTheme);
        } catch (JsonProcessingException e) {
            valid = false;
        }
        if (valid && (context != null)) {
            SharedPreferences sharedPref = context.getSharedPreferences("DIGITAL_GATE_PREFERENCES", Context.MODE_PRIVATE);
            SharedPreferences.Editor sharedPrefEditor = sharedPref.edit();
            sharedPrefEditor.putString("dgTheme", themeSerialized);
            sharedPrefEditor.apply();
        }

        // Timeouts are 10 seconds to connect and 20 seconds for each read and each write.
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(10, TimeUnit.SECONDS);
        client.readTimeout(20, TimeUnit.SECONDS);
        client.writeTimeout(20, TimeUnit.SECONDS);

        // OkHttp calls these application interceptors in the order they are added.
        client.addInterceptor(new SessionCookieInterceptor());
        client.addInterceptor(new SetCookieInterceptor());
        client.addInterceptor(new UserAgentInterceptor(getUserAgent(context)));
        client.addInterceptor(new BaseUrlInterceptor());

        java.net.CookieManager cookieHandler = new java.net.CookieManager();
        cookieHandler.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieSyncManager.createInstance(context);
        }

        ObjectMapper objectMapper = new ObjectMapper();
        // Unknown JSON fields are skipped instead of failing the parse of a response.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        JacksonConverterFactory factory = JacksonConverterFactory.create(objectMapper);

        // Callbacks update the screens, so they run on the main thread. Retrofit picks that thread
        // by itself only where it recognises a Dalvik VM.
        Handler mainThread = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrls.getStaticUrl()).client(client.build()).
                addConverterFactory(factory).callbackExecutor(mainThread::post).
                build();
        dgService = retrofit.create(DGService.class);
    }


    /**
     * Empties the in-memory set, then empties the mcrm, openTab and email cookies for the static
     * and web app URLs, each only where that URL's cookies contain a DGSession entry.
     */
    public final void clearCookies(Context context) {

        if (context != null) {
            DGSessionManager sessionManager = getInstance();
            if (sessionManager.cookies == null) {
                sessionManager.cookies = new HashSet<>();
            }
            // The clear holds the set's own monitor, which keeps out only other code that
            // synchronizes on the same set.
            synchronized (sessionManager.cookies) { sessionManager.cookies.clear(); }

            // Cookies are read before any are cleared, because clearLoginCookies decides from
            // these values.
            String oldCookies = CookieManager.getInstance().getCookie(ServerUrls.getStaticUrl());
            String oldCookies1 = CookieManager.getInstance().getCookie(ServerUrls.getWebAppUrl());

            CookieManager.getInstance().getCookie(ServerUrls.getWebAppUrl().concat("weblogin"));

            final String cookieArr[] = new String[3];
            cookieArr[0] = ServerUrls.getStaticUrl();
            cookieArr[1] = ServerUrls.getWebAppUrl();
            cookieArr[2] = ServerUrls.getWebAppUrl() + "/";


            CookieManager cookieManager = CookieManager.getInstance();
            // From API 22 (LOLLIPOP_MR1) on, the changes are written with flush. Older releases
            // wrap the same updates in a CookieSyncManager start, stop and sync.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                clearLoginCookies(cookieManager, oldCookies, cookieArr[0]);
                clearLoginCookies(cookieManager, oldCookies1, cookieArr[1]);
                cookieManager.flush();
            } else {
                CookieSyncManager cookieSyncManager =
                        CookieSyncManager.createInstance(context);
                cookieSyncManager.startSync();
                clearLoginCookies(cookieManager, oldCookies, cookieArr[0]);
                clearLoginCookies(cookieManager, oldCookies1, cookieArr[1]);
                cookieSyncManager.stopSync();
                cookieSyncManager.sync();
            }

        }
        // These resets run even when context is null and no cookie was touched.
        contextList = null;
        AppConfig.instance = null;
    }

    /**
     * A null or empty language falls back to the string form of DGLanguage.TR.
     */
    public final String getLanguage() {
        return (this.language == null || this.language.isEmpty()) ? DGLanguage.TR.toString() : this.language;
    }

    /**
     * Builds a separate client for the analytics base URL with only the user-agent interceptor, so
     * none of the cookie or base-URL interceptors apply. No callback executor is set here, unlike
     * in initDGService.
     */
    public final void initAnalytics(final Context context) {

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.connectTimeout(10, TimeUnit.SECONDS);
        client.readTimeout(20, TimeUnit.SECONDS);
        client.writeTimeout(20, TimeUnit.SECONDS);

        client.addInterceptor(new UserAgentInterceptor(getUserAgent(context)));

        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        JacksonConverterFactory factory = JacksonConverterFactory.create(objectMapper);

        Retrofit retrofit = new Retrofit.Builder().baseUrl(ServerUrls.getAnalyticsUrl()).client(client.build()).
                addConverterFactory(factory).
                build();
        googleAnalyticsService = retrofit.create(GoogleAnalyticsService.class);
    }

    /**
     * Requires appConfig to be set. Returns the first region whose id matches the configured
     * default. Otherwise it builds a new fallback region with code "+90" and ISO code "TR" on
     * every call.
     */
    public final RegionCode getDefaultRegion() {

        for (RegionCode region : appConfig.getRegionCodeList()) {
            if (region.getId() == appConfig.getDefaultRegion()) {
                return region;
            }

        }
        RegionCode regionCode = new RegionCode();
        regionCode.setRegionCode("+90");
        regionCode.setCountryName("T\u00fcrkiye");
        regionCode.setCountryIsoCode("TR");
        return regionCode;
    }
}
