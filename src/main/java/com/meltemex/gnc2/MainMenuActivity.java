/*
 * Runs the home screen. At start it either launches login or loads the page, then requests the
 * home page from the backend and shows or hides each section by the reply and by whether a token
 * exists. Pull-to-refresh, the login text, logout and login results all lead back to
 * makeHomepageRequest, which shows a progress dialog and sets the header before its Retrofit
 * callbacks rebuild the sections. On each resume, if Play Services are present and a token exists,
 * the device is registered for push, and the registration ID is sent to the backend and cached in
 * private preferences together with the app version code.
 */
package com.meltemex.gnc2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.obsalio.mobile.ObsalioDeviceDetail;
import com.obsalio.mobile.ObsalioException;
import com.obsalio.mobile.ObsalioPushService;
import com.meltemex.gnc2.models.HomePage;
import com.meltemex.gnc2.views.ClosestBadgeView;
import com.meltemex.gnc2.views.ExploreBadgesView;
import com.meltemex.gnc2.views.FeedView;
import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.HotTopicsView;
import com.meltemex.gnc2.views.LoveOrHateView;
import com.meltemex.gnc2.views.RemainingAllowencesView;
import com.meltemex.gnc2.views.WhatUrDoingView;
import com.sysabex.curio.CurioClient;

import org.codechimp.apprater.AppRater;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * onCreate uses mScrollView directly after super.onCreate, so these fields must already be bound
 * by then.
 */
public class MainMenuActivity extends BaseMenuActivity {


    @InjectView(R.id.wifiLl)
    public LinearLayout      mWifiLl;
    @InjectView(R.id.gencaverIv)
    ImageView        mGencaverIv;
    @InjectView(R.id.hottopicsView)
    HotTopicsView    mHottopicsView;
    @InjectView(R.id.rootLayout)
    LinearLayout     mRootLayout;
    @InjectView(R.id.exploreBadgesView)
    ExploreBadgesView mExploreBadgesView;
    @InjectView(R.id.loveOrHateView)
    @Optional
    LoveOrHateView mLoveOrHateView;
    @InjectView(R.id.statusView)
    @Optional
    WhatUrDoingView  mWhatUrDoingView;
    @InjectView(R.id.feedsView)
    FeedView         mFeedsView;
    @InjectView(R.id.remainingAllowencesView)
    RemainingAllowencesView mRemainingAllowencesView;
    @InjectView(R.id.closestBadgeView)
    ClosestBadgeView mClosestBadgeView;
    @InjectView(R.id.loginTv)
    FontTextView     mLoginTv;
    @InjectView(R.id.loginSwitcher)
    ViewSwitcher     mLoginSwitcher;
    @InjectView(R.id.scrollView)
    PullToRefreshScrollView mScrollView;
    @InjectView(R.id.connectionTv)
    TextView         mConnectionTv;
    /**
     * Sender ID used for push registration.
     */
    String                     SENDER_ID                     = "YOUR_GCM_SENDER_ID";
    /**
     * Tag used on log messages.
     */
    static final String        TAG                           = MainMenuActivity.class.getSimpleName();
    public static final String EXTRA_MESSAGE                 = "message";
    /**
     * Key under which storeRegistrationId saves the push ID and getRegistrationId reads it back.
     */
    public static final String PROPERTY_REG_ID               = "registration_id";
    /**
     * Saved next to the ID so that getRegistrationId can reject an ID stored under another version
     * code.
     */
    private static final String PROPERTY_APP_VERSION         = "appVersion";
    /**
     * Request code given to the Play Services error dialog in checkPlayServices.
     */
    private static final int    PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private String             regid;
    private boolean            isDataProcessingDialogShowing;
    /**
     * logout clears this flag; other code reads and sets it through the accessor pair below.
     */
    private boolean            isLogedIn;

    public boolean isLogedIn() {
        return isLogedIn;
    }

