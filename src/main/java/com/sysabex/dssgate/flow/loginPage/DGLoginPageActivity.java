/*
 * Hosts the login screen by passing two boolean intent extras into a new LoginPageFragment's
 * arguments under the same keys. It builds both presenters around that fragment before
 * replaceFragment shows it.
 */
package com.sysabex.dssgate.flow.loginPage;

import android.os.Bundle;

import com.sysabex.dssgate.BaseActivity;

import login.LoginPresenterImpl;

import presenter.LoginResultPresenter;

public class DGLoginPageActivity extends BaseActivity {
    public static final int STATE_DEFAULT = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both flags default to false when the launching intent lacks them.
        boolean pinState = getIntent().getBooleanExtra("bundle.key.item", false);
        boolean isLoginWithToken = getIntent().getBooleanExtra("bundle.key.item.two", false);

        LoginPageFragment loginPageFragment = new LoginPageFragment();

        Bundle bundle = new Bundle();
        bundle.putBoolean("bundle.key.item", pinState);
        bundle.putBoolean("bundle.key.item.two", isLoginWithToken);
        loginPageFragment.setArguments(bundle);

        // bindViews calls loginPresenter when captcha is required, so loginPresenter must be set
        // before replaceFragment builds the view.
        new LoginPresenterImpl(loginPageFragment);
        new LoginResultPresenter(loginPageFragment);

        replaceFragment(loginPageFragment);
    }

}
