/*
 * Shows an in-app message over the current activity and reports its lifecycle. show() asks the
 * state manager to remove any current message, then inflates a new InAppMessageView that calls
 * back into UIHandler when it is shown, dismissed or opened. UIHandler runs on the main looper,
 * and its callbacks post ADD_VIEW or REMOVE_VIEW so the view hierarchy changes on the main thread.
 * A single-thread scheduler can post a timed removal after the message's time to live. Each
 * callback sends an event request when the message has an id, and always sends a broadcast limited
 * to the app's own package with the message as JSON.
 */
package com.obsalio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
class InAppMessageManager implements InAppMessageProvider {

    /**
     * Keeps the latest view passed by a callback; ADD_VIEW and REMOVE_VIEW act on whichever view
     * is stored when they are handled. It also implements Callable so the scheduler can run it for
     * timed removal.
     */
    class UIHandler extends Handler implements InAppMessageView.OnVisibilityChangedListener, Callable<InAppMessageView> {
        private static final int ADD_VIEW = 0;
        private static final int REMOVE_VIEW = 1;

        private InAppMessageView inAppMessageView;
        /**
         * Pending timed removal, or null when no timer is running.
         */
        private ScheduledFuture<InAppMessageView> dismissFuture;

        UIHandler(Looper mainLooper) {
            super(mainLooper);
        }

        InAppMessageView getInAppMessageView() {
            return inAppMessageView;
        }

        void setInAppMessageView(InAppMessageView inAppMessageView) {
            this.inAppMessageView = inAppMessageView;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ADD_VIEW:
                    addView();
                    break;
                case REMOVE_VIEW:
                    removeView();
                    break;
            }
        }

        @Override
        public void onShown(InAppMessageView view, InAppMessage message) {
            setInAppMessageView(view);
            sendEmptyMessage(ADD_VIEW);
            // The ADD_VIEW message is already queued before the timer starts. With a TTL of 10,
            // REMOVE_VIEW is posted 10 seconds later. With null or 0 no timer starts, and the
            // message stays until it is dismissed or opened.
            long timeToLive;
            if (message.getTimeToLive() == null) {
                timeToLive = 0;
            }
            else {
                timeToLive = message.getTimeToLive();
            }
            // Any earlier timer is cancelled first, so it cannot remove this new message before
            // its own time to live.
            cancelDismissTimer();
            if (timeToLive > 0) {
                // The scheduler runs call() on its own thread. call() only posts REMOVE_VIEW, so
                // the actual removal still happens on the main thread.
                dismissFuture = scheduler.schedule(this, timeToLive, TimeUnit.SECONDS);
            }
            // TextUtils.isEmpty treats null as empty, so a message without an id skips the state
            // update and the event request but still gets the broadcast.
            if (!TextUtils.isEmpty(message.getId())) {
                stateManager.updatePushIdAndPushInstanceId(message.getId(), message.getInstanceId());
                requestSender.sendRequestEvent(new EventPopupShown(message.getId(), message.getInstanceId()));
            }
            sendActionBroadcast(view.getContext(), "com.obsalio.inapp.intent.SHOWN", message);
        }

        @Override
        public void onDismiss(InAppMessageView view, InAppMessage message) {
            // Stops the pending timer so it does not later post another removal for this message.
            cancelDismissTimer();
            setInAppMessageView(view);
            sendEmptyMessage(REMOVE_VIEW);
            if (!TextUtils.isEmpty(message.getId())) {
                requestSender.sendRequestEvent(new EventPopupDismiss(message.getId(), message.getInstanceId()));
            }
            sendActionBroadcast(view.getContext(), "com.obsalio.inapp.intent.DISMISSED", message);
        }

        @Override
        public void onOpen(InAppMessageView view, InAppMessage message) {
            cancelDismissTimer();
            setInAppMessageView(view);
            sendEmptyMessage(REMOVE_VIEW);
            actionPerformer.performAction(view.getContext(), message.getAction());
            if (!TextUtils.isEmpty(message.getId())) {
                // The open event carries only the id, while the shown and dismiss events also
                // carry the instance id.
                requestSender.sendRequestEvent(new EventPushOpen(message.getId()));
            }
            sendActionBroadcast(view.getContext(), "com.obsalio.inapp.intent.OPENED", message);
        }

