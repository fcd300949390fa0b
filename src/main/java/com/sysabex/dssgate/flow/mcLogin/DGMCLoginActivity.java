/*
 * Reads a page URL and a verify flag from the launching intent and passes both, under the same
 * keys, to a new McLoginFragment that this activity then shows.
 */
package com.sysabex.dssgate.flow.mcLogin;

import android.os.Bundle;

import com.sysabex.dssgate.BaseActivity;

public class DGMCLoginActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String url = getIntent().getStringExtra("bundle.key.item");
        // A missing extra reads as false, which later makes the fragment set result 100 rather
        // than 101.
        boolean isVerify = getIntent().getBooleanExtra("mcIsVerify", false);

        McLoginFragment fragment = new McLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle.key.item", url);
        bundle.putBoolean("mcIsVerify", isVerify);
        fragment.setArguments(bundle);

        replaceFragment(fragment);
    }
}
