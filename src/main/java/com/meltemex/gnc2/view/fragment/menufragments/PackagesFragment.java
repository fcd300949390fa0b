/*
 * Shows package lists as tabbed pages. onViewCreated fills a ViewPagerAdapter with three
 * ListFragment pages of type package, attaches it to the pager, links the tab strip to the pager,
 * restyles the tab labels and selects the first page. Views are bound in onCreateView, so they are
 * ready by onViewCreated and are released in onDestroyView. setViewPagerPosition lets callers
 * switch pages once the view exists.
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

public class PackagesFragment extends BaseMenuFragment {
    /**
     * Bound in onCreateView and nulled in onDestroyView; setViewPagerPosition needs it bound.
     */
    ViewPager viewPager;
    TabLayout tabs;

    public static PackagesFragment newInstance() {
        return new PackagesFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_deneme;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("logtab : " + this.getClass().toString(), "onCreateView");
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("logtab : " + this.getClass().toString(), "onCreate");

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("logtab : " + this.getClass().toString(), "onViewCreated");
        // adapter is not declared in this class, so it is an inherited field; a fresh one is built
        // each time the view is recreated.
        adapter = new ViewPagerAdapter(getChildFragmentManager());

        // Every user type, including the else branch for any other or null value, adds the same
        // three pages: tab1 to tab3 with CMS titles tab.name.2.1 to tab.name.2.3, each title
        // passed both to the page and as its tab label.
        UserType userType = ((GncApplication)getActivity().getApplication()).getUserType();

        if(userType==UserType.NON_SYSABEX){

            adapter.addFragment(ListFragment.newInstance("package","tab1",getCmsString("tab.name.2.1",null)),getCmsString("tab.name.2.1",null));
            adapter.addFragment(ListFragment.newInstance("package","tab2",getCmsString("tab.name.2.2",null)),getCmsString("tab.name.2.2",null));
            adapter.addFragment(ListFragment.newInstance("package","tab3",getCmsString("tab.name.2.3",null)),getCmsString("tab.name.2.3",null));

        }else if(userType==UserType.POSTPAID){

            adapter.addFragment(ListFragment.newInstance("package","tab1",getCmsString("tab.name.2.1",null)),getCmsString("tab.name.2.1",null));
            adapter.addFragment(ListFragment.newInstance("package","tab2",getCmsString("tab.name.2.2",null)),getCmsString("tab.name.2.2",null));
            adapter.addFragment(ListFragment.newInstance("package","tab3",getCmsString("tab.name.2.3",null)),getCmsString("tab.name.2.3",null));

        }else if(userType==UserType.PREPAID){

            adapter.addFragment(ListFragment.newInstance("package","tab1",getCmsString("tab.name.2.1",null)),getCmsString("tab.name.2.1",null));
            adapter.addFragment(ListFragment.newInstance("package","tab2",getCmsString("tab.name.2.2",null)),getCmsString("tab.name.2.2",null));
            adapter.addFragment(ListFragment.newInstance("package","tab3",getCmsString("tab.name.2.3",null)),getCmsString("tab.name.2.3",null));

        }else {

            adapter.addFragment(ListFragment.newInstance("package","tab1",getCmsString("tab.name.2.1",null)),getCmsString("tab.name.2.1",null));
            adapter.addFragment(ListFragment.newInstance("package","tab2",getCmsString("tab.name.2.2",null)),getCmsString("tab.name.2.2",null));
            adapter.addFragment(ListFragment.newInstance("package","tab3",getCmsString("tab.name.2.3",null)),getCmsString("tab.name.2.3",null));

        }
        viewPager.setAdapter(adapter);
        tabs.setScrollPosition(1,0f,true);
        // setupWithViewPager creates one tab per adapter page, labelled with the adapter's page
        // titles.
        tabs.setupWithViewPager(viewPager);
        // The fonts can be changed only after setupWithViewPager, because that call creates the
        // tab views being restyled.
        changeTabsFont();
        viewPager.setCurrentItem(0);


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Returns null, whereas NotificationFragment returns its CMS title.
     */
    @Override
    public String viewName() {
        return null;
    }

    private void changeTabsFont() {

        Typeface tf = ResourcesCompat.getFont(getContext(),R.font.brandontext_black);
        // Walks the TabLayout's internal view tree: its first child holds one ViewGroup per tab,
        // and every TextView inside a tab gets the loaded font. With the three pages added above,
        // the outer loop runs three times.
        ViewGroup vg = (ViewGroup) tabs.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(tf);
                }
            }
        }

    }

    @Override
    public void setViewPagerPosition(int position) {
        // ViewPager clamps out-of-range positions, so with three pages any value below 0 selects
        // the first page and any value above 2 selects the last.
        viewPager.setCurrentItem(position);
    }
}
