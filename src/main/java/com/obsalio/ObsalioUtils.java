/*
 * Stateless static helpers: permission and location-setting checks, lookups of drawable and raw
 * resources by name with fallbacks, launcher intent building, and notification channel naming.
 * Each method reads only the Context or platform state it is given, so the call order does not
 * matter.
 */
package com.obsalio;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;

import java.util.List;

/** Utilities class for Obsalio. All methods should be static. */
final class ObsalioUtils {

    /**
     * A private constructor keeps the class from being instantiated.
     */
    private ObsalioUtils() {
    }

    static boolean doesHaveVibratePermission(Context context) {
        int hasVibratePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.VIBRATE);
        return (hasVibratePermission == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Either permission is enough, so an app holding only coarse location still gets true.
     */
    static boolean doesHaveLocationPermission(Context context) {
        int hasFineLocationPerm = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        int hasCoarseLocationPerm = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);

        return hasFineLocationPerm == PackageManager.PERMISSION_GRANTED
                || hasCoarseLocationPerm == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks the package manager for receivers in this app's own package that handle
     * POPUP_ACTION_SHOW, which in practice means receivers declared in the manifest. A null or
     * empty result means none is registered.
     */
    static boolean doesHaveWebContentReceiver(Context context) {
        Intent intent = new Intent(ObsalioWebContentBroadcastReceiver.POPUP_ACTION_SHOW);
        intent.setPackage(context.getPackageName());

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> receivers = pm.queryBroadcastReceivers(intent, PackageManager.GET_INTENT_FILTERS);

        return receivers != null && !receivers.isEmpty();
    }

    /**
     * Probes for the Play services location class by reflection, so the check works without a
     * compile-time dependency. Any exception from the lookup counts as absent.
     */
    static boolean isLocationLibraryAvailable() {
        try {
            Class.forName("com.google.android.gms.location.LocationServices");
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static boolean isLocationSettingOn(Context context) {
        // From KitKat on, the single LOCATION_MODE setting decides. A missing setting throws, and
        // that is reported as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE)
                        != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Exception e) {
                return false;
            }
        } else {
            try {
                // Older releases store a comma list of allowed providers, so any non-empty value
                // means at least one provider is on.
                String value = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                return !TextUtils.isEmpty(value);
            } catch (Exception e) {
                return false;
            }
        }
    }

    /**
     * getIdentifier returns 0 when no drawable has that name. For example, an unknown name gives
     * 0, and the method then falls back to the app icon, just as it does for an empty name.
     */
    static int getSmallIconId(Context context, String smallIconName) {
        if (TextUtils.isEmpty(smallIconName)) {
            return context.getApplicationInfo().icon;
        } else {
            int smallIconId = getDrawableResId(context, smallIconName);
            return smallIconId != 0 ? smallIconId : context.getApplicationInfo().icon;
        }
    }

    /**
     * Same lookup as getSmallIconId, but the fallback for an empty or unknown name is the
     * library's transparent action drawable instead of the app icon.
     */
    static int getActionIconId(Context context, String iconName) {
        if (TextUtils.isEmpty(iconName)) {
            return R.drawable.obsalio_ic_action_transparent;
        } else {
            int iconId = getDrawableResId(context, iconName);
            return iconId != 0 ? iconId : R.drawable.obsalio_ic_action_transparent;
        }
    }

    /**
     * Looks the name up under the drawable type in the app's own package, so drawables from other
     * packages are never found.
     */
    static int getDrawableResId(Context context, @NonNull String fileName) {
        return context.getResources().getIdentifier(fileName, "drawable", context.getPackageName());
    }

    static CharSequence getApplicationTitle(Context context) {
        PackageManager packageManager = context.getPackageManager();
        return packageManager.getApplicationLabel(context.getApplicationInfo());
    }

    /**
     * Returns a URI of the form android.resource scheme, package, raw, name, but only after
     * getIdentifier confirms the raw resource exists. Otherwise it returns null.
     */
    @Nullable
    static Uri getSoundUri(Context context, @NonNull String soundFileName) {
        String packageName = context.getPackageName();
        int resourceId = context.getResources().getIdentifier(soundFileName, "raw", packageName);

        if (resourceId != 0) {
            return Uri.parse("android.resource://" + packageName + "/raw/" + soundFileName);
        } else {
            // Couldn't find resource
            return null;
        }
    }

    @Nullable
    static Intent getLauncherActivityIntent(Context context) {
        // Rebuilds an explicit Intent from the launcher activity's class name. It returns null
        // when the package has no launch activity or the class cannot be loaded through this
        // class's loader.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            ComponentName componentName = launchIntent.getComponent();
            String className = componentName.getClassName();
            try {
                Class launchActivityClass = Class.forName(className);
                return new Intent(context, launchActivityClass);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Flags 0 ask for basic info only; a NameNotFoundException means the package is not installed.
     */
    static boolean isApplicationInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * API 26 is the first level with notification channels, which the channel helpers below name.
     */
    static boolean isVersionOreo() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * Channel ids are the package name plus a suffix, so for package com.example.app this gives
     * com.example.app.default.
     */
    static String getChannelId(Context context) {
        return context.getPackageName() + ".default";
    }

    static String getSilentChannelId(Context context) {
        return context.getPackageName() + ".silent";
    }

    static String getOnlyVibrateChannelId(Context context) {
        return context.getPackageName() + ".vibrate";
    }

    /**
     * The sound name becomes the suffix, so each distinct sound gets its own channel id; for
     * example, chime gives com.example.app.chime.
     */
    static String getSoundChannelId(Context context, String soundName) {
        return context.getPackageName() + "." + soundName;
    }

    static String getChannelName() {
        return "default";
    }
}
