/*
 * Hosts WebLoginFragment. Copies the URL from the launching intent's "bundle.key.item" extra into
 * the fragment's arguments under the same key, then shows the fragment with replaceFragment.
 */
package com.sysabex.dssgate.flow.weblogin;

import android.os.Bundle;

import com.sysabex.dssgate.BaseActivity;

public class WebLoginActivity extends BaseActivity {
	
	@Override
	 public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		String actionURL = getIntent().getStringExtra("bundle.key.item");
		Bundle args = new Bundle();
        args.putString("bundle.key.item", actionURL);
        
        WebLoginFragment fragment = new WebLoginFragment();
        fragment.setArguments(args);

        replaceFragment(fragment);
	}
}
