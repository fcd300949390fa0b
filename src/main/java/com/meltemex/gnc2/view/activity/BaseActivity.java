/*
 * Common base for the app's screens. It builds each screen's view tree, holds the login
 * coordinator, and gives subclasses analytics, progress indicators, CMS lookups and keyboard
 * helpers. onCreate sets activity_base, adds the subclass layout from getLayoutId with a progress
 * overlay above it, and builds a DGLoginCoordinator. onStart sends a screen view when viewName is
 * non-null and registers on the EventBus; onStop unregisters, so DialogModel events are shown only
 * while the screen is started. Subclasses must call super.onCreate before they use any view or
 * field set here.
 */
package com.meltemex.gnc2.view.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.pagemanager.CmsManager;
import com.meltemex.gnc2.pagemanager.PageManager;
import com.meltemex.gnc2.utils.ApplicationConstants;
import com.meltemex.gnc2.utils.Environment;
import com.meltemex.gnc2.utils.SharedPrefsUtils;
import com.meltemex.gnc2.utils.Utils;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.sysabex.dssgate.DGLoginCoordinator;
import com.sysabex.dssgate.model.exception.DGException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The field is static so that login can run without an instance. It is rebuilt by every
     * onCreate of any subclass, so login needs at least one BaseActivity to have been created
     * first.
     */
    private static DGLoginCoordinator dg;
    /**
     * The blocking ProgressDialog used by showDialog and dismissDialog; it is separate from the
     * animated progressLayout overlay.
     */
    private ProgressDialog dialog;
    public GncApplication gncApplication;
    public FirebaseAnalytics mFirebaseAnalytics;
    RelativeLayout upDrawer;
    Toolbar tool_bar;
    ImageView image;
    private View progressLayout;
    AnimationDrawable frameAnimation;
    ViewGroup.LayoutParams layoutParams;
    public Tracker mTracker;
    /**
     * Every CMS lookup in this class reads through the general page manager.
     */
    private PageManager pageManager = PageManager.GeneralGncPageManager;

    private static final int REQUEST_CODE_STORAGE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_base);

        ViewGroup root = findViewById(android.R.id.content);

        // Inflating with the root as parent but attachToRoot false gives the layout the right
        // layout params; the view is added by hand below.
        View view = LayoutInflater.from(this).inflate(getLayoutId(), root, false);
        progressLayout = LayoutInflater.from(this).inflate(R.layout.progress_layout, root, false);

        image = progressLayout.findViewById(R.id.image);

        image.setBackgroundResource(R.drawable.loading_frame_anim);

        // The cast needs loading_frame_anim to be an animation drawable, and it must come after
        // setBackgroundResource.
        frameAnimation = (AnimationDrawable) image.getBackground();
        // Order matters: the progress overlay is added after the screen layout, so it draws on top
        // of it.
        root.addView(view);
        root.addView(progressLayout);
        upDrawer = findViewById(R.id.upDrawer);
        tool_bar = findViewById(R.id.tool_bar);
        //initialize gncApplication
        gncApplication = (GncApplication) getApplication();
        mTracker = gncApplication.getDefaultTracker();
        mFirebaseAnalytics = gncApplication.getFirebaseAnalytics();
        dg = new DGLoginCoordinator.Builder()
                .appId(ApplicationConstants.INSTANCE.getSYSABEX_FASTLOGIN_APPID())
                .environment(ApplicationConstants.INSTANCE.getSYSABEX_FASTLOGIN_ENV())
                .build();

    }

    /**
     * Starts the fast-login flow from the given activity with the flags as passed. A DGException
     * is caught and printed, so the caller never sees a failure.
     */
    public static void login(Activity activity, boolean signInAppSwitch, boolean
            endUserRegistrationSwitch, boolean hotspotSwitch, boolean sysabexLogoSwitch) {
        try {
            dg.startForLogin(activity, signInAppSwitch, endUserRegistrationSwitch, hotspotSwitch, sysabexLogoSwitch);
        } catch (DGException ex) {
            ex.printStackTrace();
        }
    }

    public static void logout(Context context) {
        // The app id constant is parsed to an Integer here; a non-numeric value throws
        // NumberFormatException.
        DGLoginCoordinator.logout(context, Integer.valueOf(ApplicationConstants.INSTANCE.getSYSABEX_FASTLOGIN_APPID()));
    }

    abstract int getLayoutId();

    /**
     * Returning null skips all screen tracking in onStart; a non-null name goes to both the
     * Tracker and Firebase.
     */
    abstract String viewName();

    abstract Context getContext();

    @Override
    protected void onStart() {
        super.onStart();

        String viewName = viewName();
        if (viewName != null) {
            mTracker.setScreenName(viewName);
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            sendAnalyticsViewName(viewName);
        }

        // Registration in every onStart is paired with unregister in onStop, so a subclass that
        // overrides either method must call super.
        EventBus.getDefault().register(this);
    }

    /**
     * which indexes envs. Choosing the current environment only shows a toast. Any other choice is
     * saved to shared prefs, and the app is hard-restarted so that it comes up on the new
     * environment.
     */
    private void onEnvironmentChosen(Environment[] envs, Environment current, DialogInterface dialog, int which) {
        if (envs[which] == current)
            Toast.makeText(this, "Zaten " + current.toString() + " ortamındasınız", Toast.LENGTH_SHORT).show();
        else {
            SharedPrefsUtils.setEnv(this, envs[which]);
            Utils.hardRestartApp(this);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Builds the Firebase "screenView" bundle. screenName and userType are always set, while
     * paymentType and customerType are added only when non-empty: a payment type "" with customer
     * type "X" yields screenName, userType and customerType.
     */
    private void sendAnalyticsViewName(String viewName) {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", viewName);
        bundle.putString("userType", gncApplication.getUserOperatorType());
        if (!gncApplication.getUserPaymentType().equals(""))
            bundle.putString("paymentType", gncApplication.getUserPaymentType());
        if (!gncApplication.getUserCustomerType().equals(""))
            bundle.putString("customerType", gncApplication.getUserCustomerType());
        Log.d("GA_EVENT", bundle.toString());
        mFirebaseAnalytics.logEvent("screenView", bundle);
    }

    /**
     * Uses the same bundle layout as sendAnalyticsViewName, but keyed by action and logged under
     * "GAEvent".
     */
    public void sendAnalyticsClickEvent(String action) {
        Bundle bundle = new Bundle();
        bundle.putString("action", action);
        bundle.putString("userType", gncApplication.getUserOperatorType());
        if (!gncApplication.getUserPaymentType().equals(""))
            bundle.putString("paymentType", gncApplication.getUserPaymentType());
        if (!gncApplication.getUserCustomerType().equals(""))
            bundle.putString("customerType", gncApplication.getUserCustomerType());
        Log.d("GA_EVENT", bundle.toString());
        mFirebaseAnalytics.logEvent("GAEvent", bundle);
    }

    /**
     * A new dialog is built whenever none is currently showing, including after a dismiss.
     */
    public void showDialog() {

        try {
            System.out.println("<<<<<<<<<<<<<<<<< SHOW DIALOG >>>>>>>>>>>>>>>>  : " + getLocalClassName());
            if (dialog == null || !dialog.isShowing()) {
                dialog = ProgressDialog.show(this, getString(R.string.loading),
                        getString(R.string.please_wait), true, false);
                dialog.show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Before the first showDialog the field is null; the exception this raises is caught and
     * printed, as is any failure from dismiss.
     */
    public void dismissDialog() {

        try {
            System.out.println("<<<<<<<<<<<<<<<<< DISMISS DIALOG >>>>>>>>>>>>>>>>  : " + getLocalClassName());
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts the frame animation and shows the overlay; dismissProgress reverses both steps, so no
     * frames run while the overlay is hidden.
     */
    public void showProgress() {
        frameAnimation.start();
        progressLayout.setVisibility(View.VISIBLE);
    }

    public void dismissProgress() {
        progressLayout.setVisibility(View.INVISIBLE);
        frameAnimation.stop();
    }

    /**
     * Each call reports one Adjust event under the app token from ApplicationConstants.
     */
    public void adjustEventTracking()
    {
        AdjustEvent adjustEvent = new AdjustEvent(ApplicationConstants.INSTANCE.getADJUST_APP_TOKEN());
        Adjust.trackEvent(adjustEvent);
    }


    /**
     * getCmsString and getCmsInt pass the caller's default on to CmsManager; getCmsBoolean takes
     * no default.
     */
    public String getCmsString(String key, String defaultValue) {

        return CmsManager.Companion.getInstance().getString(pageManager, key, defaultValue);
    }

    public int getCmsInt(String key, int defaultValue) {

        return CmsManager.Companion.getInstance().getInt(pageManager, key, defaultValue);
    }

    public boolean getCmsBoolean(String key) {

        return CmsManager.Companion.getInstance().getBoolean(pageManager, key);
    }

    /**
     * Does nothing when no view has focus; otherwise it hides the soft keyboard using the focused
     * view's window token.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(this.getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogModel(DialogModel dialogModel) {
        UtilsDialog.showPopupInformation(dialogModel.getTitle(), dialogModel.getMessage(), "Tamam", null, this);
    }

}
