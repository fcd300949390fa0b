/*
 * Tells the user they have no access, and is tracked as "view.catlat - not.permission" on every
 * start. newIntent passes a corporate flag. For corporate users, onCreate replaces the button text
 * from the CMS and the detail text with a fixed message, and the button then just closes the
 * screen.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class CatlatSorryActivity extends BaseActivity {

    private String viewCatlatNotPermission = "not.permission";

    @Override
    String viewName() {
        return "view.catlat - " + viewCatlatNotPermission;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_sorry_catlat;
    }

    @Override
    Context getContext() {
        return this;
    }

    public static Intent newIntent(Context context, boolean isCoorporate) {
        Intent intent = new Intent(context, CatlatSorryActivity.class);
        intent.putExtra("COORPORATE", isCoorporate);
        return intent;
    }

    TextView tvTiklaGel;

    boolean coorporate;
    ImageView ivLeftBack;
    TextView tvDetail;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The flag defaults to false when it is missing, and then the texts from the layout are
        // kept.
        coorporate = getIntent().getExtras().getBoolean("COORPORATE", false);
        if (coorporate) {
            tvTiklaGel.setText(getCmsString("corporate.catlat.button.name", null));
            tvDetail.setText("Çatlat İle İnterneti Kapmak İçin Bireysel Müşteri Olmalısın");
        }
    }

    public void onClickGoClicked() {
        if (coorporate)
            finish();
        else
            SplashActivity.newIntent(getContext(), true);

    }

    /**
     * Closes only this screen; the user goes back to whatever screen opened it.
     */
    public void backClicked() {
        finish();
    }
}
