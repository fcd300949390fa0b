/*
 * Hosts a SorryFragment, created with the argument "ACT", in the fl_main container, with a toolbar
 * back button that finishes the screen. viewName is null, so BaseActivity sends no screen tracking
 * for it.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.view.fragment.myaccountfragments.SorryFragment;

public class ComeInClickActivity extends BaseActivity {

    ImageView ivLeftBack;

    @Override
    int getLayoutId() {
        return R.layout.activity_new_comein_click;
    }

    @Override
    String viewName() {
        return null;
    }

    @Override
    Context getContext() {
        return this;
    }

    public static Intent newIntent(Context context) {

        return new Intent(context, ComeInClickActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // On recreation the FragmentManager restores the fragment by itself; adding it only when
        // there is no saved state keeps two copies from stacking up.
        if (savedInstanceState == null) {
            init();
        }
    }

    /**
     * fl_main must exist in activity_new_comein_click. commit schedules the add, which runs after
     * onCreate returns rather than immediately.
     */
    private void init() {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        SorryFragment sorryFragment = SorryFragment.getInstance("ACT");
        ft.add(R.id.fl_main, sorryFragment);
        // Complete the changes added above
        ft.commit();

    }

    public void backClicked() {
        finish();
    }
}
