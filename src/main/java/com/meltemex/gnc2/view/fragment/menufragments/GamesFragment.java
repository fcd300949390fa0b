/*
 * Shows the games menu as a pager with one list page whose title comes from getCmsString, with a
 * tab strip that mirrors the pager. After super.onCreateView supplies the view, ButterKnife fills
 * viewPager and tabs. onViewCreated then builds the adapter, attaches it to the pager and strip,
 * applies the tab font and selects page 0. BaseMenuFragment calls setViewPagerPosition when a
 * requested tab pair matches.
 */
package com.meltemex.gnc2.view.fragment.menufragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.view.adapters.ViewPagerAdapter;
import com.meltemex.gnc2.view.fragment.ListFragment;

public class GamesFragment extends BaseMenuFragment   {

     @Bind(R.id.viewPager) ViewPager viewPager;
     @Bind(R.id.tabs) TabLayout tabs;

    public static GamesFragment newInstance() {
        return new GamesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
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
        // Assigning the inherited adapter is what lets BaseMenuFragment search these pages; before
        // this, any requested jump stays pending.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        String tabName = getCmsString("tab.name.4.1", null);
        // The same title is passed into the list page and used as the pager's tab title.
        adapter.addFragment(ListFragment.newInstance("games", "tab1", tabName), tabName);
        viewPager.setAdapter(adapter);
        tabs.setScrollPosition(1, 0f, true);
        tabs.setupWithViewPager(viewPager);
        // This must follow setupWithViewPager, which builds the tab views from the adapter titles;
        // earlier there would be no tab text to restyle.
        changeTabsFont();
        viewPager.setCurrentItem(0);
    }

    /*
    Change textview font for use tablayout library
     */
    private void changeTabsFont() {
        Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.brandontext_black);
        // The strip is the TabLayout's first child and holds one view per tab. Only the TextView
        // children of each tab get the font, and other children are left unchanged.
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
