/*
 * Hosts the reset-password screen. onCreate copies three intent extras, under the same keys, into
 * the arguments of a new ResetPasswordFragment. It then attaches a presenter to that fragment and
 * shows it with replaceFragment.
 */
package com.sysabex.dssgate.flow.resetPassword;

import android.os.Bundle;

import com.sysabex.dssgate.BaseActivity;
import com.sysabex.dssgate.client.model.RegionCode;

public class DGResetPasswordActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment reads the first key as its default email, the second as its default gsm
        // number and the third as its initial region.
        String caller = getIntent().getStringExtra("bundle.key.item");
        String email = getIntent().getStringExtra("bundle.key.item.two");
        RegionCode defaultRegion = (RegionCode) getIntent().getSerializableExtra("bundle.key.item.three");
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bundle.key.item", caller);
        bundle.putString("bundle.key.item.two", email);
        bundle.putSerializable("bundle.key.item.three", defaultRegion);
        fragment.setArguments(bundle);
        // The presenter stores itself in the fragment's resetPasswordPresenter field, so the new
        // instance needs no reference here.
        new ResetPasswordPresenterImpl(fragment);
        replaceFragment(fragment);
    }
}
