package app.core;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.dto.base.BaseResponseDto;

import java.util.Locale;
import java.util.UUID;

/**
 * What the login SDK keeps about this device and its user, in the DIGITAL_GATE_PREFERENCES
 * preferences: the remember-me client secret, the install's unique id and the web login cookies.
 */
public final class AccountHelper {

    private static final String PREFS = "DIGITAL_GATE_PREFERENCES";

    private AccountHelper() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The remember-me secret of the last login, or null (also for a null context). */
    public static String getClientSecret(Context context) {
        return context == null ? null : prefs(context).getString("clientSecret", null);
    }

    public static void saveClientSecret(Context context, String clientSecret) {
        putString(context, "clientSecret", clientSecret);
    }

    public static void putString(Context context, String key, String value) {
        if (context != null) {
            prefs(context).edit().putString(key, value).apply();
        }
    }

    public static void remove(Context context, String key) {
        if (context != null) {
            prefs(context).edit().remove(key).apply();
        }
    }

    /**
     * The id of this install, made once and kept in preferences. It is also the session's uniqueId,
     * which BaseActivity requires before any screen opens.
     */
    public static String getUniqueId(Context context) {
        DGSessionManager session = DGSessionManager.getInstance();
        if (session.uniqueId == null && context != null) {
            String id = prefs(context).getString("uniqueId", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs(context).edit().putString("uniqueId", id).apply();
            }
            session.uniqueId = id;
        }
        return session.uniqueId;
    }

    /** The device's Android id, or the install id where the device has none. */
    public static String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId : getUniqueId(context);
    }

    /** Whether the SIM is the operator's own, which lets the server log in by the mobile network. */
    public static boolean isSysabexSim(Context context) {
        TelephonyManager telephony = context == null ? null : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getSimOperatorName();
        return operator != null && operator.toLowerCase(Locale.ENGLISH).contains("sysabex");
    }

    public static String getMaskedMsisdn(Context context) {
        return context == null ? null : prefs(context).getString("maskedMsisdn", null);
    }

    /** The version name of the host app. */
    public static String getClientVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }

    /** This build has no Firebase: the install id stands for the Firebase id in analytics. */
    public static String getFirebaseId(Context context) {
        return getUniqueId(context);
    }

    /** The first Google account of the device that this app may see, to prefill e-mail fields. */
    public static String getAccountEmail(Context context) {
        if (context == null) {
            return null;
        }
        try {
            Account[] accounts = AccountManager.get(context).getAccountsByType("com.google");
            return accounts.length > 0 ? accounts[0].name : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The step data of a response: client secret, login token and web page url. */
    public static Bundle toBundle(BaseResponseDto response) {
        Bundle bundle = new Bundle();
        bundle.putString("clientSecret", response.getClientSecret());
        bundle.putString("loginToken", response.getLoginToken());
        bundle.putString("url", response.getUrl());
        return bundle;
    }

    /** Logs a login outcome with the way the user logged in. */
    public static void reportLoginResult(Context context, BaseResponseDto response, String loginMethod) {
        Logger.log(Log.INFO, "default", "DG_LOG: " + loginMethod + ": " + response.getResultStatus());
    }

    public static void reportLoginError(Context context, String error, String loginMethod) {
        Logger.log(Log.WARN, "default", "DG_LOG: " + loginMethod + " failed: " + error);
    }
}
