/*
 * Hosts ActiveSessionsFragment. It copies the account list from the launching intent into the
 * fragment arguments, creates an AccountPresenterImpl, links it and the fragment in both
 * directions, then shows the fragment. The linking happens before replaceFragment because the
 * fragment's callbacks call the presenter field directly.
 */
package com.sysabex.dssgate.flow.activeSessions;

import android.os.Bundle;

import app.account.AccountPresenterImpl;
import com.sysabex.dssgate.BaseActivity;
import com.sysabex.dssgate.client.model.Account;
import presenter.LoginResultPresenter;

import java.util.ArrayList;
import java.util.List;

public class DGActiveSessionsActivity extends BaseActivity {

    /* ═══════════════ LIFECYCLE ═══════════════ */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without intent extras the fragment receives an empty list and shows its no-account
        // message.
        List<Account> accounts = new ArrayList<Account>();

        if (getIntent().getExtras() != null) {
            accounts = (List<Account>) getIntent()
                    .getExtras()
                    .getSerializable("bundle.key.item");
        }

        Bundle arguments = new Bundle();
        // A fresh ArrayList is stored, so the fragment works on a copy rather than on the intent's
        // own list object.
        arguments.putSerializable("bundle.key.item", new ArrayList<Account>(accounts));
        ActiveSessionsFragment fragment = new ActiveSessionsFragment();
        fragment.setArguments(arguments);
        new LoginResultPresenter(fragment);
        AccountPresenterImpl presenter = new AccountPresenterImpl();
        presenter.view = fragment;
        fragment.presenter = presenter;
        replaceFragment(fragment);
    }

}
