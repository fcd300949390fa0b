/*
 * Builds, shows and cancels the system notifications for pushes. createBuilder assembles a builder
 * from the push's style: it picks or creates a channel, sets texts and priority, adds color, a
 * big-text style and pre-Oreo sound and vibration, and adds one button per interactive action.
 * Each click target comes from openIntent and the swipe-away target from dismissIntent, and both
 * carry the push JSON. The caller builds the notification and hands it to notify, which posts it
 * under the push's notificationId; cancel removes it under the same id.
 */
package com.obsalio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Notifications of pushes. Opening one starts the push's deep link (when the app lets the SDK
 * open deep links) or ObsalioActivityPush, with the push in the extras; NMActivityLifecycleCallbacks
 * reports the open when that activity is created. Dismissing one reaches ObsalioPushBroadcastReceiver.
 */
@Singleton
class ObsalioNotificationHelper implements NotificationHelper {
    private final Context context;
    private final StateManager stateManager;
    private final Gson gson;

    @Inject
    ObsalioNotificationHelper(Context context, StateManager stateManager, @Named("gson") Gson gson) {
        this.context = context;
        this.stateManager = stateManager;
        this.gson = gson;
    }

    @Override
    public NotificationCompat.Builder createBuilder(ObsalioPushObject pushObject, String pushJson) {
        ObsalioPushStyle style = pushObject.getPushStyle();
        // The channel is resolved, and created from Oreo on, before anything else is set. An empty
        // content title falls back to the application's title.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId(style))
                .setSmallIcon(smallIcon(style))
                .setContentTitle(TextUtils.isEmpty(style.getContentTitle()) ? ObsalioUtils.getApplicationTitle(context) : style.getContentTitle())
                .setContentText(style.getContentText())
                .setSubText(style.getSubText())
                .setAutoCancel(true)
                .setPriority(style.isHighPriority() ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(openIntent(pushObject, pushJson, pushObject.getAction(), null))
                .setDeleteIntent(dismissIntent(pushObject, pushJson));
        // The shown time is set only when the push has a send date; otherwise the builder's
        // default is left as is.
        if (pushObject.getSendDate() != null) {
            builder.setWhen(pushObject.getSendDate()).setShowWhen(true);
        }
        // An empty or unparseable accent color gives null from parseColor, so no color is set.
        Integer accent = parseColor(style.getAccentColor());
        if (accent != null) {
            builder.setColor(accent);
        }
        // The expanded style is added when either big field is non-empty; a null big title or big
        // text falls back to the collapsed one. Example: big text "Full story" with no big title
        // shows the content title above "Full story".
        if (!TextUtils.isEmpty(style.getBigContentText()) || !TextUtils.isEmpty(style.getBigContentTitle())) {
            builder.setStyle(new NotificationCompat.BigTextStyle()
                    .setBigContentTitle(style.getBigContentTitle() != null ? style.getBigContentTitle() : style.getContentTitle())
                    .bigText(style.getBigContentText() != null ? style.getBigContentText() : style.getContentText()));
        }
        // Before Oreo, sound and vibration are set on each notification; from Oreo on, they belong
        // to the channel picked in channelId.
        if (!ObsalioUtils.isVersionOreo()) {
            applyLegacyAlerts(builder, style);
        }
        List<ObsalioInteractiveAction> actions = pushObject.getInteractiveActions();
        if (actions != null) {
            // Each button gets an open intent built with its own action id, so its request code
            // differs from the body's and from the other buttons'.
            for (ObsalioInteractiveAction action : actions) {
                builder.addAction(ObsalioUtils.getActionIconId(context, action.getActionIconName()), action.getActionTitle(),
                        openIntent(pushObject, pushJson, action.getAction(), action.getId()));
            }
        }
        return builder;
    }

    @Override
    public void notify(ObsalioPushObject pushObject, Notification notification) {
        try {
            // A SecurityException from the system is logged through the error log, which is always
            // on, and is not rethrown.
            NotificationManagerCompat.from(context).notify(pushObject.notificationId(), notification);
        } catch (SecurityException e) {
            Obsalio.logger().e("Notification cannot be shown: " + e.getMessage());
        }
    }

    @Override
    public void cancel(ObsalioPushObject pushObject) {
        // Uses the same id as notify, so this removes the notification posted for this push
        // instance.
        NotificationManagerCompat.from(context).cancel(pushObject.notificationId());
    }

    @Override
    public PendingIntent openIntent(ObsalioPushObject pushObject, String pushJson, JsonObject action, String actionId) {
        Intent intent;
        // A deep link is used only when the action's type is deep link. The app's
        // obsalio_use_default_deeplink_action boolean resource then chooses between opening the
        // link directly and going through ObsalioActivityPush.
        Uri deepLink = ActionManager.actionType(action) == ActionManager.TYPE_DEEP_LINK ? new ObsalioActionDeepLink(action).getDeepLink() : null;
        if (deepLink != null && context.getResources().getBoolean(R.bool.obsalio_use_default_deeplink_action)) {
            intent = ActionManager.deepLinkIntent(context, deepLink);
        } else {
            intent = ObsalioActivityPush.newIntent(context);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PushManager.EXTRA_PUSH, pushJson);
        if (actionId != null) {
            intent.putExtra(PushManager.EXTRA_ACTION_ID, actionId);
        }
        // Request code = notificationId × 31 plus the action id's hash, or 0 for the body. This
        // keeps the body and each button as separate PendingIntents. Example: id 10 with action id
        // "a" gives 310 + 97 = 407, and the body gives 310. Int overflow just wraps.
        int requestCode = (pushObject.notificationId() * 31) + (actionId == null ? 0 : actionId.hashCode());
        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code take this
        // push's extras; FLAG_IMMUTABLE stops other apps from filling in the intent.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent dismissIntent(ObsalioPushObject pushObject, String pushJson) {
        Intent intent = new Intent(context, ObsalioPushBroadcastReceiver.class);
        intent.setAction(ObsalioPushBroadcastReceiver.ACTION_PUSH_DISMISS);
        intent.putExtra(PushManager.EXTRA_PUSH, pushJson);
        // The request code is the notification id, so each push instance has its own dismiss
        // intent and extras.
        return PendingIntent.getBroadcast(context, pushObject.notificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private int smallIcon(ObsalioPushStyle style) {
        int icon = ObsalioUtils.getSmallIconId(context, style.getSmallIconName());
        // A small icon name that resolves to 0 falls back to the platform's info icon, since a
        // notification needs a valid small icon.
        return icon != 0 ? icon : android.R.drawable.ic_dialog_info;
    }

    /**
     * One channel per alert kind: the push's sound, vibration only, or the default one.
     */
    private String channelId(ObsalioPushStyle style) {
        String channelId;
        Uri sound = null;
        // Vibration counts only when the style asks for it and the app holds the vibrate
        // permission.
        boolean vibrate = style.shouldVibrate() && ObsalioUtils.doesHaveVibratePermission(context);
        // A sound channel needs a non-empty sound name that resolves to a URI. sound is assigned
        // inside the condition so the URI can be reused when the channel is created below.
        if (!TextUtils.isEmpty(style.getSound()) && (sound = ObsalioUtils.getSoundUri(context, style.getSound())) != null) {
            channelId = ObsalioUtils.getSoundChannelId(context, style.getSound());
        } else if (vibrate) {
            channelId = ObsalioUtils.getOnlyVibrateChannelId(context);
        } else {
            channelId = ObsalioUtils.getChannelId(context);
        }
        if (ObsalioUtils.isVersionOreo()) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // A channel is created only when none with this id exists. An existing channel keeps
            // its settings, because the system ignores later changes to its sound and vibration.
            if (manager != null && manager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, ObsalioUtils.getChannelName(), NotificationManager.IMPORTANCE_HIGH);
                if (sound != null) {
                    channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
                } else if (vibrate) {
                    // A vibrate-only channel clears the sound, which would otherwise be the
                    // system's default notification sound.
                    channel.setSound(null, null);
                }
                channel.enableVibration(vibrate);
                manager.createNotificationChannel(channel);
            }
        }
        return channelId;
    }

    private void applyLegacyAlerts(NotificationCompat.Builder builder, ObsalioPushStyle style) {
        int defaults = 0;
        Uri sound = TextUtils.isEmpty(style.getSound()) ? null : ObsalioUtils.getSoundUri(context, style.getSound());
        if (sound != null) {
            builder.setSound(sound);
        } else {
            // Without a custom sound that resolves, the platform default sound is used.
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (style.shouldVibrate() && ObsalioUtils.doesHaveVibratePermission(context)) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        Integer light = parseColor(style.getLightColor());
        if (light != null) {
            // The light blinks 1000 ms on and 1000 ms off.
            builder.setLights(light, 1000, 1000);
        }
        // The collected flags are applied in one call. Example: no custom sound plus allowed
        // vibration gives DEFAULT_SOUND | DEFAULT_VIBRATE.
        builder.setDefaults(defaults);
    }

    private static Integer parseColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            // Color.parseColor accepts forms such as #RRGGBB and throws IllegalArgumentException
            // for unknown text, which this method turns into null.
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
