/*
 * Stand-in for AppRater (not served): counts launches and days since the first one, and once both reach their
 * thresholds asks the user to rate the app in the store (rate, later, never).
 */
package org.codechimp.apprater;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class AppRater {
    private static final String PREFS = "apprater";
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static int daysUntilPrompt = 3, launchesUntilPrompt = 7;
    private static int daysForRemindLater = 1, launchesForRemindLater = 4;

    private AppRater() {
    }

    public static void setNumDaysForRemindLater(int days) {
        daysForRemindLater = days;
    }

    public static void setNumLaunchesForRemindLater(int launches) {
        launchesForRemindLater = launches;
    }

    public static void app_launched(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        long launches = prefs.getLong("launch_count", 0) + 1;
        long first = prefs.getLong("date_firstlaunch", 0);
        if (first == 0) {
            first = System.currentTimeMillis();
        }
        prefs.edit().putLong("launch_count", launches).putLong("date_firstlaunch", first).apply();
        boolean remind = prefs.getBoolean("remindmelater", false);
        int days = remind ? daysForRemindLater : daysUntilPrompt;
        int count = remind ? launchesForRemindLater : launchesUntilPrompt;
        if (launches >= count && System.currentTimeMillis() >= first + days * DAY) {
            showRateDialog(context, prefs);
        }
    }

    private static void showRateDialog(Context context, SharedPreferences prefs) {
        // The texts are fixed Turkish strings in this stub; AppRater reads them from its string
        // resources.
        new AlertDialog.Builder(context)
                .setMessage("Uygulamayı beğendiysen bize puan verir misin?")
                .setPositiveButton("Puan ver", (d, w) -> {
                    prefs.edit().putBoolean("dontshowagain", true).apply();
                    // This stub lets ActivityNotFoundException escape when no app opens market
                    // links; AppRater catches it.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                })
                .setNeutralButton("Daha sonra", (d, w) -> prefs.edit().putBoolean("remindmelater", true)
                        .putLong("launch_count", 0).putLong("date_firstlaunch", System.currentTimeMillis()).apply())
                .setNegativeButton("Hayır", (d, w) -> prefs.edit().putBoolean("dontshowagain", true).apply())
                .show();
    }
}