    public void setLogedIn( boolean isLogedIn ) {
        this.isLogedIn = isLogedIn;
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // Ends any leftover refresh state and blanks all three labels, so the pull gesture shows
        // no text.
        mScrollView.onRefreshComplete();
        mScrollView.setPullLabel( "" );
        mScrollView.setRefreshingLabel( "" );
        mScrollView.setReleaseLabel( "" );

        AppRater.setNumDaysForRemindLater( 30 );
        AppRater.setNumDaysForRemindLater( 1 );
        AppRater.setNumLaunchesForRemindLater( 2 );
        // Counts this launch toward the rating prompt, using the reminder settings above.
        AppRater.app_launched( this );

        // Both pull directions reload the whole page, and both callbacks end the gesture with
        // onRefreshComplete.
        mScrollView.setOnRefreshListener( new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override public void onPullDownToRefresh( PullToRefreshBase<ScrollView> refreshView ) {
                makeHomepageRequest();
            }

            @Override public void onPullUpToRefresh( PullToRefreshBase<ScrollView> refreshView ) {
                makeHomepageRequest();
            }
        } );
        // The badges menu is not started directly: its start is wrapped in a Runnable and handed
        // to login.
        mExploreBadgesView.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick( View v ) {
                Runnable runnable = new Runnable() {
                    @Override public void run() {
                        startActivity( new Intent( getContext(), BadgesMenuActivity.class ) );
                    }
                };
                login( runnable );
            }
        } );
        // A null from isWifi hides the Wi-Fi panel at once.
        if ( isWifi() == null ) {
            mWifiLl.setVisibility( View.GONE );
        }
        // The login text stays hidden until a login result or the logout extra below makes it
        // visible.
        mLoginTv.setVisibility( View.INVISIBLE );

        Runnable loginCheck = new Runnable() {
            @Override public void run() {
                if ( mLoginSwitcher.getDisplayedChild() == 0 && gnc2.getToken() != null
                        || mLoginSwitcher.getDisplayedChild() == 1 && gnc2.getToken() == null ) {
                    makeHomepageRequest();
                }
            }
        };
        // Without a light login, the login screen opens with request code 123, and its result is
        // handled in onActivityResult; with one, the page loads at once.
        if ( !gnc2.isLightLogin ) {
            startActivityForResult( getLogInSdkIntent( true ), 123 );
        } else {
            makeHomepageRequest();
        }

        // Arriving with the logout_to_mainmenu extra shows the login text and hides mGencaverIv.
        if ( getIntent().getBooleanExtra( "logout_to_mainmenu", false ) ) {
            mLoginTv.setVisibility( View.VISIBLE );
            mGencaverIv.setVisibility( View.INVISIBLE );
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any progress dialog left open and retries push registration on every resume.
        dismissProgressDialog();
        registerGcm();
    }

    /**
     * Shows the progress dialog and puts the header in its logged-in or logged-out state from the
     * token. It then requests the page for platform android and the app version code; the
     * callbacks fill the sections.
     */
    public void makeHomepageRequest() {
        ( (BaseActivity) getContext() ).showProgressDialog();
        // Stays 1 if the package lookup throws, so the request is still sent.
        int version = 1;
        try {
            version = getPackageManager().getPackageInfo( getPackageName(), 0 ).versionCode;
        } catch ( Exception e ) {
            e.printStackTrace();
        }
        // The header is set before the reply, so the switcher and exit row match the token even if
        // the request fails. Child 1 is shown when a token exists, child 0 when it does not.
        if ( gnc2.getToken() != null ) {
            mLoginSwitcher.setDisplayedChild( 1 );
            mWifiLl.setVisibility( View.GONE );
            mExitRl.setVisibility( View.VISIBLE );
        } else {
            mExitRl.setVisibility( View.GONE );
            mLoginSwitcher.setDisplayedChild( 0 );
            mWifiLl.setVisibility( View.VISIBLE );
            // With no token, null from isWifi hides the panel, and false switches the text to the
            // data-connection welcome.
            if ( isWifi() == null ) {
                mWifiLl.setVisibility( View.GONE );
            } else if ( !isWifi() ) {
                mConnectionTv.setText( R.string.dataConnectionWelcome );
            }
        }
        gncApiRequest.homepage( "android", version, new Callback<HomePage>() {
            @Override public void success( final HomePage homePage, Response response ) {
                // Each fest and community value is set on gnc2 and also written to the editor
                // under a matching key.
                gnc2.setShowGncFest( homePage.isShowGncFestNew() );
                gnc2.setGncFestMobileWeb( homePage.getGncFestMobileWeb() );
                gnc2.setGncFestTitle( homePage.getGncFestTitle() );
                gnc2.setGncFestUrl( homePage.getGncFestUrl() );
                gnc2.setCommunityMenuName( homePage.getCommunityTitle() );
                gnc2.setGncFestNeedsLogin( homePage.getGncFestNeedsLogin() );
                SharedPreferences.Editor shareEditor = gnc2.getEdit();
                shareEditor.putBoolean( "showGnc", homePage.isShowGncFestNew() );
                shareEditor.putBoolean( "gncFestMobileWeb", homePage.getGncFestMobileWeb() );
                shareEditor.putString( "gncFestTitle", homePage.getGncFestTitle() );
                shareEditor.putString( "gncFestUrl", homePage.getGncFestUrl() );
                shareEditor.putString( "communityMenuName", homePage.getCommunityTitle() );
                shareEditor.putBoolean( "gncFestNeedsLogin", homePage.getGncFestNeedsLogin() );
                // hideCommunity is true only when there is a current user and no very-close badge.
                // For example, a signed-in user with no close badge gives true, while no user at
                // all gives false.
                shareEditor.putBoolean( "hideCommunity", ( gnc2.getCurrentUser() != null && homePage.getVeryCloseBadge() == null ) );
                shareEditor.apply();
                shareEditor.commit();
                setMenu();
                // The gesture and dialog are ended before the branch, so they also stop when the
                // force-update dialog is shown.
                mScrollView.onRefreshComplete();

                dismissProgressDialog();

                // A non-empty force-update URL ends the flow here: only the dialog appears, its
                // button opens the URL in a viewer, and no section below is rebound.
                if ( homePage.getForceUpdateUrl() != null && !homePage.getForceUpdateUrl().isEmpty() ) {
                    new AlertDialog.Builder( getContext() ).setTitle( "Güncelleme" ).setMessage( "GN\u00c7'de yenilikler var." ).setNeutralButton( "Hemen Yükle", new DialogInterface.OnClickListener() {
                        @Override public void onClick( DialogInterface dialog, int which ) {
                            Intent i = new Intent( Intent.ACTION_VIEW );
                            i.setData( Uri.parse( homePage.getForceUpdateUrl() ) );
                            startActivity( i );
                        }
                    } ).show();
                } else {
                    gnc2.setShowGncFest( homePage.isShowGncFestNew() );
                    // The header state is applied again from the token as it is when the reply
                    // arrives.
                    if ( gnc2.getToken() != null ) {
                        mLoginSwitcher.setDisplayedChild( 1 );
                        mWifiLl.setVisibility( View.GONE );
                    } else {
                        mLoginSwitcher.setDisplayedChild( 0 );
                        mWifiLl.setVisibility( View.VISIBLE );
                        if ( isWifi() == null ) {
                            mWifiLl.setVisibility( View.GONE );
                        } else if ( !isWifi() ) {
                            mConnectionTv.setText( R.string.dataConnectionWelcome );
                        }
                    }
                    // Banners are shown only for a non-null, non-empty list.
                    if ( homePage.getHomePageBanners() != null && !homePage.getHomePageBanners().isEmpty() ) {
                        mHottopicsView.setVisibility( View.VISIBLE );
                        mHottopicsView.bind( homePage.getHomePageBanners(), homePage.getHotTopicsHeader() );
                    } else {
                        mHottopicsView.setVisibility( View.GONE );
                    }
                    // The explore panel appears only when logged out and is filled from the guest
                    // header, description and image.
                    if ( gnc2.getToken() == null ) {
                        mExploreBadgesView.setVisibility( View.VISIBLE );
                        mExploreBadgesView.bind( homePage.getUnlogdinHeader(), homePage.getUnlogdinDescription(), homePage.getUnlogdinImageUrl() );
                    } else {
                        mExploreBadgesView.setVisibility( View.GONE );
                    }
                    if ( homePage.getVeryCloseBadge() != null ) {
                        mClosestBadgeView.setVisibility( View.VISIBLE );
                        mClosestBadgeView.bind( homePage.getVeryCloseBadge() );
                    } else {
                        mClosestBadgeView.setVisibility( View.GONE );
                    }

                    // The feed is checked for null only, not for emptiness, unlike banners and
                    // allowances.
                    if ( homePage.getNewsFeed() != null ) {
                        mFeedsView.bind( homePage.getNewsFeed(), homePage.getNewsfeedHeader() );
                        mFeedsView.setVisibility( View.VISIBLE );
                    } else {
                        mFeedsView.setVisibility( View.GONE );
                    }

                    // Allowances also need a current user, because that user's remaining-amount
                    // string is passed to bind.
                    if ( homePage.getRemainingAllowances() != null && !homePage.getRemainingAllowances().isEmpty() && gnc2.getCurrentUser() != null ) {
                        mRemainingAllowencesView.bind( homePage.getRemainingAllowances(), gnc2.getCurrentUser().getRemainingAmountStr(), homePage.getRemainingAllowanceInfos() );
                        mRemainingAllowencesView.setVisibility( View.VISIBLE );
                    } else {
                        mRemainingAllowencesView.setVisibility( View.GONE );
                    }
                }
            }

            // Failure logs, ends the loading state and re-checks the Wi-Fi panel.
            @Override public void failure( RetrofitError error ) {
                Log.d( "request error", "homepage" );
                mScrollView.onRefreshComplete();
                dismissProgressDialog();
                if ( isWifi() == null ) {
                    mWifiLl.setVisibility( View.GONE );
                }

            }
        } );
    }

    /**
     * Returns the activity itself, which serves as the Context for the dialogs, intents and the
     * progress-dialog call.
     */
    @Override public Context getContext() {
        return this;
    }

    @Override protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override String getActivityName() {
        return "homepage";
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The Curio session ends only when the activity is really finishing, not when it is just
        // stopped behind another screen.
        if ( isFinishing() ) {
            CurioClient.getInstance( this ).endSession();
        }
    }
    @Override
    void logout() {
        // After the base logout, the Wi-Fi panel is shown and the flag cleared; the reload then
        // rebuilds the page in its logged-out state.
        super.logout();
        mWifiLl.setVisibility( View.VISIBLE );
        isLogedIn = false;
        makeHomepageRequest();
    }


    /**
     * Registers the device for Obsalio push notifications when Google Play
     * Services are available and the user is logged in, then sends the
     * registration ID to the backend.
     */
    private void registerGcm() {
        // checkPlayServices may show an error dialog, and because this runs on every resume, the
        // dialog can appear again each time.
        boolean hasPlayservices = checkPlayServices();
        String token = gnc2.getToken();

        if ( hasPlayservices && token != null ) {
            try {
                ObsalioDeviceDetail obsalioDeviceDetail = new ObsalioDeviceDetail(
                        getApplicationContext(), SENDER_ID, PushActivity.class );
                // The user's product ID goes to Obsalio as the NPRD field and to Curio as the
                // custom ID, both as strings.
                obsalioDeviceDetail.addCustomField( "NPRD", user.getProductId() + "" );
                ObsalioPushService.register( obsalioDeviceDetail );
                Log.e( TAG, user.getProductId() + "" );
                CurioClient.getInstance( this ).sendCustomId( user.getProductId() + "" );
                // Reads the ID from ObsalioPushService right after register and sends it to the
                // backend.
                sendRegistrationIdToBackend();
                getRegistrationId( this );
            } catch ( ObsalioException e ) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Runs login, which is given a Runnable that reloads the page.
     */
    @OnClick(R.id.loginTv) void loginClick() {
        Runnable runnable = new Runnable() {
            @Override public void run() {
                makeHomepageRequest();
            }
        };
        login( runnable );
    }

    /**
     * Gets the stored registration ID, if there is one.
     * <p>
     * If result is empty, the registration has failed.
     *
     * @return registration ID, or empty string if there is no existing
     * registration ID.
     */
    private String getRegistrationId( Context context ) {
        final SharedPreferences prefs = getGCMPreferences( context );
        // The empty default means a missing key and a blank value are treated the same way.
        String registrationId = prefs.getString( PROPERTY_REG_ID, "" );

        Log.e( TAG, "RegistrationId = " + registrationId );

        if ( registrationId.isEmpty() ) {
            Log.i( TAG, "Registration not found." );
            return "";
        }
        // A registration ID stored by another app version is treated as missing.
        int registeredVersion = prefs.getInt( PROPERTY_APP_VERSION, Integer.MIN_VALUE );
        int currentVersion = getAppVersion( context );
        // For example, if stored version 5 is read while the app is at 6, the method returns an
        // empty string and the ID counts as absent.
        if ( registeredVersion != currentVersion ) {
            Log.i( TAG, "App version changed." );
            return "";
        }
        return registrationId;
    }

    /**
     * @return Application's {@code SharedPreferences}.
     */
    private SharedPreferences getGCMPreferences( Context context ) {
        // Every registration key shares this private file, which is named after the class's simple
        // name.
        return getSharedPreferences( MainMenuActivity.class.getSimpleName(), Context.MODE_PRIVATE );
    }

    /**
     * @return Application's version code from the {@code PackageManager}.
     */
    private static int getAppVersion( Context context ) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo( context.getPackageName(), 0 );
            return packageInfo.versionCode;
        } catch ( PackageManager.NameNotFoundException e ) {
            // Turns the checked lookup failure into a RuntimeException, so callers need no catch.
            throw new RuntimeException( "Could not get package name: " + e );
        }
    }

    /**
     * Sends the push registration ID to the backend and stores it locally
     * when the request succeeds.
     */
    private void sendRegistrationIdToBackend() {
        // The ID is taken from ObsalioPushService, not from the preferences.
        final String registrationId = ObsalioPushService.getRegistrationId( getApplicationContext() );
        gncApiRequest.sendPushToken( registrationId, 2, new Callback<Response>() {
            // The ID is stored locally only after the backend accepts it; on failure nothing is
            // saved.
            @Override public void success( Response o, Response response ) {
                storeRegistrationId( getApplicationContext(), registrationId );
            }

            @Override public void failure( RetrofitError error ) {

            }
        } );
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param context Application's context.
     * @param regId   Registration ID
     */
    private void storeRegistrationId( Context context, String regId ) {
        final SharedPreferences prefs = getGCMPreferences( context );
        int appVersion = getAppVersion( context );
        Log.i( TAG, "Saving regId on app version " + appVersion );
        // apply writes in the background, so the change is visible in memory at once but may reach
        // disk later.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString( PROPERTY_REG_ID, regId );
        editor.putInt( PROPERTY_APP_VERSION, appVersion );
        editor.apply();
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If it
     * doesn't, display a dialog that allows users to download the APK from the
     * Google Play Store or enable it in the device's system settings.
     */
    private boolean checkPlayServices() {

        // Any result other than SUCCESS returns false. Recoverable results also show the Play
        // Services dialog with request code 9000; other results only log.
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable( this );
        if ( resultCode != ConnectionResult.SUCCESS ) {
            if ( GooglePlayServicesUtil.isUserRecoverableError( resultCode ) ) {
                GooglePlayServicesUtil.getErrorDialog( resultCode, this, PLAY_SERVICES_RESOLUTION_REQUEST ).show();

            } else {
                Log.i( TAG, "This device is not supported." );
            }
            return false;
        }

        return true;
    }

    @Override protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        if ( 123 == requestCode ) {
            if ( data == null ) {
                // A null result becomes an empty Intent, so the getStringExtra calls below cannot
                // throw.
                data = new Intent();
            }
            // code holds authToken when present; otherwise it joins code and message with an
            // underscore. For example, "E1" and "x" give "E1_x", and two missing extras give
            // "null_null".
            String code = data.getStringExtra( "authToken" ) == null ? ( data.getStringExtra( "code" ) + "_" + data.getStringExtra( "message" ) ) : data.getStringExtra( "authToken" );

            String message = data.getStringExtra( "message" );

            // The freeTextButtonClicked message opens the web view with a fixed URL and title,
            // regardless of the token branch below.
            if ( message != null && message.equalsIgnoreCase( "freeTextButtonClicked" ) ) {
                String url = "https://m.operator.example/gnc/tr/degistir-hocam?gnc&nativeapp=true";
                Intent intent = new Intent( this, WebviewActivity.class );
                intent.putExtra( "URL", url );
                intent.putExtra( "TITLE", "Kayıt Ol" );
                startActivity( intent );
            }

            // With no token, the page reloads as a guest and the login text is shown. With a
            // token, loginSucces receives it and the light-login flag is set through gnc2.
            if ( data.getStringExtra( "authToken" ) == null ) {
                makeHomepageRequest();
                mLoginTv.setVisibility( View.VISIBLE );
            } else {
                loginSucces( code );
                gnc2.setIsLightLogin( true );
            }

        } else if ( 321 == requestCode ) {
            // A result with code 321 forces direct login on gnc2 and then reloads the page.
            gnc2.forceDirectLogin = true;
            Log.e( TAG, "Main Menu logout" );
            makeHomepageRequest();
        }
    }

}
