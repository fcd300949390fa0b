/*
 * An info screen whose button text and target depend on a user status passed as "USER_STAT". With
 * "YES" the button opens CrackEggActivity, and with "NO" it opens ComeInClickActivity; in both
 * cases this screen then finishes. The status is read in onCreate and used later by viewName,
 * which BaseActivity calls in onStart, so only the "NO" case is tracked as a screen view.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class CatlatInfoActivity extends BaseActivity {

    LinearLayout llDetail;
    TextView tvChooseDay;
    private String mUserStatus;
    public static final String SYSABEX = "YES";
    public static final String NON_SYSABEX = "NO";
    /**
     * This field is public, static and not final, so code elsewhere can read it, and changing it
     * changes the tracked screen name.
     */
    public static String viewCatlatNotPermission = "not.permission";

    /**
     * onCreate sets mUserStatus before onStart calls this method, so it is non-null here. A status
     * of "NO" gives "view.catlat - not.permission", while "YES" returns null and skips tracking.
     */
    @Override
    String viewName() {
        if (mUserStatus.equals(NON_SYSABEX))
            return "view.catlat - " + viewCatlatNotPermission;
        else
            return null;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_catlat_info;
    }

    @Override
    Context getContext() {
        return this;
    }

    public static Intent newIntent(Context context, String mUserStatus) {
        Intent intent = new Intent(context, CatlatInfoActivity.class);
        intent.putExtra("USER_STAT", mUserStatus);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A missing extra falls back to NON_SYSABEX. Any value other than "YES" or "NO" leaves
        // the button text unchanged and makes onChooseClicked do nothing.
        if (getIntent().getStringExtra("USER_STAT") != null)
            mUserStatus = getIntent().getStringExtra("USER_STAT");
        else
            mUserStatus = NON_SYSABEX;
        if (mUserStatus.equals(SYSABEX)) {
            // catlat.goon.button
            tvChooseDay.setText(getCmsString("catlat.goon.button", null));

        } else if (mUserStatus.equals(NON_SYSABEX))
            tvChooseDay.setText(getCmsString("catlat.nontcell.goon.button", null));

    }

    /**
     * Calling finish after startActivity drops this screen from the back stack, so pressing back
     * on the next screen does not return here.
     */
    public void onChooseClicked() {
        if (mUserStatus.equals(SYSABEX)) {
            startActivity(CrackEggActivity.newIntent(this));
            finish();
        } else if (mUserStatus.equals(NON_SYSABEX)) {
            startActivity(ComeInClickActivity.newIntent(getContext()));
            finish();
        }
    }

    public void onLookDetailClicked() {
        // catlat.details.url
        WebViewActivity.newIntent(this, getCmsString("catlat.details.url", null));
    }

    public void onBackClicked() {
        finish();
    }
}