        @Override
        public InAppMessageView call() throws Exception {
            sendEmptyMessage(REMOVE_VIEW);
            return inAppMessageView;
        }

        private void cancelDismissTimer() {
            if (dismissFuture != null) {
                // cancel(false) does not interrupt a call() that is already running, so that call
                // can still post its REMOVE_VIEW.
                dismissFuture.cancel(false);
                dismissFuture = null;
            }
        }

        private void addView() {
            try {
                // Uses the activity that is current when ADD_VIEW is handled. That activity is
                // stored as the view's tag, so removeView detaches the view from the same activity
                // even if the current one changes later.
                final View androidContentView = stateManager.getCurrentActivity().findViewById(android.R.id.content);
                if (androidContentView instanceof ViewGroup) {
                    inAppMessageView.setTag(stateManager.getCurrentActivity());
                    ((ViewGroup) androidContentView).addView(inAppMessageView, inAppMessageView.generateLayoutParams());
                }
            } catch (Exception e) {
                // Any failure is logged and swallowed. Examples are no current activity, or a view
                // that already has a parent, which makes addView throw.
                Obsalio.logger().d("Add InAppMessageView failed.");
            }
        }

        private void removeView() {
            try {
                // Depends on the tag holding the Activity. A null or other tag throws, and the
                // exception is caught below.
                final Activity activity = (Activity)inAppMessageView.getTag();
                final View androidContentView = activity.findViewById(android.R.id.content);
                if (androidContentView instanceof ViewGroup) {
                    ((ViewGroup) androidContentView).removeView(inAppMessageView);
                }
            } catch (Exception e) {
                Obsalio.logger().d("Remove InAppMessageView failed.");
            }
        }

        private void sendActionBroadcast(Context context, String action, InAppMessage message) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(action);
            intent.putExtra("inappmsgkey", gson.toJson(message));
            intent.putExtras(bundle);
            // Setting the package limits delivery to receivers in the host app. The extra holds
            // the message serialized with the injected Gson.
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    private final ActionPerformer actionPerformer;
    private final RequestSender requestSender;
    private final StateManager stateManager;
    private final ImageFetcher imageFetcher;
    private final Gson gson;
    private final UIHandler uiHandler;
    private final ScheduledExecutorService scheduler;


    @Inject
    InAppMessageManager(ActionPerformer actionPerformer, RequestSender requestSender, StateManager stateManager, ImageFetcher imageFetcher, @Named("gson") Gson gson) {
        this.actionPerformer = actionPerformer;
        this.requestSender = requestSender;
        this.stateManager = stateManager;
        this.imageFetcher = imageFetcher;
        // Bound to the main looper, so handleMessage runs on the UI thread no matter which thread
        // sends the message.
        this.uiHandler = new UIHandler(Looper.getMainLooper());
        // A single scheduler thread, used only for the time-to-live removal timers.
        this.scheduler = Executors.newSingleThreadScheduledExecutor();
        this.gson = gson;
    }

    @Override
    public void show(@NonNull Context context, @NonNull InAppMessage inAppMessage) {
        // Without a current activity nothing is shown, and any message already on screen is left
        // untouched.
        if (stateManager.getCurrentActivity() == null) {
            return;
        }
        stateManager.removeInAppMessage();
        // The view gets uiHandler as its listener, so its callbacks drive the add, remove and
        // event steps above.
        new InAppMessageView(context, inAppMessage, imageFetcher, uiHandler, stateManager.getCurrentActivity()).inflate();
    }

    @Override
    public boolean isShown() {
        // Returns false until a callback has stored a view. Afterwards View.isShown decides the
        // answer from the stored view's visibility and its ancestors.
        if (uiHandler.getInAppMessageView() == null) {
            return false;
        }
        else {
            return uiHandler.getInAppMessageView().isShown();
        }
    }
}
