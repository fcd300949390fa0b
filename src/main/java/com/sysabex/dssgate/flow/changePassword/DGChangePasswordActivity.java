/*
 * Starts the change-password screen. It reads the launch extras, passes them to a new
 * ChangePasswordFragment under the same keys, builds a ChangePasswordPresenterImpl around the
 * fragment and shows it. The boolean under "bundle.key.item" decides whether the fragment opens
 * with its info dialog. The email, region and phone number prefill the fragment's fields.
 */
package com.sysabex.dssgate.flow.changePassword;

import android.os.Bundle;

import com.sysabex.dssgate.BaseActivity;
import com.sysabex.dssgate.client.model.RegionCode;
import app.password.ChangePasswordPresenterImpl;

public class DGChangePasswordActivity extends BaseActivity {

    /* ═══════════════ VARIABLES ═══════════════ */

    public static final int DEFAULT_FLAG = 0;

    /* ═══════════════ LIFECYCLE ═══════════════ */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing flag defaults to false, so no info dialog appears.
        boolean isInvalidBlocked = getIntent().getBooleanExtra("bundle.key.item", false);
        String removePasswordResponse = getIntent().getStringExtra("bundle.key.item.two");
        String email = getIntent().getStringExtra("bundle.key.item.three");
        // The region is read only when extras exist. Otherwise null is forwarded, and the fragment
        // does not override its region.
        RegionCode selectedRegion = null;
        if (getIntent().getExtras() != null) {
            selectedRegion = (RegionCode) getIntent().getExtras().get("bundle.key.item.four");
        }
        String msisdn = getIntent().getStringExtra("bundle.key.item.five");

        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("bundle.key.item", isInvalidBlocked);
        arguments.putString("bundle.key.item.two", removePasswordResponse);
        arguments.putString("bundle.key.item.three", email);
        arguments.putSerializable("bundle.key.item.four", selectedRegion);
        arguments.putString("bundle.key.item.five", msisdn);
        fragment.setArguments(arguments);
        // The presenter is constructed with the fragment and is not kept here. Unlike the
        // active-sessions activity, this method assigns no presenter field.
        new ChangePasswordPresenterImpl(fragment);
        replaceFragment(fragment);
    }

}
