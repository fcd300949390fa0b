/*
 * Reads three string extras and an int extra from the launching intent and copies them into the
 * arguments of a new DigitalIdentityFragment. It then pairs that fragment with a
 * DigitalIdPresenterImpl and shows it with replaceFragment.
 */
package com.sysabex.dssgate.flow.digitalIdentity;

import android.os.Bundle;
import android.view.View;

import digitalid.DigitalIdPresenterImpl;

import com.sysabex.dssgate.BaseActivity;

/**
 * This class wraps the digital Identity fragment.
 */
public class DGDigitalIdentityActivity extends BaseActivity {

    public String firstItem;
    public String secondItem;
    public String thirdItem;

    /**
     * Lifecycle method.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        closeButton.setVisibility(View.GONE);
        firstItem = getIntent().getStringExtra("bundle.key.item");
        secondItem = getIntent().getStringExtra("bundle.key.item.two");
        thirdItem = getIntent().getStringExtra("bundle.key.item.three");
        // getIntExtra returns 0 when the extra is absent, so this Integer is never null and the
        // fragment can safely unbox it.
        Integer fourthItem = getIntent().getIntExtra("bundle.key.item.four",0);

        DigitalIdentityFragment fragment = new DigitalIdentityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle.key.item", firstItem);
        bundle.putString("bundle.key.item.two", secondItem);
        bundle.putString("bundle.key.item.three", thirdItem);
        // Stored as a Serializable Integer; the fragment reads it back with getArgument and casts
        // it to Integer.
        bundle.putSerializable("bundle.key.item.four", fourthItem);
        fragment.setArguments(bundle);
        // The activity keeps no reference to this presenter; it only passes the fragment to it.
        new DigitalIdPresenterImpl(fragment);
        replaceFragment(fragment);
    }
}
