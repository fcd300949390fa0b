/*
 * Handles each intent passed on by GcmBroadcastReceiver, on the IntentService worker thread, and
 * for a regular message posts a notification unless Gnc2 reports an activity as visible. The
 * notification's tap target comes from a redirect key. When the app holds a token, getIntent maps
 * that key straight to an activity intent. Otherwise MainMenuActivity opens, and setRunnable
 * stores the target navigation on the application through setLoginRunnable. An intent with the
 * boolean extra "rbm" set also starts the mapped screen at once, and the wake lock taken by the
 * receiver is released at the end.
 */
package com.meltemex.gnc2;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

public class GcmIntentService extends IntentService {
    /**
     * Fixed id, so a new notification replaces one that is still shown instead of stacking beside
     * it.
     */
    public static final int NOTIFICATION_ID = 1;
    private static final String TAG = GcmIntentService.class.getSimpleName();
    NotificationCompat.Builder builder;
    private NotificationManager mNotificationManager;

    /**
     * IntentService needs a no-argument constructor; the name given is used for its worker thread.
     */
    public GcmIntentService() {
        super("GcmIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();

        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // Classifies the intent as a send error, a deletion notice or a regular message; the first
        // two are ignored below.
        String messageType = gcm.getMessageType(intent);

        Log.e(TAG, "Received: message");
        // With empty extras all type handling is skipped, but the rbm branch further down still
        // runs.
        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
            /**
             * Filter messages based on message type. Since it is likely that GCM will be
             * extended in the future with new message types, just ignore any message types you're
             * not interested in, or that you don't recognize.
             **/
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                // If it's a regular GCM message, do some work.
                if (!Gnc2.isActivityVisible()) {
                    // Posted only when no activity is reported visible; the message is logged
                    // either way.
                    sendNotification(extras);
                }
                Log.e(TAG, "Received: " + extras.toString());
            }
        }

