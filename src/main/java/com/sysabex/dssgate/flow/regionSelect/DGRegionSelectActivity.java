/*
 * Hosts RegionSelectFragment and passes it the region id to mark as selected.
 */
package com.sysabex.dssgate.flow.regionSelect;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sysabex.dssgate.BaseActivity;
import com.sysabex.dssgate.DGSessionManager;

/**
 * Region listesinden seçim yapılması için kullanılan akıştır.
 *
 * @see RegionSelectFragment
 */
public class DGRegionSelectActivity extends BaseActivity {

    /**
     * Kayıt ekranından örnek oluşturur
     */
    public static Intent createIntent(int selectedRegionId, Context context) {
        Intent intent = new Intent(context, DGRegionSelectActivity.class);
        // The id is stored as an int under "bundle.key.item", and onCreate reads it back with
        // getIntExtra.
        intent.putExtra("bundle.key.item", selectedRegionId);
        return intent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RegionSelectFragment fragment = new RegionSelectFragment();
        // When the intent has no such extra, the session's default region id is used instead, so
        // the fragment always receives an id.
        fragment.selectedRegionId = getIntent().getIntExtra("bundle.key.item", DGSessionManager.getInstance().getDefaultRegion().getId());

        replaceFragment(fragment);
    }

}
