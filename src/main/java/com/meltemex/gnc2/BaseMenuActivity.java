/*
 * Abstract base for menu screens. It builds a sliding menu with a left and a right panel, keeps
 * the badge and reward counters in the header, and links the user's Facebook and Twitter accounts
 * to the backend. Facebook linking opens a session for read permissions, then asks for publish
 * permission, then fetches the Graph user id and sends it with the token to the API. Twitter
 * linking gets a request token on a background task and opens a web activity. Its result, read in
 * onActivityResult, is exchanged for an access token and sent to the API. Each flow keeps a
 * Runnable that is posted to the main thread once the backend accepts the link.
 */
package com.meltemex.gnc2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.meltemex.gnc2.models.User;
import com.meltemex.gnc2.views.FontTextView;

import java.util.Arrays;

import retrofit.Callback;
import retrofit.RetrofitError;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public abstract class BaseMenuActivity extends BaseActivity {
    private static final String TAG = BaseMenuActivity.class.getSimpleName();
    @InjectView(R.id.badgeNotificationTv)
    FontTextView mBadgeNotificationTv;
    @InjectView(R.id.rewardNotificationTv)
    FontTextView mRewardNotificationTv;
    /**
     * Marks the web activity started for Twitter authorization, so onActivityResult can tell its
     * result apart from Facebook session results.
     */
    int twitterRequestCode = 10;
    String TWITTER_CONSUMER_KEY;
    String TWITTER_CONSUMER_SECRET;
    final static String URL_TWITTER_OAUTH_VERIFIER = "oauth_verifier";
    /**
     * Passed as the redirect when the request token is fetched; the returned URL must start with
     * it before a verifier is read.
     */
    final static String TWITTER_CALLBACK_URL = "oauth://gnc2twitter";
    static final String URL_TWITTER_AUTH = "auth_url";
    static final String URL_TWITTER_OAUTH_TOKEN = "oauth_token";
    /**
     * Both Runnables are held until their link succeeds, then posted once and cleared; a second
     * connect call made before completion replaces the earlier one.
     */
    private Runnable facebookLoginRunnable;
    private Runnable twitterLoginRunnable;
    /**
     * Used both by the session open request and by UiLifecycleHelper, so every session state
     * change reaches onSessionStateChange.
     */
    Session.StatusCallback callback = new Session.StatusCallback() {
        @Override
        public void call(Session session, SessionState state, Exception exception) {
            onSessionStateChange(session, state, exception);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the inherited menu field, which menuClick and gencaverClick use later.
        menu = new SlidingMenu(this);
        menu.setMode(SlidingMenu.LEFT_RIGHT);
        // With TOUCHMODE_NONE, swiping does not open either panel; they open only through menuIv
        // and gencaverIv.
        menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        menu.setShadowWidthRes(R.dimen.shadow_width);
        menu.setShadowDrawable(R.drawable.shadow);
        menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        menu.setFadeDegree(0.35f);
        menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        menu.setMenu(R.layout.menu);
        menu.setSecondaryMenu(R.layout.gencaver);
        // Runs after both menu layouts are attached to the activity, so view lookups also cover
        // views inside them.
        ButterKnife.inject((Activity) getContext());
        setMenu();
        TWITTER_CONSUMER_KEY = getString(R.string.twitter_key);
        TWITTER_CONSUMER_SECRET = getString(R.string.twitter_secret);

        UiLifecycleHelper uiHelper = new UiLifecycleHelper((Activity) getContext(), callback);
        uiHelper.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setMenuNotifications();
    }

    public void setMenuNotifications() {
        // A counter is hidden on its own screen even when its count is nonzero, and INVISIBLE
        // keeps its layout space. For example, a badge count of 3 shows "3" on the rewards screen
        // but nothing on the badges screen.
        if (gnc2.getBadgeNotificationCount() != 0 && !(getContext() instanceof BadgesMenuActivity)) {
            mBadgeNotificationTv.setVisibility(View.VISIBLE);
            // Appending "" turns the int into text; passing the bare int to setText would be taken
            // as a string resource id.
            mBadgeNotificationTv.setText(gnc2.getBadgeNotificationCount() + "");
        } else {
            mBadgeNotificationTv.setVisibility(View.INVISIBLE);
        }

        if (gnc2.getRewardNotificationCount() != 0 && !(getContext() instanceof RewardsMenuActivity)) {
            mRewardNotificationTv.setVisibility(View.VISIBLE);
            mRewardNotificationTv.setText(gnc2.getRewardNotificationCount() + "");
        } else {
            mRewardNotificationTv.setVisibility(View.INVISIBLE);
        }
    }

    @Optional
    @OnClick(R.id.menuIv)
    void menuClick() {
        // Opens the left panel from the content view, or closes whichever panel is open.
        menu.toggle();
    }

    @Optional
    @OnClick(R.id.gencaverIv)
    public void gencaverClick() {
        // The secondary menu is the right panel, inflated from the gencaver layout.
        menu.showSecondaryMenu();
    }

    @Optional
    @OnClick({R.id.backIv, R.id.gncIv})
    void backClick() {
        onBackPressed();
    }

    /**
     * Stores the Runnable to run after a successful link, then builds a fresh session. The session
     * is made active before openForRead, so onActivityResult forwards the login result to it.
     */
    public void connectFacebook(Runnable runnable) {
        facebookLoginRunnable = runnable;
        String[] permissions = {
                "user_about_me",
                "email",
                "user_activities",
                "user_birthday",
                "user_checkins",
                "user_education_history",
                "user_events",
                "user_groups",
                "user_hometown",
                "user_interests",
                "user_likes",
                "user_location",
                "user_notes",
                "user_photos",
                "user_questions",
                "user_relationships",
                "user_relationship_details",
                "user_religion_politics",
                "user_status",
                "user_subscriptions",
                "user_videos",
                "user_website",
                "user_work_history"
        };
        Session.OpenRequest request = new Session.OpenRequest(this)
                .setPermissions(Arrays.asList(permissions))
                .setCallback(callback);
        Session session = new Session.Builder(this).build();

        if (!SessionState.CREATED_TOKEN_LOADED.equals(session.getState())) {
        }
        Session.setActiveSession(session);
        session.openForRead(request);
    }

    private void onSessionStateChange(Session session, SessionState state, Exception exception) {
        // Only an open session with no error goes on; closed, opening or failed states are
        // ignored.
        if (session.isOpened() && exception == null) {
            // After the read permissions are granted, publish permissions are requested. The
            // resulting state change calls this method again, and the /me request runs only once
            // publish_actions is granted. A declined request comes back with its exception and is
            // not asked again.
            if (session.isPermissionGranted("publish_actions") == false) {
                Session.NewPermissionsRequest newPermissionsRequest = new Session
                        .NewPermissionsRequest(this, Arrays.asList(new String[]{"publish_actions", "publish_stream"}));
                session.requestNewPublishPermissions(newPermissionsRequest);
            } else {
                Request request = Request.newMeRequest(session, new Request.GraphUserCallback() {
                    // callback after Graph API response with user object
                    @Override
                    public void onCompleted(GraphUser graphUser, Response response) {
                        // Responses from a session that is no longer active, for example one
                        // replaced by a later connect call, are dropped.
                        if (session == Session.getActiveSession()) {
                            if (graphUser != null) {
                                final String user_ID = graphUser.getId();

                                ((BaseActivity) getContext()).showProgressDialog();
                                // The backend gets the Graph user id and the session's access
                                // token. The User it returns replaces the inherited user and the
                                // app-wide one.
                                gncApiRequest.connectFacebook(user_ID, session.getAccessToken(), new Callback<User>() {
                                    @Override
                                    public void success(User newUser, retrofit.client.Response response) {
                                        ((BaseActivity) getContext()).dismissProgressDialog();
                                        user = newUser;
                                        gnc2.setUser(user);
                                        Toast.makeText(getContext(), getString(R.string.facebookConnectSuccess), Toast.LENGTH_LONG).show();
                                        if (facebookLoginRunnable != null) {
                                            // Posting through a main-looper Handler runs the
                                            // Runnable after this callback returns, and clearing
                                            // the field ensures it runs only once per link.
                                            Handler mainHandler = new Handler(Looper.getMainLooper());
                                            mainHandler.post(facebookLoginRunnable);
                                            facebookLoginRunnable = null;
                                        }
                                    }

                                    @Override
                                    public void failure(RetrofitError error) {
                                        ((BaseActivity) getContext()).dismissProgressDialog();
                                        Toast.makeText(getContext(), "Bir hata oluştu", Toast.LENGTH_LONG).show();
                                        try {
                                            // The log call is guarded because Log.e throws on a
                                            // null message. The try also keeps a logging failure
                                            // from escaping the callback.
                                            if (error.getMessage() != null) {
                                                error.printStackTrace();
                                                Log.e("retrofit error", error.getMessage());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
                // Runs the /me request off the main thread; onCompleted is delivered back on the
                // main thread.
                Request.executeBatchAsync(request);
            }
        }
    }

    //TWITTER
    public void connectTwitter(Runnable runnable) {
        twitterLoginRunnable = runnable;
        // The "" argument is ignored by doInBackground.
        new TwitterTask().execute("");
    }

    /**
     * Static, so the client and request token made by TwitterTask are still there for
     * TwitterGetTokenTask after the web activity returns, even if the screen that handles the
     * result is a different instance.
     */
    private static Twitter twitter;
    private static RequestToken requestToken;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "Base Menu Activity");
        // A Twitter result needs both the matching request code and data. Every other result is
        // handed to the active Facebook session, if there is one.
        if (requestCode == twitterRequestCode && data != null) {
            Uri uri = Uri.parse(data.getStringExtra("url"));
            //  redirectURI: oauth://gnc2twitter
            if (uri != null && uri.toString().startsWith(TWITTER_CALLBACK_URL)) {
                String oauthVerifier = uri.getQueryParameter(URL_TWITTER_OAUTH_VERIFIER);
                new TwitterGetTokenTask().execute(oauthVerifier);
            }
        } else {
            if (Session.getActiveSession() != null) {
                Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
            }
        }
        // The superclass sees every result after the routing above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    class TwitterTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            try {
                ConfigurationBuilder builder = new ConfigurationBuilder();
                builder.setOAuthConsumerKey(TWITTER_CONSUMER_KEY);
                builder.setOAuthConsumerSecret(TWITTER_CONSUMER_SECRET);
                Configuration configuration = builder.build();
                TwitterFactory factory = new TwitterFactory(configuration);
                twitter = factory.getInstance();
                requestToken = twitter.getOAuthRequestToken(TWITTER_CALLBACK_URL);
                if (requestToken != null) {
                    return requestToken.getAuthenticationURL();
                }

            } catch (TwitterException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String authURL) {
            if (authURL != null) {
                // Opens the authorization page in the in-app web activity with twitterRequestCode,
                // so the redirect URL comes back to onActivityResult.
                startWebActivityForResult(requestToken.getAuthenticationURL(), "Twitter bagla", twitterRequestCode);
            }
        }
    }

    private class TwitterGetTokenTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ((BaseActivity) getContext()).showProgressDialog();
        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // Blocking network exchange of the stored request token plus the verifier in
                // params[0], run on the AsyncTask's background thread.
                AccessToken oauthAccessToken = twitter.getOAuthAccessToken(requestToken, params[0]);
                Log.d("twitter token", "access token received");
                // The Retrofit callback call only starts the request, so doInBackground returns
                // before the backend answers and onPostExecute runs first.
                gncApiRequest.connectTwitter(oauthAccessToken.getToken(), oauthAccessToken.getTokenSecret(), new Callback<retrofit.client.Response>() {
                    @Override
                    public void success(retrofit.client.Response result, retrofit.client.Response response) {
                        ((BaseActivity) getContext()).dismissProgressDialog();
                        // The response body is not read; the inherited user is only marked as
                        // Twitter-connected and pushed to the app-wide state.
                        user.setTwitterConnected(true);
                        gnc2.setUser(user);
                        Toast.makeText(getContext(), "Twitter başarı ile bağlandı", Toast.LENGTH_LONG).show();
                        if (twitterLoginRunnable != null) {
                            Handler mainHandler = new Handler(Looper.getMainLooper());
                            mainHandler.post(twitterLoginRunnable);
                            twitterLoginRunnable = null;
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(getContext(), "Bir hata oluştu", Toast.LENGTH_LONG).show();
                    }
                });

            } catch (Exception e) {
                // Any failure, including a null token or a network error, is only logged, and
                // onPostExecute still dismisses the dialog.
                Log.e("Twitter Login Error", "> " + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Closes the dialog opened in onPreExecute.
            dismissProgressDialog();
            if (s != null)
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(requestToken.getAuthenticationURL())));
        }
    }


}
