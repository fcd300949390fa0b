/*
 * Shows a five-page onboarding pager with a dot indicator, or closes and calls
 * SplashActivity.newIntent when a stored flag says the walkthrough was already shown. The layout
 * id, view name and context are supplied through the methods it overrides from BaseActivity.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.utils.SharedPrefsUtils;
import com.meltemex.gnc2.view.adapters.WalkThroughViewPagerAdapter;
import com.meltemex.gnc2.view.fragment.WalkThroughFragment;

import java.util.ArrayList;

import me.relex.circleindicator.CircleIndicator;

public class WalkThroughActivity extends BaseActivity {


    ViewPager paper;
    CircleIndicator onboarding_indicator;


    public static final String SHOWED="showedWalkTrouhgt";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This class never calls setContentView, so binding depends on the super call having
        // already set the layout.
        ButterKnife.bind(this);


        // finish only marks the activity to close, so in this case the pager below is still built.
        if(SharedPrefsUtils.getWalktroughShowed(WalkThroughActivity.this)){
                finish();
                SplashActivity.newIntent(this);
        }

        ArrayList<Fragment> screenPages = new ArrayList<>();
        WalkThroughFragment first = new WalkThroughFragment();
        // Pages are created by index 0 to 4 through newInstance, and their order in the list is
        // the swipe order.
        screenPages.add(WalkThroughFragment.newInstance(0));
        WalkThroughFragment second = new WalkThroughFragment();
        screenPages.add(WalkThroughFragment.newInstance(1));
        WalkThroughFragment third = new WalkThroughFragment();
        screenPages.add(WalkThroughFragment.newInstance(2));
        WalkThroughFragment fourth = new WalkThroughFragment();
        screenPages.add(WalkThroughFragment.newInstance(3));
        WalkThroughFragment fifth = new WalkThroughFragment();
        screenPages.add(WalkThroughFragment.newInstance(4));


        WalkThroughViewPagerAdapter mAdapter = new WalkThroughViewPagerAdapter(getSupportFragmentManager(), screenPages);
        paper.setAdapter(mAdapter);
        // The indicator is attached after the adapter is set, so it can read the page count.
        onboarding_indicator.setViewPager(paper);
    }


    @Override
    int getLayoutId() {
        return R.layout.activity_walk_through;
    }

    @Override
    String viewName() {
        return null;
    }

    @Override
    Context getContext() {
        return this;
    }


}
