/*
 * Turns incoming push data into what the user sees and reports each step to the backend.
 * handlePushMessage parses the JSON under KEY_PUSH_PAYLOAD and then takes one path: it drops an
 * expired push, shows a carried in-app message, or, when push is enabled, sends a receive event,
 * displays a notification by style and tells the app's handler. Taps and dismissals come back
 * through handlePushOpen and handlePushDismiss with the same JSON in the EXTRA_PUSH extra, and
 * each of them parses it again instead of keeping push state here. StateManager supplies the
 * token, the push switch, the handler, the current activity and the pending in-app message.
 */
package com.obsalio;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Handles push messages: registers the push token, shows a push as a notification (or as an in-app
 * message when it carries one), reports receive, open and dismiss, and hands each to the app's
 * push-action handler (Obsalio.registerForPushActions).
 */
@Singleton
class PushManager {
    /** Key of the push JSON in the push provider's data. */
    static final String KEY_PUSH_PAYLOAD = "obsalio";
    /** Extras of open and dismiss intents. */
    static final String EXTRA_PUSH = "com.obsalio.push";
    /**
     * Holds the id of the pressed button, or ITEM_ACTION_PREFIX followed by a position for a
     * carousel item; openedAction reads it.
     */
    static final String EXTRA_ACTION_ID = "com.obsalio.push.action";
    static final String EXTRA_ITEM_POSITION = "com.obsalio.push.position";
    /** Action id of an opened carousel item: this prefix and the item's position. */
    static final String ITEM_ACTION_PREFIX = "item:";

    /**
     * The starting id for banner jobs; freeBannerJobId counts down from it past ids that pending
     * jobs already use.
     */
    private static final int BANNER_JOB_ID = 31300;

    private final StateManager stateManager;
    private final ActionPerformer actionPerformer;
    private final RequestSender requestSender;
    private final InAppMessageProvider inAppMessageProvider;
    private final CarouselBuilder carouselBuilder;
    private final ImageFetcher imageFetcher;
    private final NotificationHelper notificationHelper;
    /**
     * Receive callbacks and in-app display are posted here so that they run on the main thread,
     * whichever thread calls in.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    PushManager(StateManager stateManager, ActionPerformer actionPerformer, RequestSender requestSender,
                InAppMessageProvider inAppMessageProvider, CarouselBuilder carouselBuilder, ImageFetcher imageFetcher,
                NotificationHelper notificationHelper) {
        this.stateManager = stateManager;
        this.actionPerformer = actionPerformer;
        this.requestSender = requestSender;
        this.inAppMessageProvider = inAppMessageProvider;
        this.carouselBuilder = carouselBuilder;
        this.imageFetcher = imageFetcher;
        this.notificationHelper = notificationHelper;
    }

    /**
     * A new or refreshed token is registered with the backend; the same token is sent once.
     */
    void onNewToken(String token) {
        // An empty token, or the one already stored, sends nothing. The token is stored before the
        // request goes out, so a repeated call with the same token is skipped as well.
        if (TextUtils.isEmpty(token) || token.equals(stateManager.getPushToken())) {
            return;
        }
        stateManager.setPushToken(token);
        requestSender.sendRequestPushRegister(token);
    }

    @Nullable
    ObsalioPushObject parse(String pushJson) {
        if (TextUtils.isEmpty(pushJson)) {
            return null;
        }
        try {
            return GsonUtil.gson().fromJson(pushJson, ObsalioPushObject.class);
        } catch (Exception e) {
            Obsalio.logger().e("Push payload cannot be read: " + e.getMessage());
            return null;
        }
    }

