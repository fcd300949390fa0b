/*
 * Builds each screen's root view as a RelativeLayout that holds the subclass layout with an error
 * overlay stacked above it, and offers CMS lookups. It reports a screen view only when the
 * fragment is both resumed and user-visible. Subclasses supply the layout id and a view name, and
 * onCreateView must run before the overlay can be shown or hidden. onVisibilityChanged picks a
 * custom dimension from the user type and sends it with the view name to the Analytics tracker and
 * to Firebase, then posts an Obsalio event. The application object is fetched lazily through
 * getGncApplication and cached in a field that later steps read directly.
 */
package com.meltemex.gnc2.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.obsalio.Obsalio;
import com.obsalio.events.ObsalioEventCategoryView;
import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.events.netmeraevents.ShowNotifications;
import com.meltemex.gnc2.model.enums.UserType;
import com.meltemex.gnc2.pagemanager.CmsManager;
import com.meltemex.gnc2.pagemanager.PageManager;
import com.meltemex.gnc2.view.activity.BaseActivity;
import com.meltemex.gnc2.view.fragment.menufragments.NotificationFragment;

/**
 * Base for fragments that wraps their own layout with an error overlay and reports screen views to
 * Google Analytics, Firebase and Obsalio. All CMS lookups use the page scope fixed in the
 * constructor.
 */
public abstract class BaseFragment extends Fragment {

    private PageManager pageManager;
    boolean isSeenBefore;
    /**
     * Both analytics handles stay null until the first reported view and are refreshed on every
     * report.
     */
    public FirebaseAnalytics mFirebaseAnalytics;
    public Tracker mTracker;
    /**
     * Set in onCreateView, so the show and dismiss methods need the view to exist first.
     */
    View layout_404;

    public GncApplication gncApplication;

    public boolean isSeenBefore() {
        return isSeenBefore;
    }

    public void setSeenBefore(boolean seenBefore) {
        isSeenBefore = seenBefore;
    }

    public BaseFragment() {
        super();
        this.pageManager = PageManager.GeneralGncPageManager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both layouts inflate without attaching to the container because the wrapper, not the
        // container, becomes their parent.
        View view = inflater.inflate(getLayoutId(), container, false);
        layout_404 = inflater.inflate(R.layout.layout_404, container, false);
        RelativeLayout mainLayout=new RelativeLayout(getActivity());
        mainLayout.addView(view);
        // Added after the main view, so the overlay draws on top of it.
        mainLayout.addView(layout_404);
        return mainLayout;
    }

    public void showTryAgainLaterAlert() {
        layout_404.setVisibility(View.VISIBLE);
    }

    public void dismissTryAgainLaterAlert() {
        // INVISIBLE hides the overlay but keeps it measured inside the wrapper.
        layout_404.setVisibility(View.INVISIBLE);
    }

    public abstract int getLayoutId();

    public String getCmsString(String key, String defaultValue) {
        return CmsManager.Companion.getInstance().getString(pageManager, key, defaultValue);
    }

    public int getCmsInt(String key, int defaultValue) {
        return CmsManager.Companion.getInstance().getInt(pageManager, key, defaultValue);
    }

    public boolean getCmsBoolean(String key) {
        return CmsManager.Companion.getInstance().getBoolean(pageManager, key);
    }

    abstract public String viewName();

    public void onVisibilityChanged() {
        //after onresumed and setuservisiblehint is true
        if (getUserVisibleHint() && isResumed()) {
            String viewName = viewName();
            // A null view name skips every report below.
            if (viewName != null) {
                // Stays 1 when the user type is null or the CMS value fails to parse. For example,
                // a CMS value of "3" for a prepaid user sends the dimension at index 3.
                int customDimensionIndex=1;

                // the custom dimension carries the user type to Analytics
                String custom_dimension="Anon";

                // This call also caches the application in gncApplication, which the Firebase
                // lookup and sendAnalyticsViewName read directly, so it must come first.
                UserType userType=getGncApplication().getUserType();
                if(userType!=null) {
                    // All three non-null branches read the same CMS index key and differ only in
                    // the dimension value.
                    if (userType == UserType.POSTPAID || userType == UserType.PREPAID) {
                        custom_dimension = "Sysabex";
                        try {
                            customDimensionIndex = Integer.parseInt(getCmsString("ga.sysabex.dimension.index", "1"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (userType == UserType.NON_SYSABEX) {
                        custom_dimension = "Non Sysabex";
                        try {
                            customDimensionIndex = Integer.parseInt(getCmsString("ga.sysabex.dimension.index", "1"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        custom_dimension = "Anon";
                        try {
                            customDimensionIndex = Integer.parseInt(getCmsString("ga.sysabex.dimension.index", "1"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    // A null user type sends an empty dimension value with index 1.
                    custom_dimension="";
                }



                mTracker = getGncApplication().getDefaultTracker();
                mFirebaseAnalytics = gncApplication.getFirebaseAnalytics();
                mTracker.setScreenName(viewName);
                mTracker.send(new HitBuilders.ScreenViewBuilder().setCustomDimension(customDimensionIndex,custom_dimension).build());
                sendAnalyticsViewName(viewName,custom_dimension);

                // Notification screens send their own event, and every other screen sends a
                // category view event with no category.
                if(this instanceof NotificationFragment){
                    Obsalio.sendEvent(new ShowNotifications());
                }else {
                    Obsalio.sendEvent(new ObsalioEventCategoryView(null, viewName));
                }

                Log.d("FFF",viewName);
            }
        }
    }

    /**
     * Relies on onVisibilityChanged having set mFirebaseAnalytics and gncApplication. paymentType
     * and customerType are added only when the application returns a non-empty value.
     */
    private void sendAnalyticsViewName(String viewName,String customDimension) {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", viewName);
        bundle.putString("userType",customDimension);

        if (!gncApplication.getUserPaymentType().equals("")) {
            bundle.putString("paymentType", gncApplication.getUserPaymentType());
        }

        if (!gncApplication.getUserCustomerType().equals("")) {
            bundle.putString("customerType", gncApplication.getUserCustomerType());
        }

        Log.d("GA_EVENT", bundle.toString());
        mFirebaseAnalytics.logEvent("screenView", bundle);
    }

    public GncApplication getGncApplication() {
        // The first call needs an attached activity, and later calls reuse the cached application.
        if (gncApplication == null) {
            gncApplication = ((GncApplication) getActivity().getApplication());
        }
        return gncApplication;
    }

    @Nullable
    public BaseActivity getBaseActivity() {
        // The cast assumes the host activity extends BaseActivity.
        return (BaseActivity) getActivity();
    }
}
