/*
 * Handles the tap on a push notification by reading the notification's extras, choosing a
 * destination screen, starting it and finishing itself. A routing key is taken from the badgeId,
 * trophyId or redirectKey extra, in that order, and lowercased. It is then matched by substring.
 * Paint-bucket and web keys open at once. Other keys open at once only when the user has a token;
 * otherwise setRunnable wraps the launch in a Runnable stored on the Gnc2 application, and the
 * main menu is shown instead. getRedirectIntent builds the intent for an immediate launch, and
 * alongside the routing sendMessageId reports the push's message id to the backend over Retrofit
 * without blocking it.
 */
package com.meltemex.gnc2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.obsalio.mobile.ObsalioCallback;
import com.obsalio.mobile.ObsalioEvent;
import com.obsalio.mobile.ObsalioException;
import com.obsalio.mobile.ObsalioIntentService;
import com.obsalio.mobile.ObsalioPushObject;
import com.obsalio.mobile.ObsalioPushService;
import com.meltemex.gnc2.request.GncApiRequest;
import com.meltemex.gnc2.utils.JacksonConverter;
import com.meltemex.gnc2.utils.RetrofitHttpClient;

import org.codehaus.jackson.map.ObjectMapper;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.converter.Converter;

public class PushActivity extends Activity {


    /**
     * Log tag used only for the per-extra dump in sendNotification; TAG carries the routing
     * messages, while sendMessageId logs under a literal tag.
     */
    private static final String BUNDLE_DEBUG = PushActivity.class.getSimpleName();

