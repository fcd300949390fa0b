/*
 * Shows a success screen whose title and description come from getCmsString with two dispatch
 * keys, and closes when the back icon is tapped.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class DispatchSuccessActivity extends BaseActivity {

    ImageView dispatchBack;

    TextView textDispatchTitle;

    TextView tvDispatchDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view fields are set here, so the setText calls below must come after this bind.
        ButterKnife.bind(this);

        textDispatchTitle.setText(getCmsString("dispatch.sms.congrat.title",null));
        tvDispatchDesc.setText(getCmsString("dispatch.sms.congrat.desc", null));
    }

    public void onBackIconClick() {
            finish();
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_dispatch_success;
    }

    @Override
    String viewName() {
        return null;
    }
}
