/*
 * Acts as a no-animation trampoline. If it is the only activity in its task, it starts the app's
 * launcher activity; it then finishes. When other app activities are already in the task, the task
 * is simply brought forward unchanged.
 */
package com.obsalio;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Blank activity which starts the launcher activity when it is the task root, then finishes.
 *
 */
public final class ObsalioActivityPush extends Activity {

    static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ObsalioActivityPush.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // True when nothing of the app was running in this task, so the launcher activity must be
        // started to show the app.
        if(isTaskRoot()) {
            Intent launcherIntent = ObsalioUtils.getLauncherActivityIntent(this);
            // getLauncherActivityIntent may give null, in which case nothing is started and the
            // activity just finishes.
            if (launcherIntent != null) {
                startActivity(launcherIntent);
            }
        }

        finish();

    }

}
