/* Stand-in for the first push SDK API (com.obsalio.mobile): events about pushes, kept on the device. */
package com.obsalio.mobile;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class ObsalioEvent {
    static final List<String> SENT = new ArrayList<>();

    /** Records that the push carried by this intent was opened. */
    public static void sendPushClickedEvent(Intent intent) {
        ObsalioIntentService.onPush(intent);
        SENT.add("pushClicked:" + ObsalioIntentService.getPushId());
    }
}
