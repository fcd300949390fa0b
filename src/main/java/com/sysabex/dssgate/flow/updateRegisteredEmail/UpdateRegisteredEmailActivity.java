/*
 * Opens the screen for updating the registered email. The email passed in the launching intent
 * under "bundle.key.item" is copied into the fragment's arguments under the same key, a presenter
 * is built around the fragment, and the fragment is shown.
 */
package com.sysabex.dssgate.flow.updateRegisteredEmail;

import android.os.Bundle;

import com.sysabex.dssgate.BaseActivity;

import updateemail.UpdateEmailPresenterImpl;

/**
 * The Class UpdateRegisteredEmailActivity.
 *
 */
public class UpdateRegisteredEmailActivity extends BaseActivity {

    public static final int REQUEST_CODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String initialEmail = getIntent().getStringExtra("bundle.key.item");

        UpdateRegisteredEmailFragment fragment = new UpdateRegisteredEmailFragment();

        Bundle args = new Bundle();
        args.putString("bundle.key.item", initialEmail);
        fragment.setArguments(args);

        // Only the fragment is passed to the presenter, and the activity keeps no reference to the
        // new object.
        new UpdateEmailPresenterImpl(fragment);
        replaceFragment(fragment);
    }
}
