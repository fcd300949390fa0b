/*
 * Turns web-content broadcasts into calls on onShow or onClose, based on the intent action. Apps
 * subclass it and register it for POPUP_ACTION_SHOW, the action
 * ObsalioUtils.doesHaveWebContentReceiver checks for.
 */
package com.obsalio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Apps subclass this and register it for POPUP_ACTION_SHOW.
 * ObsalioUtils.doesHaveWebContentReceiver looks for that registration.
 */
public abstract class ObsalioWebContentBroadcastReceiver extends BroadcastReceiver {

    public static final String POPUP_ACTION_SHOW = "com.obsalio.web.content.SHOW";
    /**
     * Package-private, unlike the show action, so only code in this package can refer to it by
     * name.
     */
    static final String POPUP_ACTION_CLOSE = "com.obsalio.web.content.CLOSE";

    public ObsalioWebContentBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Null when the intent carries no extras, so both onShow and onClose must accept a null
        // bundle.
        Bundle bundle = intent.getExtras();

        switch (action) {
            case POPUP_ACTION_SHOW:
                onShow(context, bundle);
                break;
            case POPUP_ACTION_CLOSE:
                onClose(context, bundle);
                break;
            // Any other action is only logged; neither callback runs.
            default:
                Obsalio.logger().d("Unknown action has been received!");
        }
    }

    public abstract void onShow(Context context, Bundle bundle);

    public abstract void onClose(Context context, Bundle bundle);

}
