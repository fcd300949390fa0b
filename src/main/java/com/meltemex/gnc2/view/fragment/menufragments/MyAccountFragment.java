/*
 * Builds the account menu pager, whose pages depend on the user type read from the application and
 * always end with a notifications page; the tab strip stays in step with the pager. Facebook SDK
 * activity results are routed to the page whose tabs are "settings"/"MyAccount" through
 * BaseMenuFragment.fragmentPosition, which also moves the pager to that page. Page switches are
 * posted to the pager's queue and skipped if the view was unbound in the meantime.
 */
package com.meltemex.gnc2.view.fragment.menufragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.FacebookSdk;
import com.google.android.material.tabs.TabLayout;
import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.enums.UserType;
import com.meltemex.gnc2.view.adapters.ViewPagerAdapter;
import com.meltemex.gnc2.view.fragment.myaccountfragments.FragmentRemainingTL;
import com.meltemex.gnc2.view.fragment.myaccountfragments.MyBillsFragment;
import com.meltemex.gnc2.view.fragment.myaccountfragments.RemainingUsageFragment;
import com.meltemex.gnc2.view.fragment.myaccountfragments.SettingsFragment;
import com.meltemex.gnc2.view.fragment.myaccountfragments.SorryFragment;

public class MyAccountFragment extends BaseMenuFragment {

    public static final String NOTIFICATIONS = "notifications";
    public final static String TL_STATUS = "tlStatus";
    public final static String REMAINING_USAGE = "remainingUsage";
    public final static String BILLINGS = "billings";
    public final static String PROFILE = "profile";
    public final static String SPECIAL = "special";

    boolean isFirstOpen = true;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tabs)
    TabLayout tabs;

    /**
     * Returns null before binding and after onDestroyView, since unbind clears the field.
     */
    public ViewPager getViewPager() {
        return viewPager;
    }

    public static MyAccountFragment newInstance() {
        return new MyAccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("logtab : " + getClass().toString(), "onCreate");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        Log.d("logtab : " + getClass().toString(), "onCreateView");
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deneme;
    }

    @Override
    public String viewName() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("logtab : " + getClass().toString(), "onViewCreated");
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        // The application object must be a GncApplication, or the cast throws.
        GncApplication gncApplication = (GncApplication) getActivity().getApplication();
        UserType userType = gncApplication.getUserType();
        // Tabs depend on user type. NON_SYSABEX gets profile and a sorry page. POSTPAID gets
        // profile, remaining usage and bills. PREPAID gets profile, remaining usage and TL status.
        // Any other type gets none of these.
        if (userType == UserType.NON_SYSABEX) {
            adapter.addFragment(new SettingsFragment(), getCmsString("myaccount.profile", null));
            adapter.addFragment(new SorryFragment(), getCmsString("myaccount.mnt", null));
        } else if (userType == UserType.POSTPAID) {
            adapter.addFragment(new SettingsFragment(), getCmsString("myaccount.profile", null));
            adapter.addFragment(RemainingUsageFragment.newInstance(), getCmsString("remaining.usages.title", null));
            adapter.addFragment(MyBillsFragment.newInstance(), getCmsString("billings.title", null));
        } else if (userType == UserType.PREPAID) {
            adapter.addFragment(new SettingsFragment(), getCmsString("myaccount.profile", null));
            adapter.addFragment(RemainingUsageFragment.newInstance(), getCmsString("remaining.usages.title", null));
            adapter.addFragment(FragmentRemainingTL.newInstance(), getCmsString("tl.status.title", null));
        }
        // This page is added for every user type, so it is always last: index 2 for NON_SYSABEX, 3
        // for POSTPAID and PREPAID, and 0, the only page, for any other type.
        adapter.addFragment(new NotificationFragment(), "Bildirimler");


        viewPager.setAdapter(adapter);
        tabs.setScrollPosition(1, 0f, true);
        // Tab views exist only after this call, so the font change follows it, and page 0 is
        // selected last.
        tabs.setupWithViewPager(viewPager);
        changeTabsFont();

        viewPager.setCurrentItem(0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, viewPager and tabs are null, which is why setViewPagerPosition checks for
        // null.
        ButterKnife.unbind(this);
    }

    /*
        Change textview font for use tablayout library
         */
    private void changeTabsFont() {
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.brandontext_black);
        final ViewGroup vg = (ViewGroup) tabs.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typeface);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the exact Facebook callback request code is forwarded; other codes go no further
        // than the superclass.
        if (requestCode == FacebookSdk.getCallbackRequestCodeOffset()) {
            // If no page matches, fragmentPosition returns 0 and the result goes to page 0. That
            // is the SettingsFragment page for the three listed types and the notifications page
            // otherwise. On a match, the pager is also moved to that page.
            int facebookFragmentPosition = fragmentPosition("settings", "MyAccount");
            // This needs adapter to be set, so it relies on onViewCreated having run.
            adapter.getItem(facebookFragmentPosition).onActivityResult(requestCode, resultCode, data);
        }

    }


    @Override
    public void setViewPagerPosition(final int position) {
        // The 1 ms post runs the switch after the current message, for example after
        // onActivityResult or the base class's delayed runnable returns. By then the view may have
        // been destroyed, hence the null check.
        viewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        }, 1);

    }

}
