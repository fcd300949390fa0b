package com.meltemex.gnc2.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.model.appmodel.response.UpsertUserResponse;
import com.meltemex.gnc2.view.activity.BaseActivity;
import com.meltemex.gnc2.view.activity.MainActivity;
import com.meltemex.gnc2.view.activity.RegisterBirthdayActivity;
import com.meltemex.gnc2.view.activity.RegisterProfileActivity;
import com.meltemex.gnc2.view.activity.SplashActivity;
import com.meltemex.gnc2.view.activity.UserAgreementActivity;
import com.meltemex.gnc2.view.activity.WelcomeActivity;

/**
 * Where a signed-in user goes next, and signing out.
 */
public class LoginUtils {

    /**
     * Opens the first registration step the backend still asks for (name and photo, birthday, the
     * user agreement), each of which calls this again when it is done; then the forwarded intent,
     * the welcome screen of a new user, or the main screen.
     */
    public static void loginStatus(UpsertUserResponse response, Context context, Intent intent) {
        if (response.isAskNamePhoto()) {
            RegisterProfileActivity.newIntent(context, response, intent);
        } else if (response.isAskBirthday()) {
            RegisterBirthdayActivity.newIntent(context, response, intent);
        } else if (response.isAskPermission()) {
            UserAgreementActivity.newIntent(context, response, intent);
        } else if (intent != null) {
            context.startActivity(intent);
        } else if (response.isAskNewRegister()) {
            WelcomeActivity.newIntent(context);
        } else {
            MainActivity.newIntent(context);
        }
    }

    /**
     * Signs out; when the app is to start anew (the user's own sign-out), the user confirms first.
     */
    public static void logout(Activity activity, boolean sdkLogout, boolean restart) {
        if (restart) {
            UtilsDialog.showPopupGeneral("Çıkış", "Çıkış yapmak istediğine emin misin?", "Vazgeç", "Çıkış yap",
                    () -> logoutWithoutDialog(activity, sdkLogout, true), activity);
        } else {
            logoutWithoutDialog(activity, sdkLogout, false);
        }
    }

    /**
     * Forgets the user, the remember-me secret and the session cookies; sdkLogout also signs out of
     * the operator's login SDK, restart opens the splash screen in a new task.
     */
    public static void logoutWithoutDialog(Context context, boolean sdkLogout, boolean restart) {
        GncApplication application = (GncApplication) context.getApplicationContext();
        application.setUser(null);
        SharedPrefsUtils.deleteClientSecret(context);
        SharedPrefsUtils.getSharedPrefs(context).edit().remove("Cookies").remove("CookiesForHome").apply();
        if (sdkLogout) {
            BaseActivity.logout(context);
        }
        if (restart) {
            Intent intent = new Intent(context, SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
