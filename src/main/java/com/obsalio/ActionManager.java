/*
 * Carries out actions by their numeric "tp" value: launching the app, opening a deep link inside
 * the app, showing a web page, or forwarding an event to EventSender. actionType falls back to
 * TYPE_NONE for a missing or unreadable type, so such actions do nothing. Web content goes by
 * broadcast to the app's own receiver when it has one, after storing the URL in StateManager;
 * otherwise it opens the popup or full-screen web activity. Every activity start adds NEW_TASK and
 * logs a failure instead of throwing.
 */
package com.obsalio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Performs actions. An action is a JSON object whose "tp" tells its kind: open the app, open a
 * deep link ("uri"), show web content ("url" or template "tid" with "tprms", "fsc" for full screen)
 * or send an event ("event", whose "code" is the event code).
 */
@Singleton
class ActionManager implements ActionPerformer {
    /**
     * "tp" values outside 1 to 4 reach the default branch and do nothing.
     */
    static final String KEY_TYPE = "tp";
    static final int TYPE_NONE = 0;
    static final int TYPE_OPEN_APP = 1;
    static final int TYPE_DEEP_LINK = 2;
    static final int TYPE_WEB_VIEW = 3;
    static final int TYPE_SEND_EVENT = 4;

    /**
     * The same extra key is used in the broadcast bundle and in the web activity intent.
     */
    static final String EXTRA_WEB_URL = "url";

    private final StateManager stateManager;
    private final EventSender eventSender;

    @Inject
    ActionManager(StateManager stateManager, EventSender eventSender) {
        this.stateManager = stateManager;
        this.eventSender = eventSender;
    }

    static int actionType(JsonObject action) {
        if (action == null || !action.has(KEY_TYPE)) {
            return TYPE_NONE;
        }
        // getAsInt throws for an object, an array or a non-numeric string, such as "tp":"x", and
        // that yields TYPE_NONE. A numeric string such as "2" still reads as 2.
        try {
            return action.get(KEY_TYPE).getAsInt();
        } catch (Exception e) {
            return TYPE_NONE;
        }
    }

    @Override
    public void performAction(Context context, JsonObject action) {
        switch (actionType(action)) {
            case TYPE_OPEN_APP:
                // With no launcher intent, the action is silently skipped.
                Intent launcherIntent = ObsalioUtils.getLauncherActivityIntent(context);
                if (launcherIntent != null) {
                    start(context, launcherIntent);
                }
                break;
            case TYPE_DEEP_LINK:
                Uri deepLink = new ObsalioActionDeepLink(action).getDeepLink();
                if (deepLink != null) {
                    start(context, deepLinkIntent(context, deepLink));
                }
                break;
            case TYPE_WEB_VIEW:
                showWebContent(context, new ObsalioActionWebView(action));
                break;
            case TYPE_SEND_EVENT:
                JsonObject eventData = new ObsalioActionSendEvent(action).getEventData();
                // An event without "code" is dropped, because JsonEvent.eventCode reads that
                // member without checking for it.
                if (eventData != null && eventData.has("code")) {
                    eventSender.sendRequestEvent(new JsonEvent(eventData));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The app's own activity for the link; when the app declares none for it, its launcher activity
     * with the link as data.
     */
    static Intent deepLinkIntent(Context context, Uri deepLink) {
        // Limiting the intent to the app's own package keeps the link inside the app; a null from
        // resolveActivity means no activity of the app handles it.
        Intent intent = new Intent(Intent.ACTION_VIEW, deepLink);
        intent.setPackage(context.getPackageName());
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            Intent launcherIntent = ObsalioUtils.getLauncherActivityIntent(context);
            if (launcherIntent != null) {
                // The launcher activity receives ACTION_VIEW with the link as its data, so it can
                // route the link itself.
                launcherIntent.setAction(Intent.ACTION_VIEW);
                launcherIntent.setData(deepLink);
                return launcherIntent;
            }
        }
        // Also reached when there is no launcher intent; start then logs the failure.
        return intent;
    }

    private void showWebContent(Context context, ObsalioActionWebView webAction) {
        String url = webContentUrl(webAction);
        // Null means there is neither a direct URL nor a usable template.
        if (url == null) {
            return;
        }
        if (ObsalioUtils.doesHaveWebContentReceiver(context)) {
            // The app shows the content itself (Obsalio.handleWebContent in its own WebView).
            stateManager.setWebContentUrl(url);
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_WEB_URL, url);
            // The broadcast is limited to the app's own package.
            Intent intent = new Intent(ObsalioWebContentBroadcastReceiver.POPUP_ACTION_SHOW);
            intent.setPackage(context.getPackageName());
            intent.putExtras(bundle);
            context.sendBroadcast(intent);
            return;
        }
        // The action's "fsc" flag chooses between the full-screen and the popup activity.
        Class<?> activity = webAction.isWebViewFullScreen() ? ObsalioActivityWebViewFullScreen.class : ObsalioActivityWebViewPopup.class;
        Intent intent = new Intent(context, activity);
        intent.putExtra(EXTRA_WEB_URL, url);
        start(context, intent);
    }

    /**
     * The page's address, or the backend's template page with the template parameters as query.
     */
    private String webContentUrl(ObsalioActionWebView webAction) {
        // A direct URL takes precedence over a template.
        if (!TextUtils.isEmpty(webAction.getWebViewUrl())) {
            return webAction.getWebViewUrl();
        }
        // A template needs both its id and the base URL from StateManager.
        if (TextUtils.isEmpty(webAction.getWebViewTemplateId()) || stateManager.getBaseUrl() == null) {
            return null;
        }
        StringBuilder url = new StringBuilder(stateManager.getBaseUrl()).append("/web/template/").append(encode(webAction.getWebViewTemplateId()));
        Map<String, String> params = webAction.getWebViewTemplateParams();
        if (params != null && !params.isEmpty()) {
            char separator = '?';
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Keys and values are form-encoded in the map's iteration order. Base B, id "a b"
                // and params {k:"v 1", x:"y"} give "B/web/template/a+b?k=v+1&x=y".
                url.append(separator).append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
                separator = '&';
            }
        }
        return url.toString();
    }

    private static String encode(String value) {
        try {
            // A null value becomes an empty string. UTF-8 is always supported, so the catch branch
            // does not run in practice.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    private static void start(Context context, Intent intent) {
        // NEW_TASK is required to start an activity from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // An exception such as ActivityNotFoundException is logged, and the action is dropped.
            Obsalio.logger().e("Action cannot be performed: " + e.getMessage());
        }
    }

    /**
     * An event given as JSON by a send-event action.
     */
    static final class JsonEvent extends ObsalioEvent {
        /**
         * transient stops Gson from writing the raw object as a field; beforeWriteToNetwork copies
         * its members instead.
         */
        private final transient JsonObject data;

        JsonEvent(JsonObject data) {
            this.data = data;
        }

        @Override
        protected String eventCode() {
            // A numeric code is returned as its text.
            return data.get("code").getAsString();
        }

        @Override
        public void beforeWriteToNetwork(Gson gson, JsonElement element) {
            // Copies every top-level member, "code" included, into the serialized event before the
            // base hook runs; a member with the same name as an existing one replaces it.
            for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
                element.getAsJsonObject().add(entry.getKey(), entry.getValue());
            }
            super.beforeWriteToNetwork(gson, element);
        }
    }
}