    private String TAG = PushActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the launching intent carries no extras, onCreate neither routes nor calls finish,
        // so the activity stays in place.
        if(getIntent().getExtras() != null) {
            // The click is reported to Obsalio before routing, using the intent that launched this
            // activity.
            ObsalioEvent.sendPushClickedEvent(getIntent());
            Bundle bundle = getIntent().getExtras();
            sendNotification(bundle);
        }
    }

    private void  sendNotification(Bundle bundle)
    {

        if (bundle != null)
        {
            // Each extra is logged as key = "value", which shows exactly what the push delivered
            // before any routing decision.
            for (String key : bundle.keySet())
            {
                Log.d(BUNDLE_DEBUG, key + " = \"" + bundle.get(key) + "\"");
            }
        }
        else
            Log.d(BUNDLE_DEBUG, "bundle is null");
        // badgeId wins over trophyId, which wins over redirectKey. For example, a push with
        // trophyId "T7" and redirectKey "profile" yields "trophy|T7", which becomes "trophy|t7"
        // after lowercasing, so the id reaches the detail screen in lower case.
        String redirectKey = null;
        Intent intent = null;
        if(bundle.getString("badgeId") != null)
        {
            // "Badge" lowercases to "badge", which both getRedirectIntent and setRunnable map to
            // the badges menu; the badgeId value itself is not passed on.
            redirectKey  = "Badge";
        }
        else if(bundle.getString("trophyId")!= null)
        {
            redirectKey = "trophy|"+bundle.getString("trophyId");
        }
        else if(bundle.getString("redirectKey")!= null)
        {
            redirectKey = bundle.getString("redirectKey");
        }
        // Started before routing and asynchronous; the activity finishes below without waiting for
        // its network calls.
        sendMessageId();
        // An absent or empty key takes the else branch and opens the plain main menu.
        if (redirectKey != null && !redirectKey.isEmpty()) {
            // All matching below works on the lowercased key, so "SecondScreen" and "secondscreen"
            // route alike.
            redirectKey = redirectKey.toLowerCase();
            // Branch order matters because matching is by substring: a key containing
            // "paintbucket" is handled here even if it also contains "http" or "secondscreen".
            if(redirectKey.contains("paintbucket")){
                intent = new Intent(getApplicationContext(), PaintBucketActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // "paintbucket|3" splits to ["paintbucket", "3"] and selects gncfestColor3;
                // "paintbucket" alone or "paintbucket|9" leaves colorId at 0.
                String[] parts = redirectKey.split("\\|");
                int colorId = 0;
                switch (parts.length > 1 ? parts[1] : ""){
                    case "1":
                        colorId = R.color.gncfestColor1;
                        break;
                    case "2":
                        colorId = R.color.gncfestColor2;
                        break;
                    case "3":
                        colorId = R.color.gncfestColor3;
                        break;
                    case "4":
                        colorId = R.color.gncfestColor4;
                        break;
                }
                intent.putExtra("COLOR", colorId);
            }
            else if(redirectKey.contains("http")){
                intent = new Intent(this, WebviewActivity.class);
                intent.putExtra("HEADER", "");
                // The URL comes from the raw redirectKey extra rather than the lowercased key, so
                // its letter case is kept.
                intent.putExtra("URL", bundle.getString("redirectKey"));
            }
            else if(redirectKey.contains("secondscreen") ){

               // The second screen waits only when there is no token and the application reports
               // that the fest needs login; with a token, or without that requirement, it opens
               // directly.
               if (((Gnc2) getApplication()).getToken() == null && ((Gnc2) getApplication()).isGncFestNeedsLogin()){

                   // The deferred launch is stored on the application before the main menu is
                   // opened.
                   setRunnable(redirectKey);

                    intent = new Intent(this, MainMenuActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // Reuse an existing main menu instead of stacking a new one
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);

               }

               else{
                    intent = getRedirectIntent(redirectKey);
                }

            }
            else if(((Gnc2) getApplication()).getToken() != null){
                Log.e(TAG , "RedirectKey token not null= "  + redirectKey);
                // With a token, every other key opens its screen immediately.
                intent = getRedirectIntent(redirectKey);
            }
            else
            {
                Log.e(TAG ,"RedirectKey token null = "+  redirectKey);

                if(redirectKey!=null)
                    setRunnable(redirectKey);

                intent = new Intent(this, MainMenuActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // Reuse an existing main menu instead of stacking a new one
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            }

            // The intent is null when getRedirectIntent matched no key or started the screen
            // itself (invite, http); finish runs either way.
            if (intent != null)
                startActivity(intent);
            finish();
        } else {
            // No routing key: only the main menu is launched.
            startActivity(new Intent(this, MainMenuActivity.class));
            finish();
        }
    }

    /**
     * Builds a one-off REST client, then fetches the clicked push from Obsalio by its stored push
     * id and posts its message id; nothing waits on the result.
     */
    private void sendMessageId(){
        Converter converter = new JacksonConverter(new ObjectMapper());
        // The interceptor runs for each request and reads the token at send time; without a token
        // the x-gnc-token header is left off.
        RequestInterceptor interceptor = new RequestInterceptor() {
            @Override
            public void intercept(RequestFacade request) {
                Gnc2 app = (Gnc2) getApplication();
                if (app.getToken() != null) {
                    request.addHeader("x-gnc-token", app.getToken());
                }
            }
        };
        // A new adapter is built on every call, pointed at the base_url string resource, with
        // Jackson conversion and basic request logging.
        final RestAdapter mRestAdapter = new RestAdapter.Builder()
                .setConverter(converter)
                .setClient(new RetrofitHttpClient())
                .setRequestInterceptor(interceptor)
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(getString(R.string.base_url))
                .build();
        final GncApiRequest gncApiRequest = mRestAdapter.create(GncApiRequest.class);

        // Both callbacks can arrive after the activity has finished; their outcomes are only
        // logged and never affect routing.
        ObsalioPushService.getNotificationInBackground(ObsalioIntentService.getPushId(), new ObsalioCallback<ObsalioPushObject>() {
            @Override
            public void onSuccess(ObsalioPushObject push) {
                // MESSAGE_ID is read from the push's custom data; when it is absent, nothing is
                // reported.
                String messageId = (String) push.getEventCustomData().get("MESSAGE_ID");
                if(messageId != null) {
                    gncApiRequest.sendPushMessageId(messageId, new Callback<Response>() {
                        @Override
                        public void success(Response response, Response response2) {
                            Log.d("PushActivity", "messageId sent1");
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            Log.d("PushActivity", "messageId couldnt sent1", error);
                        }
                    });
                }
            }

            @Override
            public void onFail(ObsalioException e) {
                // When the push cannot be fetched, "0" is reported in place of a message id.
                gncApiRequest.sendPushMessageId("0", new Callback<Response>() {
                    @Override
                    public void success(Response response, Response response2) {
                        Log.d("PushActivity", "messageId sent2");
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Log.d("PushActivity", "messageId couldnt sent", error);
                    }
                });

                // The stack trace is printed after the fallback request has been queued.
                e.printStackTrace();
            }
        });
    }

    /**
     * Maps a routing key to an intent for immediate launch, testing substrings in a fixed order
     * where the first match wins; returns null when nothing matches or when the branch starts its
     * screen itself.
     */
    Intent getRedirectIntent(String redirectKey){
        Intent intent=null;
        Log.e("redirectKey",redirectKey);
        // Only this check lowercases the key; the later checks rely on the caller having
        // lowercased it, as sendNotification does.
        if(redirectKey.toLowerCase().contains("secondscreen") ){

            // The web-view variant is chosen only when both an audio capture and a second-screen
            // response exist on the application; otherwise the plain second screen opens.
            if(((Gnc2) getApplication()).getAudioCapture() != null && ((Gnc2) getApplication()).getSecondScreenResponse() != null) {
                intent = new Intent(getApplicationContext(), SecondScreenWebviewActivity.class);
            }
            else{
                intent = new Intent(getApplicationContext(), SecondScreenActivity.class);
            }
        }
        else if(redirectKey.contains("badge"))

            intent = new Intent(getApplicationContext(), BadgesMenuActivity.class);

        else if(redirectKey.contains("dashboard"))
            intent = new Intent(getApplicationContext(), DashboardMenuActivity.class);
        else if(redirectKey.contains("crowdsource")) {
            intent = new Intent(getApplicationContext(), CommunityMenuActivity.class);
            intent.putExtra("SCROLL_KEY", "crowdsourcing");
        }
        else if(redirectKey.contains("imagelist")) {
            intent = new Intent(getApplicationContext(), CommunityMenuActivity.class);
            intent.putExtra("SCROLL_KEY", "ImageList");
        }
        else if(redirectKey.contains("campaing") || redirectKey.contains("campaign")) {
            // Both spellings "campaing" and "campaign" match. For example, "campaign|3" puts
            // ORDER_KEY 3, while "campaign|abc" throws NumberFormatException, which is caught
            // here, so the detail screen opens without ORDER_KEY.
            if(redirectKey.contains("|")) {
                String parts[] = redirectKey.split("\\|");
                intent = new Intent(getApplicationContext(), CampaignDetailActivity.class);
                try {
                    intent.putExtra("ORDER_KEY", Integer.valueOf(parts[1]));
                }catch (NumberFormatException e){e.printStackTrace();}
            }
            else {

                // A bare campaign key opens the community menu scrolled to its campaign section.
                intent = new Intent(getApplicationContext(), CommunityMenuActivity.class);
                intent.putExtra("SCROLL_KEY", "Campaign");
            }
        }
        else if(redirectKey.contains("profile"))
            intent = new Intent(getApplicationContext(), ProfileActivity.class);
        else if(redirectKey.contains("friends"))
            intent = new Intent(getApplicationContext(), DashboardMenuActivity.class);
        else if(redirectKey.contains("reward")){
            // For example, "reward|r12" puts SYSTEM_ID_KEY "r12". Because "reward" is tested
            // before "trophy", a key containing both routes here.
            if(redirectKey.contains("|")){
                String parts[] = redirectKey.split("\\|");

                intent = new Intent(getApplicationContext(), RewardDetailActivity.class);
                intent.putExtra("SYSTEM_ID_KEY" , parts[1]);
            }
            else
                intent = new Intent(getApplicationContext(), RewardsMenuActivity.class);

        }
        else if(redirectKey.contains("trophy")){
            // A trophyId push arrives as "trophy|t7" and opens the detail screen with
            // TROPHY_ID_KEY "t7".
            if(redirectKey.contains("|")){
                String parts[] = redirectKey.split("\\|");
                intent = new Intent(getApplicationContext(), RewardDetailActivity.class);
                intent.putExtra("TROPHY_ID_KEY", parts[1]);
            }
            else
                intent = new Intent(getApplicationContext(), RewardsMenuActivity.class);
        }
        else if(redirectKey.contains("community"))
            intent = new Intent(getApplicationContext(), CommunityMenuActivity.class);

        else if(redirectKey.contains("invite")) {
            // Invite and web keys start their screens directly and leave intent null, so the
            // caller does not start a second screen.
            startActivity(new Intent(getApplicationContext(), InvitationActivity.class));
        }else if(redirectKey.contains("http")){
            startWebActivity(redirectKey,"" );

        }
        return intent;
    }

    /**
     * Covers the same keys as getRedirectIntent but wraps each launch in a Runnable and hands it
     * to the application through setLoginRunnable; nothing in this class runs it. Each Runnable
     * calls startActivity on this activity instance, and all but the second-screen and web ones
     * add FLAG_ACTIVITY_NEW_TASK.
     */
    void setRunnable(String redirectKey){
        Runnable runnable = null;
        if(redirectKey.toLowerCase().contains("secondscreen") ){
            runnable = new Runnable() {
                @Override
                public void run() {
                    Intent intent ;

                    Gnc2 myApp = ((Gnc2) getApplication());

                    // The choice between the two second-screen activities is made when the
                    // Runnable runs, so it reflects the application's state at that moment rather
                    // than at the time the push was tapped.
                    if(myApp.getAudioCapture() != null && myApp.getSecondScreenResponse() != null) {
                        intent = new Intent(getApplicationContext(), SecondScreenWebviewActivity.class);
                    }
                    else{
                        intent = new Intent(getApplicationContext(), SecondScreenActivity.class);
                    }

                    startActivity(intent);
                }
            };
        }
        else if(redirectKey.contains("badge"))
            runnable = new Runnable() {
                @Override
                public void run() {
                    Intent intent  = new Intent(getApplicationContext(), BadgesMenuActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            };


        else if(redirectKey.contains("dashboard"))
            runnable = new Runnable() {
                @Override
                public void run() {
                    Intent intent  = new Intent(getApplicationContext(), DashboardMenuActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            };
        else if(redirectKey.contains("crowdsource")) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    Intent intent  = new Intent(getApplicationContext(), CommunityMenuActivity.class);
                    intent.putExtra("SCROLL_KEY", "crowdsourcing");

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            };
        }
        else if(redirectKey.contains("imagelist")) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    Intent intent  = new Intent(getApplicationContext(), CommunityMenuActivity.class);
                    intent.putExtra("SCROLL_KEY", "ImageList");

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            };
        }

        else if(redirectKey.contains("campaing") || redirectKey.contains("campaign")) {
            if(redirectKey.contains("|")) {
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // The key is split inside run, so the order number is parsed only at
                        // launch time.
                        String parts[] = redirectKey.split("\\|");
                        Intent intent  = new Intent(getApplicationContext(), CampaignDetailActivity.class);
                        intent.putExtra("ORDER_KEY", Integer.valueOf(parts[1]));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                };
            }
            else {
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        Intent intent  = new Intent(getApplicationContext(), CommunityMenuActivity.class);
                        intent.putExtra("SCROLL_KEY", "Campaign");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                };
            }
        }
        else if(redirectKey.contains("profile")) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    Intent intent  = new Intent(getApplicationContext(), ProfileActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            };
        }
        else if(redirectKey.contains("friends")) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    Intent intent  = new Intent(getApplicationContext(), DashboardMenuActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            };
        }
        else if(redirectKey.contains("reward") || redirectKey.contains("trophy")){
            // Unlike getRedirectIntent, rewards and trophies share one Runnable that tells them
            // apart when it runs.
            runnable = new Runnable() {
                @Override
                public void run() {
                    // Whether an id follows the pipe is decided at run time. "reward|abc" opens
                    // the detail screen (a trophy's with "trophy|abc"), and a bare "reward" or
                    // "trophy" opens the rewards menu.
                    if (redirectKey.contains("|")) {
                        String parts[] = redirectKey.split("\\|");
                        Intent intent = new Intent(getApplicationContext(), RewardDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // "reward" is tested first, so a key containing both words gets
                        // SYSTEM_ID_KEY.
                        intent.putExtra(redirectKey.contains("reward") ? "SYSTEM_ID_KEY" : "TROPHY_ID_KEY", parts[1]);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), RewardsMenuActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            };

        }
        else if(redirectKey.contains("community")) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    Intent intent  = new Intent(getApplicationContext(), CommunityMenuActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            };
        }

        else if(redirectKey.contains("invite")) {
            runnable = new Runnable() {
                @Override
                public void run() {
                    Intent intent  = new Intent(getApplicationContext(), InvitationActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            };
        }else if(redirectKey.contains("http")){
            runnable = new Runnable() {
                @Override
                public void run() {
                    // The key itself is the URL, and the header is empty.
                    startWebActivity(redirectKey,"" );
                }
            };

        }
        // When no key matched, nothing is stored and any Runnable already held by the application
        // stays as it was.
        if (runnable != null)
         ((Gnc2) getApplication()).setLoginRunnable(runnable);
    }


    /**
     * Opens the web view from this activity, passing the page URL and a header string as extras;
     * it is used by getRedirectIntent and by the stored web Runnable.
     */
    public void startWebActivity(String url, String header) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("HEADER", header);

        intent.putExtra("URL", url);
        startActivity(intent);
    }

}
