package com.sysabex.dssgate.flow.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysabex.dssgate.BaseActivity;

import registration.RegisterPresenter;

/**
 * Kayıt işlemlerinin gerçekleştiği akıştır.
 *
 * @see RegisterFragment
 */
public class DGRegisterActivity extends BaseActivity {

    /**
     * Kayıt ekranını açmak için intent oluşturur
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, DGRegisterActivity.class);
        // Intents built here always carry the first-screen flag as false.
        intent.putExtra("bundle.key.item.is.first.screen", false);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RegisterFragment registerFragment = new RegisterFragment();
        // The presenter is not kept here. The fragment's registerPresenter is what the register
        // button and onDestroy use, and it must exist before the fragment is shown.
        new RegisterPresenter(registerFragment);

        replaceFragment(registerFragment);
    }

}
