/*
 * Shows an intro screen that carries a type string from its launching intent on to
 * GencaverActivity. newIntent stores the type as an extra, and onCreate reads it back. The start
 * button passes the type on, while the back button acts like the system back.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meltemex.gnc2.R;

public class StartGencaverActivity extends BaseActivity {

    /**
     * Extra key shared by newIntent and onCreate for the type value.
     */
    public static String TYPE = "type";

    String type;

    public static Intent newIntent(final Context context, String type) {
        Intent intent   =   new Intent(context, StartGencaverActivity.class);
        intent.putExtra(TYPE,type);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // Null when the activity is launched without the extra; it is passed on to
        // GencaverActivity unchanged.
        type = getIntent().getStringExtra(TYPE);

    }

    @OnClick({R.id.iv_backButton, R.id.rl_startGencaverButton})
    public void onViewClicked(View view) {
        // Any other id falls through the switch with no action.
        switch (view.getId()) {
            case R.id.iv_backButton:
                onBackPressed();
                break;
            case R.id.rl_startGencaverButton:
                startActivity(GencaverActivity.newIntent(this, type));
                break;
        }
    }

    @Override
    Context getContext() {
        return StartGencaverActivity.this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_start_gencaver;
    }

    @Override
    String viewName() {
        return null;
    }
}
