/*
 * Builds the home menu pager with two banner list pages titled from getCmsString, plus a third
 * page when the application holds a token; the tab strip follows the pager. Once the pages are set
 * up, it consumes any deep link the application stored, starting its activity and clearing the
 * link so it fires once. ButterKnife binds viewPager and tabs in onCreateView and unbinds them in
 * onDestroyView, so the fields are usable only between those two calls.
 */
package com.meltemex.gnc2.view.fragment.menufragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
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

import com.google.android.material.tabs.TabLayout;
import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.enums.UserType;
import com.meltemex.gnc2.utils.DeeplinkUtils;
import com.meltemex.gnc2.view.adapters.ViewPagerAdapter;
import com.meltemex.gnc2.view.fragment.ListFragment;

public class HomeFragment extends BaseMenuFragment {

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.tabs)
    TabLayout tabs;

    public static HomeFragment newInstance() {
        return new HomeFragment();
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
        // The application object must be a GncApplication, or this cast throws ClassCastException.
        GncApplication gncApplication = (GncApplication) getActivity().getApplication();
        UserType userType = gncApplication.getUserType();
        // Each branch, including the fallback, adds the same two banner tabs ("tab1", "tab2"), so
        // the user type changes nothing here. Each title is looked up twice, once for the page and
        // once for the strip.
        if (userType == UserType.NON_SYSABEX) {
            adapter.addFragment(ListFragment.newInstance("banner", "tab1", getCmsString("tab.name.1.1", null)), getCmsString("tab.name.1.1", null));
            adapter.addFragment(ListFragment.newInstance("banner", "tab2", getCmsString("tab.name.1.2", null)), getCmsString("tab.name.1.2", null));
        } else if (userType == UserType.POSTPAID) {
            adapter.addFragment(ListFragment.newInstance("banner", "tab1", getCmsString("tab.name.1.1", null)), getCmsString("tab.name.1.1", null));
            adapter.addFragment(ListFragment.newInstance("banner", "tab2", getCmsString("tab.name.1.2", null)), getCmsString("tab.name.1.2", null));
        } else if (userType == UserType.PREPAID) {
            adapter.addFragment(ListFragment.newInstance("banner", "tab1", getCmsString("tab.name.1.1", null)), getCmsString("tab.name.1.1", null));
            adapter.addFragment(ListFragment.newInstance("banner", "tab2", getCmsString("tab.name.1.2", null)), getCmsString("tab.name.1.2", null));
        } else {
            adapter.addFragment(ListFragment.newInstance("banner", "tab1", getCmsString("tab.name.1.1", null)), getCmsString("tab.name.1.1", null));
            adapter.addFragment(ListFragment.newInstance("banner", "tab2", getCmsString("tab.name.1.2", null)), getCmsString("tab.name.1.2", null));
        }

        // With a token the pager has three pages, the extra one at index 2; without a token it has
        // two.
        if (getGncApplication().getToken() != null) {
            adapter.addFragment(GalratorFragment.newInstance(), "Galrator Kartlarım");
        }


        viewPager.setAdapter(adapter);
        tabs.setScrollPosition(1, 0f, true);
        // Tabs are rebuilt from the adapter here, so changeTabsFont must come after this call.
        tabs.setupWithViewPager(viewPager);
        changeTabsFont();
        viewPager.setCurrentItem(0);
        // The stored link is handled once per view creation. It is cleared even when no intent can
        // be built from it, so a link that yields nothing is dropped rather than retried.
        String deepLinkUri = gncApplication.getDeeplinkUri();

        if (deepLinkUri != null) {
            Intent deeplinkIntent = DeeplinkUtils.getIntentFromDeeplinkInsideApp(getActivity(), gncApplication.getDeeplinkUri());
            if (deeplinkIntent != null) {
                startActivity(deeplinkIntent);
            }
            gncApplication.setDeeplinkUri(null);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets viewPager and tabs to null, so neither may be used after this.
        ButterKnife.unbind(this);
    }

    /*
      Change textview font for use tablayout library
       */
    private void changeTabsFont() {
        // Each TextView child of each tab view in the strip gets the font.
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
    public void setViewPagerPosition(int position) {
        viewPager.setCurrentItem(position);
    }


}
