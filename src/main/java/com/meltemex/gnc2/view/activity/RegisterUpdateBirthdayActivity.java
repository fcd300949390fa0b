package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

/**
 * Prompts the user to update their birthday. The sysabex extra decides where the update button
 * leads.
 */
public class RegisterUpdateBirthdayActivity extends BaseActivity {

    boolean sysabex;
    public static final String SYSABEX="sysabex";
    public static void newIntent(Context context, boolean sysabex) {
        Intent startIntent = new Intent(context, RegisterUpdateBirthdayActivity.class);
        startIntent.putExtra(SYSABEX,sysabex);
        context.startActivity(startIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Unboxing fails if the extra is absent, so this screen must be started through newIntent.
        sysabex = (Boolean) getIntent().getExtras().get(SYSABEX);
    }

    /**
     * When sysabex is set, the CMS-provided age update URL opens in a web view. In both cases
     * this screen closes.
     */
    public void update() {
        if(sysabex){
            WebViewActivity.newIntent(this,getCmsString("user.age.update.url",null));
            finish();
        }else{
            finish();
        }
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_register_update_birthday;
    }

    @Override
    String viewName() {
        return null;
    }
}
