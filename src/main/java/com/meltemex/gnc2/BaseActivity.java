/*
 * onCreate sets the subclass's layout, takes the Gnc2 application object and builds one Retrofit
 * adapter whose interceptor reads the token on every request. onResume and onPause report to Gnc2,
 * and onResume also sends an analytics screen view. The session state lives on Gnc2 and so
 * outlives any one screen: the token, the action waiting for sign-in and the notification counts.
 * login stores that action and opens the sign-in screen; loginSucces trades the returned token for
 * a session and runs the stored action once. Menu rows and notification counts read the same
 * token.
 */
package com.meltemex.gnc2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.meltemex.gnc2.models.Badge;
import com.meltemex.gnc2.models.LoginResponseForClient;
import com.meltemex.gnc2.models.Notification;
import com.meltemex.gnc2.models.User;
import com.meltemex.gnc2.request.GncApiRequest;
import com.meltemex.gnc2.utils.JacksonConverter;
import com.meltemex.gnc2.utils.RetrofitHttpClient;
import com.meltemex.gnc2.views.BadgePopupView;
import com.meltemex.gnc2.views.NotificationView;

import org.codehaus.jackson.map.ObjectMapper;

import java.util.List;

import butterknife.InjectView;
import butterknife.Optional;
import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * Base of the oldest version's screens: the session (Gnc2), the signed-in user, the API client on base_url
 * (with the x-gnc-token header), the progress dialog, the web page screen, the sign-in gate that runs an action
 * after sign-in, the side menu's items and the badge popup.
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Request code under which login starts the sign-in screen.
     */
    static final int LOGIN_REQUEST_CODE = 123;
    static final int LOGOUT_REQUEST_CODE = 321;

    protected Gnc2 gnc2;
    /**
     * Read again in onCreate, onResume and after the token exchange; logout sets it to null.
     */
    protected User user;
    protected RestAdapter restAdapter;
    protected GncApiRequest gncApiRequest;
    /**
     * Holds the open badge popup, so openBadgePopup can close it before showing the next one.
     */
    protected Dialog dialog;
    protected SlidingMenu menu;
    /**
     * Built on first use and kept for the screen's lifetime.
     */
    private Dialog progressDialog;

    /** The exit row of the side menu, shown only to a signed-in user. */
    @Optional
    @InjectView(R.id.exitRl)
    RelativeLayout mExitRl;

    /**
     * Read first thing in onCreate, so every subclass must return a layout id.
     */
    protected abstract int getContentViewId();

    /**
     * bindMenuRow builds each row's intent from this context.
     */
    public abstract Context getContext();

    /** The screen's name in analytics. */
    String getActivityName() {
        // The simple class name, so each subclass reports its own name unless it overrides this.
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewId());
        // The cast throws ClassCastException unless the manifest's application class is Gnc2.
        gnc2 = (Gnc2) getApplication();
        user = gnc2.getCurrentUser();
        // The interceptor reads the token when each request is made, so a sign-in or sign-out
        // affects later calls without rebuilding the adapter. A null token sends no header; an
        // empty one, as logout leaves it, passes this null check.
        restAdapter = new RestAdapter.Builder()
                .setConverter(new JacksonConverter(new ObjectMapper()))
                .setClient(new RetrofitHttpClient())
                .setRequestInterceptor(request -> {
                    if (gnc2.getToken() != null) {
                        request.addHeader("x-gnc-token", gnc2.getToken());
                    }
                })
                .setEndpoint(getString(R.string.base_url))
                .build();
        // The same adapter also creates LoginRequest in loginSucces.
        gncApiRequest = restAdapter.create(GncApiRequest.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // activityResumed here is paired with activityPaused in onPause, which runs before
        // super.onPause.
        gnc2.activityResumed(this);
        // Read again because a sign-in or sign-out on another screen changes the current user.
        user = gnc2.getCurrentUser();
        Tracker tracker = gnc2.getGoogleAnalyticsTracker();
        tracker.setScreenName(getActivityName());
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onPause() {
        gnc2.activityPaused();
        super.onPause();
    }

    public GncApiRequest getGncApiRequest() {
        return gncApiRequest;
    }

    public void showProgressDialog() {
        // Not cancelable, so the back key cannot dismiss it; its only content is a bare
        // ProgressBar.
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setCancelable(false);
            progressDialog.setContentView(new ProgressBar(this));
        }
        // Not shown on a finishing screen, nor shown again while it is already up.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Does nothing if the dialog was never built or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** Null without a network, otherwise whether it is Wi-Fi. */
    public Boolean isWifi() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no capabilities for the active network both end as
        // null.
        NetworkCapabilities caps = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (caps == null) {
            return null;
        }
        // A Boolean object, not boolean, so a caller that unboxes the null answer throws
        // NullPointerException.
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public void startWebActivity(String url, String header) {
        startActivity(webIntent(url, header));
    }

    public void startWebActivityForResult(String url, String header, int requestCode) {
        startActivityForResult(webIntent(url, header), requestCode);
    }

    private Intent webIntent(String url, String header) {
        // The header text is passed twice, as the page header and as the screen title.
        return new Intent(this, WebviewActivity.class).putExtra(WebviewActivity.URL_KEY, url)
                .putExtra(WebviewActivity.HEADER_KEY, header).putExtra(WebviewActivity.TITLE_KEY, header);
    }

    /** The login SDK's screen (it returns authToken, or code and message); light asks for the quick sign-in. */
    public Intent getLogInSdkIntent(boolean light) {
        // Started by class name, so this module does not compile against the SDK; if that activity
        // is not in the app, starting it throws ActivityNotFoundException.
        return new Intent().setClassName(this, "com.sysabex.loginsdk.LoginSDKMainActivity").putExtra("light", light);
    }

    /** Runs the action now when signed in, otherwise after the sign-in screen returns a token. */
    public void login(Runnable runnable) {
        // An empty token counts as signed out, which matches the empty string that logout stores.
        if (gnc2.getToken() != null && !gnc2.getToken().isEmpty()) {
            runnable.run();
        } else {
            // Only one action can wait: a second login call before sign-in finishes replaces the
            // first one's action.
            gnc2.setLoginRunnable(runnable);
            startActivityForResult(getLogInSdkIntent(false), LOGIN_REQUEST_CODE);
        }
    }

    /** Exchanges the login SDK's token for the gnc session, then runs the action waiting for sign-in. */
    public void loginSucces(String sdkToken) {
        showProgressDialog();
        // Sends newSdk=true and the SDK token as form fields.
        restAdapter.create(LoginRequest.class).tokenExchange(true, sdkToken, new Callback<LoginResponseForClient>() {
            @Override
            public void success(LoginResponseForClient response, Response raw) {
                dismissProgressDialog();
                gnc2.setLoginResponseForClient(response);
                user = gnc2.getCurrentUser();
                Runnable waiting = gnc2.getLoginRunnable();
                // Cleared before it runs, so the action runs at most once, even if it calls login
                // itself.
                gnc2.setLoginRunnable(null);
                if (waiting != null) {
                    waiting.run();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dismissProgressDialog();
                // On failure the waiting action is dropped, and the user has to start it again.
                gnc2.setLoginRunnable(null);
                if (!isFinishing()) {
                    Toast.makeText(BaseActivity.this, "Bir hata oluştu", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    void logout() {
        // An empty string rather than null; login and setMenu treat it as signed out.
        gnc2.setAuthtoken("");
        gnc2.setIsLightLogin(false);
        user = null;
        // Only the exit row is hidden; the other rows keep their listeners, which check sign-in
        // through login when tapped.
        if (mExitRl != null) {
            mExitRl.setVisibility(View.GONE);
        }
    }

    /** Wires the side menu's rows (R.layout.menu) to their screens; the exit row signs out. */
    public void setMenu() {
        // Each row is looked up by id and skipped when the current layout lacks it.
        View home = findViewById(R.id.homeMenuTv);
        if (home != null) {
            // by name: the home screen's layout (activity_main) is the current program's
            home.setOnClickListener(v -> startActivity(new Intent().setClassName(this, "com.meltemex.gnc2.MainMenuActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)));
        }
        // A true third argument sends the tap through login, so a signed-out user first signs in
        // and then the screen opens.
        bindMenuRow(R.id.badgesMenuTv, BadgesMenuActivity.class, true);
        bindMenuRow(R.id.rewardsMenuTv, RewardsMenuActivity.class, true);
        bindMenuRow(R.id.communityMenuTv, CommunityMenuActivity.class, false);
        bindMenuRow(R.id.dashboardMenuTv, DashboardMenuActivity.class, true);
        bindMenuRow(R.id.profileMenuTv, ProfileActivity.class, true);
        bindMenuRow(R.id.gncFestMenuTv, GncFestActivity.class, false);
        // The festival row gets its listener above, and its visibility is then set from the Gnc2
        // flag.
        View fest = findViewById(R.id.gncFestMenuTv);
        if (fest != null) {
            fest.setVisibility(gnc2.isShowGncFest() ? View.VISIBLE : View.GONE);
        }
        if (mExitRl != null) {
            // Visibility is worked out once per setMenu call; after that, only logout changes it.
            mExitRl.setVisibility(gnc2.getToken() != null && !gnc2.getToken().isEmpty() ? View.VISIBLE : View.GONE);
            mExitRl.setOnClickListener(v -> logout());
        }
    }

    private void bindMenuRow(int id, Class<?> screen, boolean needsLogin) {
        View row = findViewById(id);
        if (row == null) {
            return;
        }
        row.setOnClickListener(v -> {
            // FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance of the screen forward
            // rather than stacking a new one.
            Runnable open = () -> startActivity(new Intent(getContext(), screen).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT));
            if (needsLogin) {
                login(open);
            } else {
                open.run();
            }
        });
    }

    /**
     * Fetches the user's new notifications: each one shows at the top of the screen (a tap opens its badges or
     * rewards screen) and counts on the side menu, rewards (type 2) apart from badges.
     */
    public void notificationTask() {
        // No request is made without a token.
        if (gnc2.getToken() == null) {
            return;
        }
        gncApiRequest.notification(new Callback<List<Notification>>() {
            @Override
            public void success(List<Notification> notifications, Response response) {
                // For an empty list or a finishing screen, neither the counts nor the popup
                // change.
                if (notifications == null || notifications.isEmpty() || isFinishing()) {
                    return;
                }
                // The counts add up across calls. For example, one reward and two other
                // notifications add 1 to the reward count and 2 to the badge count.
                for (Notification notification : notifications) {
                    if (notification.getType() == 2) {
                        gnc2.setRewardNotificationCount(gnc2.getRewardNotificationCount() + 1);
                    } else {
                        gnc2.setBadgeNotificationCount(gnc2.getBadgeNotificationCount() + 1);
                    }
                }
                NotificationView view = new NotificationView(BaseActivity.this);
                // Only the last notification in the list gets a popup; the earlier ones are only
                // counted.
                view.bind(notifications.get(notifications.size() - 1));
                Dialog popup = new Dialog(BaseActivity.this);
                popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
                popup.setContentView(view);
                popup.show();
                // Only a BaseMenuActivity has menu counters to refresh.
                if (BaseActivity.this instanceof BaseMenuActivity) {
                    ((BaseMenuActivity) BaseActivity.this).setMenuNotifications();
                }
            }

            // A failed request is ignored, and the counts stay as they were.
            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    /** The badge's popup over this screen; firstTime shows the share row. */
    public void openBadgePopup(Badge badge, boolean firstTime) {
        // At most one badge popup stays open: an open one closes before the new one is shown.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        BadgePopupView popup = new BadgePopupView(this);
        popup.bind(badge, firstTime);
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The popup fills the width and wraps its content's height.
        dialog.setContentView(popup, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }

    /** The badges intro shown on the first visit of the badges or rewards screen. */
    public void showBadgeSplash() {
        // A new dialog is built on every call; nothing here stops two from showing.
        Dialog splash = new Dialog(this);
        splash.requestWindowFeature(Window.FEATURE_NO_TITLE);
        splash.setContentView(R.layout.dialog_badge_splash);
        View close = splash.findViewById(R.id.closeIv);
        // The close button is wired only if the layout has closeIv.
        if (close != null) {
            close.setOnClickListener(v -> splash.dismiss());
        }
        splash.show();
    }

    /** The gnc backend's sign-in with the login SDK's token. */
    interface LoginRequest {
        /**
         * Form-encoded POST to /users/login; the answer arrives on the Callback.
         */
        @FormUrlEncoded
        @POST("/users/login")
        void tokenExchange(@Field("newSdk") boolean newSdk, @Field("sysabexToken") String token,
                           Callback<LoginResponseForClient> callback);
    }
}
