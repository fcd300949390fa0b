package com.meltemex.gnc2.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.meltemex.gnc2.model.appmodel.Card;
import com.meltemex.gnc2.view.activity.MainActivity;
import com.meltemex.gnc2.view.activity.WebViewActivity;

/**
 * Turns the app's deeplinks into the screens they name. A deeplink carries MainActivity's own
 * extras as query parameters: bottomTab and topTab select a tab, deeplink (with urlPostfix) opens
 * a screen such as happyHour, patlat, biCevap, gencaver or privilegeDetail.
 */
public class DeeplinkUtils {

    private static final String BOTTOM_TAB = "bottomTab";
    private static final String TOP_TAB = "topTab";
    private static final String DEEPLINK = "deeplink";
    private static final String URL_POSTFIX = "urlPostfix";

    /** The main screen set up for this deeplink, or null when it names no tab or screen. */
    public static Intent getIntentFromDeeplinkInsideApp(Context context, String deeplink) {
        if (deeplink == null || deeplink.isEmpty()) {
            return null;
        }
        Uri uri = Uri.parse(deeplink);
        if (!uri.isHierarchical()) {
            return null;
        }
        String screen = uri.getQueryParameter(DEEPLINK);
        if (screen != null) {
            return MainActivity.newIntentByDetail(context, screen, uri.getQueryParameter(URL_POSTFIX));
        }
        String bottomTab = uri.getQueryParameter(BOTTOM_TAB);
        String topTab = uri.getQueryParameter(TOP_TAB);
        if (bottomTab != null && topTab != null) {
            return MainActivity.newIntent(context, bottomTab, topTab);
        }
        return null;
    }

    /** The screen a push (or an app link) opens; null when it carries no deeplink. */
    public static Intent getIntentFromDeeplinkForPushNotif(Context context, Uri data) {
        return data == null ? null : getIntentFromDeeplinkInsideApp(context, data.toString());
    }

    /** Opens a card: its in-app deeplink, or else its link in the in-app web view. */
    public static void redirectIntentWithDeeplink(Card card, Context context) {
        Intent intent = getIntentFromDeeplinkInsideApp(context, card.getDeepLink());
        if (intent != null) {
            context.startActivity(intent);
        } else if (card.getDeepLink() != null && card.getDeepLink().startsWith("http")) {
            WebViewActivity.newIntent(context, card.getDeepLink());
        }
    }

    /** Opens a store (market:) or another app's link; nothing happens when no app handles it. */
    public static void redirectStoreDeeplink(Context context, String deeplink) {
        if (deeplink == null) {
            return;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
