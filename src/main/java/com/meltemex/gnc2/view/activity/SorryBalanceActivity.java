/*
 * A screen that inflates the sorry-account layout and binds its tap target to onClickGoClicked.
 * Callers get a plain Intent from newIntent and start it themselves, with no extras.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class SorryBalanceActivity extends BaseActivity {

    /**
     * Only builds the Intent. The caller decides whether and how to start it.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, SorryBalanceActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onClickGoClicked() {
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    String viewName() {
        // Returns null as the view name, unlike the other screens, which return a string.
        return null;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_sorry_account_reserve;
    }
}
