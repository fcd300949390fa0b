package com.sysabex.dssgate.flow.emailEntry;

import android.os.Bundle;

import emailentry.EmailEntryPresenterImpl;

import com.sysabex.dssgate.BaseActivity;

/**
 * This class display an activity which <br />
 * include only the EmailEntryFragment {@link EmailEntryFragment}.
 */

public class DGEmailEntryActivity extends BaseActivity {

    /**
     * Lifecycle method.
     * */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EmailEntryFragment fragment = new EmailEntryFragment();
        // The binder gets the fragment before replaceFragment. The activity does not keep the
        // binder instance.
        new EmailEntryPresenterImpl(fragment);
        replaceFragment(fragment);
    }
}
