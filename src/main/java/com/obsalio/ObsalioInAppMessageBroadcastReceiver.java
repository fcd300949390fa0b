package com.obsalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * <p>
 * BroadcastReceiver to receive broadcast which includes in-app message data.
 * By default, in-app message shown/open/dismissed events also send on this receiver. So by extending this class
 * it's possible to get informed when in-app message get shown, open or dismissed.
 * </p>
 *
 * <p>
 *  {@literal <receiver android:name="PUT FULLY QUALIFIED CLASS NAME HERE">
 *      <intent-filter>
 *          <action android:name="com.obsalio.inapp.intent.SHOWN" />
 *          <action android:name="com.obsalio.inapp.intent.OPENED" />
 *          <action android:name="com.obsalio.inapp.intent.DISMISSED" />
 *      </intent-filter>
 *  </receiver> }
 * </p>
 * <em>In Manifest.xml</em>
 *
 * @see InAppMessage
 */
public class ObsalioInAppMessageBroadcastReceiver extends BroadcastReceiver {

    /** <p> Intent action for In-app message shown event. </p> */
    public static final String ACTION_INAPP_MESSAGE_SHOWN = "com.obsalio.inapp.intent.SHOWN";

    /** <p> Intent action for In-app message open event. </p> */
    public static final String ACTION_INAPP_MESSAGE_OPENED = "com.obsalio.inapp.intent.OPENED";

    /** <p> Intent action for In-app message dismissed event. </p> */
    public static final String ACTION_INAPP_MESSAGE_DISMISSED = "com.obsalio.inapp.intent.DISMISSED";

    /** <p> InApp Message body as JSON. </p> */
    public static final String IN_APP_MESSAGE_KEY = "inappmsgkey";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Until Obsalio.init() has run there is no component. The broadcast is then dropped, with
        // only a log line.
        ObsalioDaggerComponent daggerComponent = Obsalio.getObsalioComponent();

        if(daggerComponent == null) {
            Obsalio.logger().d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return;
        }

        // Injection runs before dispatch, so injected members are ready inside the callbacks.
        daggerComponent.inject(this);

        String action = intent.getAction();
        Bundle input = intent.getExtras();

        // Also guards the switch below, which would throw on a null action string. An empty action
        // is dropped as well.
        if (input == null || TextUtils.isEmpty(action)) {
            Obsalio.logger().d("Bundle can not be null for InApp Message Broadcast Receiver!");
            return;
        }

        // Only Error is caught here. Gson's JsonSyntaxException is a RuntimeException and still
        // propagates to the caller.
        try {
            switch (action) {
                // If the IN_APP_MESSAGE_KEY extra is absent, getString returns null and Gson
                // returns null for it. The callback then receives a null message.
                case ACTION_INAPP_MESSAGE_SHOWN:
                    this.onInAppMessageShown(context, GsonUtil
                            .gson().fromJson(input.getString(IN_APP_MESSAGE_KEY), ObsalioInAppMessage.class));
                    break;
                case ACTION_INAPP_MESSAGE_OPENED:
                    this.onInAppMessageOpen(context, GsonUtil
                            .gson().fromJson(input.getString(IN_APP_MESSAGE_KEY), ObsalioInAppMessage.class));
                    break;
                case ACTION_INAPP_MESSAGE_DISMISSED:
                    this.onInAppMessageDismissed(context, GsonUtil
                            .gson().fromJson(input.getString(IN_APP_MESSAGE_KEY), ObsalioInAppMessage.class));
                    break;
                // Actions other than the three constants are only logged; no callback runs.
                default:
                    Obsalio.logger().d("Unknown action for InApp Message Broadcast Receiver has been received!");
                    break;
            }
        } catch (Error error) {
            Obsalio.logger().d("GSON.fromJson() error occured!! Reason :: Android OS.");
        }

    }

    /**
     * <p>
     * Called when in-app message is shown to the user.
     * </p>
     *
     * @param context    The Context in which the receiver is running.
     * @param inAppMsg   The InApp Message that's being shown to the user.
     */
    protected void onInAppMessageShown(Context context, ObsalioInAppMessage inAppMsg) {
        // NO-OP
    }

    /**
     * <p>
     * Called when in-app message is open by the user.
     * </p>
     *
     * @param context    The Context in which the receiver is running.
     * @param inAppMsg   The InApp Message that's being open to the user.
     */
    protected void onInAppMessageOpen(Context context, ObsalioInAppMessage inAppMsg) {
        // NO-OP
    }

    /**
     * <p>
     * Called when in-app message is dismissed by the user.
     * </p>
     *
     * @param context    The Context in which the receiver is running.
     * @param inAppMsg   The InApp Message that's being dismissed to the user.
     */
    protected void onInAppMessageDismissed(Context context, ObsalioInAppMessage inAppMsg) {
        // NO-OP
    }
}