        // Runs whatever the message type: an intent with rbm=true opens the mapped screen
        // immediately, and a missing or unrecognised redirectKey does nothing.
        if(intent.getBooleanExtra("rbm", false)){

            String rbmKey = intent.getStringExtra("redirectKey");
            Intent intentRbm = rbmKey == null ? null : getIntent(rbmKey);
            if (intentRbm != null) {
                // An activity started from a service context needs NEW_TASK, since there is no
                // calling task to join.
                intentRbm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intentRbm);
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    /**
     * Put the message into a notification and post it.
     */
    private void sendNotification(Bundle extras) {
        mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);

        Intent intent = null;
        String redirectKey = null;

        // Order of precedence is badgeId, then trophyId, then an explicit redirectKey. For
        // example, extras holding trophyId "7" and redirectKey "profile" give "trophy|7". For
        // badgeId only its presence is checked, and its value is not used.
        if (extras.getString("badgeId") != null) {
            redirectKey = "Badge";
        }else if (extras.getString("trophyId") != null) {
            redirectKey = "trophy|"+extras.getString("trophyId");
        } else if (extras.getString("redirectKey") != null) {
            redirectKey = extras.getString("redirectKey");
        }
        Log.e("redirectKeyxuux", String.valueOf(redirectKey));

        // With a token, the notification opens the target screen directly. Without one, or when the
        // key names no screen, it opens MainMenuActivity, and the target navigation is stored on
        // the application through setRunnable.
        if(((Gnc2)getApplication()).getToken() != null && redirectKey != null){
            // getIntent returns null for a key it does not recognise, and that null falls through
            // to the menu fallback below.
            intent = getIntent(redirectKey);
        }
        if(intent == null) {
            if(redirectKey != null){
                // setRunnable matches with case kept, so the "Badge" key from the badgeId branch
                // hits its Badge case.
                setRunnable(redirectKey);
            }
            intent = new Intent(this, MainMenuActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // CLEAR_TOP with SINGLE_TOP brings an existing MainMenuActivity in the task to the
            // front and delivers the intent to it, instead of stacking a new instance.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means that, for the same target activity, an
        // earlier PendingIntent is reused and its extras are replaced by this intent's.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The vibrate pattern lists off and on times in milliseconds: wait 100, vibrate 200, wait
        // 100, vibrate 500. The body text is taken from the "obsalio_push_data" extra.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.icon)
                .setContentTitle("GNÇ")
                .setSound(alarmSound)
                .setVibrate(new long[]{100L, 200L, 100L, 500L})
                .setContentText(extras.getString("obsalio_push_data"));
        mBuilder.setContentIntent(contentIntent);
        // The notification is dismissed once tapped.
        mBuilder.setAutoCancel(true);
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Maps a redirect key to an activity intent by testing lowercase substrings in a fixed order,
     * so the first match wins; for example, "badgeDashboard" opens the badges screen. A key with a
     * pipe carries an id after it: "campaing|12" opens CampaignDetailActivity with ORDER_KEY 12,
     * and "trophy|7" opens RewardDetailActivity with TROPHY_ID_KEY 7. Because "reward" is tested
     * before "trophy", a key containing both goes to the reward branch. Returns null when nothing
     * matches, and callers treat that as having no target.
     */
    Intent getIntent(String redirectKey){
        Intent intent = null;

        if (redirectKey.toLowerCase().contains("secondscreen")) {
            intent = new Intent(getApplicationContext(), SecondScreenActivity.class);
            intent.setAction(getString(R.string.remotePush));
        } else if (redirectKey.toLowerCase().contains("badge")) {
            intent = new Intent(getApplicationContext(), BadgesMenuActivity.class);
        } else if (redirectKey.toLowerCase().contains("dashboard")) {
            intent = new Intent(getApplicationContext(), DashboardMenuActivity.class);
        } else if (redirectKey.toLowerCase().contains("crowdsource")) {
            intent = new Intent(getApplicationContext(), CommunityMenuActivity.class);
            intent.putExtra("SCROLL_KEY", "crowdsourcing");
        } else if(redirectKey.toLowerCase().contains("imagelist")){
            intent = new Intent(getApplicationContext(), CommunityMenuActivity.class);
            intent.putExtra("SCROLL_KEY", "ImageList");
        } else if (redirectKey.toLowerCase().contains("campaing")) {
            // Without a pipe there is no id, so the community menu opens scrolled to its campaign
            // section.
            if(redirectKey.contains("|")){
                String[] split = redirectKey.split("\\|");
                intent = new Intent(getApplicationContext(), CampaignDetailActivity.class);
                intent.putExtra("ORDER_KEY", Integer.valueOf(split[1]));
            } else {
                intent = new Intent(getApplicationContext(), CommunityMenuActivity.class);
                intent.putExtra("SCROLL_KEY", "Campaign");
            }
        } else if (redirectKey.toLowerCase().contains("profile")){
            intent = new Intent(getApplicationContext(), ProfileActivity.class);
        } else if (redirectKey.toLowerCase().contains("friends")){
            intent = new Intent(getApplicationContext(), DashboardMenuActivity.class);
        }else if (redirectKey.toLowerCase().contains("reward")) {
            if (redirectKey.contains("|")) {
                String[] split = redirectKey.split("\\|");
                intent = new Intent(getApplicationContext(), RewardDetailActivity.class);
                intent.putExtra("SYSTEM_ID_KEY", split[1]);
            } else {
                intent = new Intent(getApplicationContext(), RewardsMenuActivity.class);
                // The whole key is passed through, since it carries no id to split off.
                intent.putExtra("REWARD_KEY", redirectKey);
            }
        } else if (redirectKey.toLowerCase().contains("trophy")) {
            if (redirectKey.contains("|")) {
                String[] split = redirectKey.split("\\|");
                intent = new Intent(getApplicationContext(), RewardDetailActivity.class);
                intent.putExtra("TROPHY_ID_KEY", Integer.valueOf(split[1]));
            } else {
                intent = new Intent(getApplicationContext(), RewardsMenuActivity.class);
            }
        } else if (redirectKey.toLowerCase().contains("community")){
            intent = new Intent(getApplicationContext(), CommunityMenuActivity.class);
        } else if (redirectKey.toLowerCase().contains("homepage")) {
            intent = new Intent(getApplicationContext(), MainMenuActivity.class);
        }

        return intent;

    }

    /**
     * Builds a deferred navigation for a redirect key and stores it on the application through
     * setLoginRunnable; it is used when the notification falls back to MainMenuActivity. Keys are
     * matched as case-sensitive substrings in a fixed order, and a key with no case, such as a
     * second-screen or homepage key, stores nothing. Any id after a pipe is parsed only when run()
     * executes, not when the runnable is built.
     */
    void setRunnable(final String redirectKey){

        Runnable r = null;

        // Matches the "Badge" key that sendNotification sets for badgeId extras.
        if(redirectKey.contains("Badge")){
            r = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getApplicationContext(), BadgesMenuActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            };

        } else if (redirectKey.contains("Dashboard")) {
            r = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getApplicationContext(), DashboardMenuActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            };

        } else if (redirectKey.contains("Crowdsource")) {
            r = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getApplicationContext(), CommunityMenuActivity.class);
                    intent.putExtra("SCROLL_KEY", "crowdsourcing");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            };

        } else if(redirectKey.contains("ImageList")){
            r = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getApplicationContext(), CommunityMenuActivity.class);
                    intent.putExtra("SCROLL_KEY", "ImageList");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            };

        } else if (redirectKey.contains("Campaing")) {
            // For campaigns the pipe test picks the runnable now, while the Reward and trophy
            // cases below make that choice inside run().
            if(redirectKey.contains("|")){
                r = new Runnable() {
                    @Override
                    public void run() {
                        String[] split = redirectKey.split("\\|");
                        Intent intent = new Intent(getApplicationContext(), CampaignDetailActivity.class);
                        intent.putExtra("ORDER_KEY", Integer.valueOf(split[1]));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                };

            } else{
                r = new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getApplicationContext(), CommunityMenuActivity.class);
                        intent.putExtra("SCROLL_KEY", "Campaign");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                };
            }
        } else if (redirectKey.contains("Profile")){
            r = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getApplicationContext(), ProfileActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            };
        } else if (redirectKey.contains("Friends")){
            r = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getApplicationContext(), DashboardMenuActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            };
        }else if (redirectKey.contains("Reward")){
            // The detail-or-menu choice is made when the runnable runs. For example, "Reward|3"
            // opens RewardDetailActivity with SYSTEM_ID_KEY 3.
            r = new Runnable() {
                @Override
                public void run() {
                    if (redirectKey.contains("|")) {
                        String[] split = redirectKey.split("\\|");
                        Intent intent = new Intent(getApplicationContext(), RewardDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("SYSTEM_ID_KEY", Integer.valueOf(split[1]));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), RewardsMenuActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            };
        } else if(redirectKey.contains("trophy")){
            r = new Runnable() {
                @Override
                public void run() {
                    if (redirectKey.contains("|")) {
                        String[] split = redirectKey.split("\\|");
                        Intent intent = new Intent(getApplicationContext(), RewardDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("TROPHY_ID_KEY", Integer.valueOf(split[1]));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), RewardsMenuActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            };
        } else if(redirectKey.contains("Community")){
            r = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(getApplicationContext(), CommunityMenuActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            };
        }

        // An unmatched key leaves any runnable stored earlier in place.
        if(r != null){
            ((Gnc2)getApplication()).setLoginRunnable(r);
        }

    }

}