    /**
     * Handles the data of a push message; false when it is not an Obsalio push.
     */
    boolean handlePushMessage(final Context context, Map<String, String> data) {
        // Data without the payload key gives null, which parse passes through, so the method
        // returns false for a push that is not an Obsalio push.
        final String pushJson = data == null ? null : data.get(KEY_PUSH_PAYLOAD);
        final ObsalioPushObject pushObject = parse(pushJson);
        if (pushObject == null) {
            return false;
        }
        // An expired push returns true: it is recognised as an Obsalio push but is neither shown
        // nor reported.
        if (pushObject.isExpired()) {
            Obsalio.logger().d("Expired push is dropped: " + pushObject.getPushId());
            return true;
        }
        // An in-app message is shown even when push is disabled. No receive event is sent for it,
        // and the app handler is not told.
        if (pushObject.getInAppMessage() != null) {
            showInAppMessage(new InAppMessage(pushObject.getInAppMessage(), pushObject.getPushId(),
                    pushObject.getPushInstanceId(), pushObject.getAction(), pushObject.getExpirationTime()));
            return true;
        }
        // With push disabled nothing is shown or reported, yet true is returned because the push
        // was recognised.
        if (!stateManager.isPushEnabled()) {
            Obsalio.logger().d("Push is disabled; push is not shown: " + pushObject.getPushId());
            return true;
        }
        if (!TextUtils.isEmpty(pushObject.getPushId())) {
            requestSender.sendRequestEvent(new EventPushReceive(pushObject.getPushId()));
        }
        // Display can finish later, once pictures have loaded, while the handler call below is
        // posted right away, so the app may hear of the push before its notification appears.
        display(context, pushObject, pushJson);
        final Bundle bundle = bundleOf(pushJson);
        final ObsalioPushBroadcastReceiver handler = stateManager.getPushActionHandler();
        if (handler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    handler.onPushReceive(context, bundle, pushObject);
                }
            });
        }
        return true;
    }

    private void display(Context context, final ObsalioPushObject pushObject, final String pushJson) {
        // Any style whose case does not return ends up at the plain text notification after the
        // switch.
        final ObsalioPushStyle style = pushObject.getPushStyle();
        switch (style.getPushStyle()) {
            case ObsalioPushStyle.STYLE_PICTURE:
                if (!TextUtils.isEmpty(style.getBigPicturePath())) {
                    // The notification waits for the picture, and a failed load falls back to a
                    // text notification instead of showing nothing.
                    imageFetcher.fetchBigPicture(style.getBigPicturePath(), new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            showText(pushObject, pushJson);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            NotificationCompat.Builder builder = notificationHelper.createBuilder(pushObject, pushJson);
                            // The picture is also used as the large icon. The summary uses the
                            // expanded text when it is set and the collapsed content text
                            // otherwise.
                            builder.setLargeIcon(resource).setStyle(new NotificationCompat.BigPictureStyle()
                                    .bigPicture(resource)
                                    .setSummaryText(style.getBigContentText() != null ? style.getBigContentText() : style.getContentText()));
                            notificationHelper.notify(pushObject, builder.build());
                            return false;
                        }
                    });
                    return;
                }
                break;
            case ObsalioPushStyle.STYLE_CAROUSEL:
            case ObsalioPushStyle.STYLE_SLIDER:
            case ObsalioPushStyle.STYLE_PRODUCT_DISCOVERY:
                // All three list styles fetch through the carousel method. The bitmaps passed in
                // are not used; the call only makes the show start after every picture has been
                // tried, and the carousel opens at item 0.
                imageFetcher.fetchCarouselPictures(style.getCarouselObjects(), new PushImageFetcher.AllCompletedListener() {
                    @Override
                    public void onAllCompleted(List<Bitmap> bitmaps) {
                        carouselBuilder.show(pushObject, pushJson, 0);
                    }
                });
                return;
            case ObsalioPushStyle.STYLE_BANNER:
                // If no job could be scheduled, the banner is shown as a plain text notification
                // instead.
                if (scheduleBanner(context, pushJson)) {
                    return;
                }
                break;
            default:
                break;
        }
        showText(pushObject, pushJson);
    }

    private void showText(ObsalioPushObject pushObject, String pushJson) {
        notificationHelper.notify(pushObject, notificationHelper.createBuilder(pushObject, pushJson).build());
    }

    /**
     * Banner pictures are loaded by ObsalioBannerJobService, which then shows the banner.
     */
    private boolean scheduleBanner(Context context, String pushJson) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // getSystemService can return null, and the caller then falls back to text.
        if (scheduler == null) {
            return false;
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putString(EXTRA_PUSH, pushJson);
        // NETWORK_TYPE_ANY holds the job until some connection exists. The push JSON travels in
        // the job extras because the job runs separately from this call.
        JobInfo job = new JobInfo.Builder(freeBannerJobId(scheduler), new ComponentName(context, ObsalioBannerJobService.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .build();
        try {
            // schedule reports failure through its result code and can also throw; both cases
            // return false.
            return scheduler.schedule(job) == JobScheduler.RESULT_SUCCESS;
        } catch (Exception e) {
            Obsalio.logger().e("Banner push cannot be scheduled: " + e.getMessage());
            return false;
        }
    }

    /**
     * Picks an id that no pending job uses, because JobScheduler replaces a pending job that has
     * the same id. For example, with 31300 and 31299 pending it returns 31298. The pending list is
     * read once, and the scan starts over after each step down.
     */
    private static int freeBannerJobId(JobScheduler scheduler) {
        int id = BANNER_JOB_ID;
        List<JobInfo> pending = scheduler.getAllPendingJobs();
        boolean taken = true;
        while (taken) {
            taken = false;
            for (JobInfo info : pending) {
                if (info.getId() == id) {
                    // Counts down: 31301 is the token job's id (Obsalio.TOKEN_JOB_ID).
                    id--;
                    taken = true;
                    break;
                }
            }
        }
        return id;
    }

    /**
     * Runs on ObsalioBannerJobService's worker thread.
     */
    void displayBanner(String pushJson) {
        // A payload that no longer parses shows nothing.
        ObsalioPushObject pushObject = parse(pushJson);
        if (pushObject != null) {
            carouselBuilder.showBanner(pushObject, pushJson);
        }
    }

    /**
     * The user opened a push (or one of its buttons or items): reports it, hands it to the app's
     * handler and performs its action. A deep link was already opened by the notification itself
     * when the SDK opens deep links, and is left to the app's handler when it does not.
     */
    void handlePushOpen(Activity activity, Bundle extras) {
        String pushJson = extras.getString(EXTRA_PUSH);
        ObsalioPushObject pushObject = parse(pushJson);
        if (pushObject == null) {
            return;
        }
        String actionId = extras.getString(EXTRA_ACTION_ID);
        // The opened push's ids are stored in state before the open event is sent and before the
        // app handler is called.
        stateManager.updatePushIdAndPushInstanceId(pushObject.getPushId(), pushObject.getPushInstanceId());
        if (!TextUtils.isEmpty(pushObject.getPushId())) {
            // The open event carries the action id exactly as it was read from the extras.
            requestSender.sendRequestEvent(new EventPushOpen(pushObject.getPushId(), pushObject.getPushInstanceId(), actionId));
        }
        // The notification is cancelled here, whichever part of it was opened.
        notificationHelper.cancel(pushObject);
        ObsalioPushBroadcastReceiver handler = stateManager.getPushActionHandler();
        if (handler != null) {
            // The app handler runs synchronously on the caller's thread, before the SDK performs
            // its own action.
            handler.onPushOpen(activity, extras, pushObject);
        }
        JsonObject action = openedAction(pushObject, actionId);
        // Deep-link actions are skipped here; actionPerformer performs every other type with this
        // activity.
        if (ActionManager.actionType(action) != ActionManager.TYPE_DEEP_LINK) {
            actionPerformer.performAction(activity, action);
        }
    }

    /**
     * Picks the action of what was opened. An item id selects that carousel item's action and any
     * other id is matched against the buttons by id. When there is no id, no match or no item
     * action, the push's own action is used. For example, "item:2" with three items gives the
     * third item's action, while "item:x" parses to -1 and gives the push action.
     */
    private static JsonObject openedAction(ObsalioPushObject pushObject, String actionId) {
        if (actionId != null && actionId.startsWith(ITEM_ACTION_PREFIX)) {
            List<ObsalioCarouselObject> items = pushObject.getPushStyle().getCarouselObjects();
            int position = parsePosition(actionId.substring(ITEM_ACTION_PREFIX.length()));
            if (items != null && position >= 0 && position < items.size() && items.get(position).getAction() != null) {
                return items.get(position).getAction();
            }
        } else if (actionId != null && pushObject.getInteractiveActions() != null) {
            for (ObsalioInteractiveAction action : pushObject.getInteractiveActions()) {
                if (actionId.equals(action.getId())) {
                    return action.getAction();
                }
            }
        }
        return pushObject.getAction();
    }

    private static int parsePosition(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            // Text that is not a number becomes -1, which the range check in openedAction rejects.
            return -1;
        }
    }

    /**
     * Reports the dismissal and tells the app handler synchronously; unlike an open, it performs
     * no action and cancels nothing.
     */
    void handlePushDismiss(Context context, Bundle extras) {
        ObsalioPushObject pushObject = parse(extras.getString(EXTRA_PUSH));
        if (pushObject == null) {
            return;
        }
        if (!TextUtils.isEmpty(pushObject.getPushId())) {
            requestSender.sendRequestEvent(new EventPushDismiss(pushObject.getPushId()));
        }
        ObsalioPushBroadcastReceiver handler = stateManager.getPushActionHandler();
        if (handler != null) {
            handler.onPushDismiss(context, extras, pushObject);
        }
    }

    /**
     * Shown over the current activity when popups are presented; kept until then otherwise.
     */
    void showInAppMessage(final InAppMessage message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The activity is read when the runnable runs on the main thread, not when it is
                // posted.
                Activity activity = stateManager.getCurrentActivity();
                // When popups are off or there is no usable activity, the message is kept in state
                // for showPendingInAppMessage instead of being dropped.
                if (!stateManager.isPopupPresentationEnabled() || activity == null || activity.isFinishing()) {
                    stateManager.setPendingInAppMessage(message);
                    return;
                }
                inAppMessageProvider.show(activity, message);
            }
        });
    }

    void showPendingInAppMessage() {
        InAppMessage message = stateManager.takePendingInAppMessage();
        if (message != null) {
            Long expiration = message.getExpirationTime();
            // A null expiration never expires. Any other value is compared with
            // System.currentTimeMillis, so it is epoch milliseconds, and an expired message is not
            // shown.
            if (expiration == null || expiration > System.currentTimeMillis()) {
                showInAppMessage(message);
            }
        }
    }

    /**
     * Gives the app handler the same EXTRA_PUSH key that the open and dismiss extras use.
     */
    private static Bundle bundleOf(String pushJson) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_PUSH, pushJson);
        return bundle;
    }
}
