/*
 * Shows a pager of two privilege-list tabs, each a ListFragment, inside a base menu fragment that
 * inflates the layout id returned here. onCreateView lets the base class inflate and then binds
 * viewPager and tabs through the matching ViewBinder. onViewCreated builds the adapter, attaches
 * it, restyles the tab labels and selects the first page. onDestroyView unbinds, so the two view
 * fields are only usable between view creation and view destruction.
 */
package com.meltemex.gnc2.view.fragment.menufragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.enums.UserType;
import com.meltemex.gnc2.view.adapters.ViewPagerAdapter;
import com.meltemex.gnc2.view.fragment.ListFragment;

public class RewardsFragment extends BaseMenuFragment {

    /**
     * Package-private so the binder can assign it; null before bind and after onDestroyView.
     */
    ViewPager viewPager;

    TabLayout tabs;

    public static RewardsFragment newInstance(){

        RewardsFragment rewardsFragment = new RewardsFragment();

        return rewardsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("logtab : " + this.getClass().toString(), "onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("logtab : " + this.getClass().toString(), "onCreateView");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deneme;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Log.d("logtab : " + this.getClass().toString(), "onViewCreated");

        // adapter is inherited, not declared here. A new one is built on every view creation,
        // using the child fragment manager so the tab fragments belong to this fragment.
        adapter = new ViewPagerAdapter(getChildFragmentManager());

        UserType userType = ((GncApplication) getActivity().getApplication()).getUserType();

        // Every branch adds the same two tabs, keys "tab1" and "tab2" under "privilege". That
        // includes the final else, which also catches a null user type because each test uses ==.
        // Each CMS title is fetched twice: once as the fragment argument and once as the tab
        // label.
        if (userType == UserType.NON_SYSABEX) {
            adapter.addFragment(ListFragment.newInstance("privilege", "tab1", getCmsString("tab.name.3.1", null)), getCmsString("tab.name.3.1", null));
            adapter.addFragment(ListFragment.newInstance("privilege", "tab2", getCmsString("tab.name.3.2", null)), getCmsString("tab.name.3.2", null));
        } else if (userType == UserType.POSTPAID) {
            adapter.addFragment(ListFragment.newInstance("privilege", "tab1", getCmsString("tab.name.3.1", null)), getCmsString("tab.name.3.1", null));
            adapter.addFragment(ListFragment.newInstance("privilege", "tab2", getCmsString("tab.name.3.2", null)), getCmsString("tab.name.3.2", null));
        } else if (userType == UserType.PREPAID) {
            adapter.addFragment(ListFragment.newInstance("privilege", "tab1", getCmsString("tab.name.3.1", null)), getCmsString("tab.name.3.1", null));
            adapter.addFragment(ListFragment.newInstance("privilege", "tab2", getCmsString("tab.name.3.2", null)), getCmsString("tab.name.3.2", null));
        } else {
            adapter.addFragment(ListFragment.newInstance("privilege", "tab1", getCmsString("tab.name.3.1", null)), getCmsString("tab.name.3.1", null));
            adapter.addFragment(ListFragment.newInstance("privilege", "tab2", getCmsString("tab.name.3.2", null)), getCmsString("tab.name.3.2", null));
        }

        viewPager.setAdapter(adapter);
        // setupWithViewPager then rebuilds the tabs from the adapter titles, and setCurrentItem(0)
        // at the end selects the first page.
        tabs.setScrollPosition(1, 0, true);
        tabs.setupWithViewPager(viewPager);
        // Must run after setupWithViewPager, because the tab views whose TextViews it restyles
        // exist only once the tabs are built from the adapter.
        changeTabsFont();
        viewPager.setCurrentItem(0);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls viewPager and tabs through the binder, so the destroyed view hierarchy is no
        // longer referenced.
        ButterKnife.unbind(this);
    }

    @Override
    public String viewName() {
        return null;
    }


    /**
     * Takes the tab strip's first child as the container of per-tab views, then visits each tab
     * view's children and sets the brand font on every TextView. Both casts require those children
     * to be ViewGroups. With the two tabs above, the outer loop runs twice.
     */
    private void changeTabsFont() {
        Typeface naggerTypeface = ResourcesCompat.getFont(getContext(), R.font.brandontext_black);

        ViewGroup vg = (ViewGroup) tabs.getChildAt(0);
        int tabsCount = vg.getChildCount();

        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();

            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(naggerTypeface);
                }
            }
        }
    }

    /**
     * Switches pages by index; with the two tabs added above, the positions are 0 and 1.
     */
    @Override
    public void setViewPagerPosition(int position) {
        viewPager.setCurrentItem(position);
    }
}
