package sg.torneto.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.Window;

import androidx.core.view.WindowCompat;

import java.lang.reflect.Method;

/**
 * Device and window helpers of the SDK.
 */
public class AppUtils {

    /**
     * The running Application, found through ActivityThread as TgaSdkImpl.init(env, ...) does, so it works before
     * the SDK is initialised. Null when it cannot be found.
     */
    public static Application getApplication() {
        try {
            Method currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            return (Application) currentApplication.invoke(null);
        } catch (Throwable e) {
            return null;
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        if (context == null) return "";
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (Throwable e) {
            return "";
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Lets the page draw under a transparent status bar; a view of getStatusBarHeight1's height then stands in for it.
     */
    public static void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * @param isLightTitle true when the status bar text and icons are to be light (on a dark bar)
     */
    public static void setStatusBarMode(boolean isLightTitle, Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(!isLightTitle);
    }

    public static int getStatusBarHeight1(Activity activity) {
        @SuppressLint("DiscouragedApi")
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
