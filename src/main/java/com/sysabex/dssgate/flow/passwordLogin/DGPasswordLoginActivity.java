/*
 * Copies five login values from the intent extras into a PasswordLoginFragment's arguments,
 * keeping the same keys. It then creates the fragment's presenter and shows the fragment.
 */
package com.sysabex.dssgate.flow.passwordLogin;

import android.os.Bundle;

import com.sysabex.dssgate.BaseActivity;
import com.sysabex.dssgate.client.model.RegionCode;

import app.login.presenter.PasswordLoginPresenterImpl;

public class DGPasswordLoginActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing flag defaults to false, so no captcha is shown unless the caller asks for one.
        Boolean captchaRequired = getIntent().getBooleanExtra("bundle.key.item",false);
        String loginName =  getIntent().getStringExtra("bundle.key.item.two");
        String userNumber =  getIntent().getStringExtra("bundle.key.item.three");
        RegionCode regionCode;
        // getExtras() is null when the intent carries no extras at all. The string getters around
        // it return null in that case, but this lookup needs the guard.
        if (getIntent().getExtras() == null) {
            regionCode = null;
        }
        else {
            regionCode = (RegionCode) getIntent().getExtras().get("bundle.key.item.four");
        }
        String token =  getIntent().getStringExtra("bundle.key.item.five");

        PasswordLoginFragment fragment = new PasswordLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("bundle.key.item", captchaRequired);
        bundle.putString("bundle.key.item.two", loginName);
        bundle.putString("bundle.key.item.three", userNumber);
        bundle.putSerializable("bundle.key.item.four", regionCode);
        bundle.putString("bundle.key.item.five", token);
        fragment.setArguments(bundle);

        // The presenter attaches itself to the fragment
        new PasswordLoginPresenterImpl(fragment);

        replaceFragment(fragment);
    }


}
