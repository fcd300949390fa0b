/*
 * Shared base for menu pages that hold a ViewPager of BaseMenuItemFragment pages and can be told
 * to open the page matching a top and bottom tab name. A requested pair waits in two fields until
 * the page is visible and the adapter exists. Then fragmentPosition scans the adapter and calls
 * the subclass's setViewPagerPosition. Subclasses must assign adapter before any jump can run, as
 * the subclasses here do in onViewCreated.
 */
package com.meltemex.gnc2.view.fragment.menufragments;

import android.os.Handler;
import android.util.Log;

import com.meltemex.gnc2.view.adapters.ViewPagerAdapter;
import com.meltemex.gnc2.view.fragment.BaseFragment;
import com.meltemex.gnc2.view.fragment.BaseMenuItemFragment;

public abstract class BaseMenuFragment extends BaseFragment {

    /**
     * A jump is pending only while both tab names are non-null, and every successful jump resets
     * both to null.
     */
    String startingTopTab;
    String startingBottomTab;
    ViewPagerAdapter adapter;
    boolean isVisibleToUser;

    public BaseMenuFragment() {

    }

    /**
     * Stores the requested tab pair until it is applied. The jump happens here only when the page
     * is visible, the adapter exists and both names are non-null; otherwise onResume applies it
     * later.
     */
    public void setStartingFragmentType(String startingTopTab, String startingBottomTab) {
        //  doğru text doğru pager verilmelidir.
        this.startingTopTab = startingTopTab;
        this.startingBottomTab = startingBottomTab;
        boolean canExecute = startingTopTab != null
                && startingBottomTab != null;

        if (isVisibleToUser && adapter != null && canExecute) {
            fragmentPosition(startingTopTab, startingBottomTab);
            // Clearing the pair here keeps onResume from jumping to it a second time.
            this.startingTopTab = null;
            this.startingBottomTab = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("logtab : R" + getClass().toString(), "setUserVisibleHint" + isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("logtab : R" + getClass().toString(), " onresume " + isVisibleToUser);
        // The jump runs 200 ms later on this thread's handler. The runnable reads the fields when
        // it runs, so a newer request made in between replaces the pair. If the fields were
        // cleared meanwhile, the null names match no page and nothing moves.
        if (isVisibleToUser && startingTopTab != null && startingBottomTab != null && adapter != null) {
            final Handler handler = new Handler();
            handler.postDelayed(
                    new Runnable() {
                        public void run() {
                            fragmentPosition(startingTopTab, startingBottomTab);
                            startingTopTab = null;
                            startingBottomTab = null;
                        }
                    }, 200);
        }
    }

    public int fragmentPosition(String topFragment, String bottomFragment) {
        // Needs a non-null adapter. The first page whose two names both match, ignoring case, wins
        // and the pager is moved there. Pages with a null top or bottom tab are skipped. Example:
        // with pages (a,b) and (c,d), the query ("C","D") gives 1. With no match it returns 0 and
        // leaves the pager where it is.
        for (int position = 0; position < adapter.getCount(); position++) {
            BaseMenuItemFragment baseMenuFragment = adapter.getItem(position);
            baseMenuFragment.topTab();
            String baseTopFragment = baseMenuFragment.topTab();
            String baseBottomFragment = baseMenuFragment.bottomTab();
            if (baseTopFragment != null && baseBottomFragment != null) {
                boolean topShow = baseTopFragment.equalsIgnoreCase(topFragment);
                boolean bottomShow = baseBottomFragment.equalsIgnoreCase(bottomFragment);
                if (topShow && bottomShow) {
                    setViewPagerPosition(position);
                    return position;
                }
            }
        }
        return 0;
    }

    public abstract void setViewPagerPosition(int position);
}
