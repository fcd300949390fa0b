package com.sysabex.dssgate.flow.gsmEntry;

import android.os.Bundle;

import msisdn.MsisdnUpdatePresenter;

import com.sysabex.dssgate.BaseActivity;

/**
 * This class display an activity which <br />
 * include only the GsmEntryFragment {@link GsmEntryFragment}.
 */
public class DGGsmEntryActivity extends BaseActivity {

    /**
     * Lifecycle method.
     * */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GsmEntryFragment fragment = new GsmEntryFragment();
        // The presenter is given the fragment before replaceFragment. The activity does not keep
        // the presenter instance.
        new MsisdnUpdatePresenter(fragment);
        replaceFragment(fragment);
    }

}
