/*
 * Takes a Bundle nested under "bundle.key.item" in the intent extras and rewraps it as a
 * parcelable argument for McLoginOptionsFragment. It then creates a LoginResultPresenter with that
 * fragment and shows it.
 */
package com.sysabex.dssgate.flow.mcLogin.option;

import android.os.Bundle;

import com.sysabex.dssgate.BaseActivity;

import presenter.LoginResultPresenter;

public class DGMCLoginOptionsActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The nested Bundle passes through unchanged; the fragment later forwards it to whichever
        // login flow the user picks.
        Bundle bundle = (Bundle) getIntent().getExtras().get("bundle.key.item");

        Bundle arguments = new Bundle();
        arguments.putParcelable("bundle.key.item", bundle);
        McLoginOptionsFragment fragment = new McLoginOptionsFragment();
        fragment.setArguments(arguments);
        // The presenter attaches itself to the fragment
        new LoginResultPresenter(fragment);

        replaceFragment(fragment);
    }
}
