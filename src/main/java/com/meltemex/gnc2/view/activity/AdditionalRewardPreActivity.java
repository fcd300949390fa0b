/*
 * Shows a campaign reward text passed in by the caller and a status line from the CMS, and closes
 * when back is tapped. newIntent puts the text under CAMPAIGN_TEXT. onCreate lets BaseActivity
 * inflate the layout from getLayoutId, binds the views, sends a view report and then fills the
 * texts in setEggViews. viewName is null, so BaseActivity.onStart skips screen tracking for this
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
import com.meltemex.gnc2.events.WriteReportsUtils;

public class AdditionalRewardPreActivity extends BaseActivity {

    private static final String CAMPAIGN_TEXT = "arg_campaign_text";
    ImageView mIvCrackeggBack;
    TextView mTvPreStatus;
    TextView mTvEggRewardText;
    TextView mTvRewardText;

    @Override
    int getLayoutId() {
        return R.layout.activity_additional_reward_pre;
    }

    @Override
    String viewName() {
        return null;
    }

    @Override
    Context getContext() {
        return this;
    }


    public static Intent newIntent(Context context, String mCampaignText) {
        Intent intent = new Intent(context, AdditionalRewardPreActivity.class);
        intent.putExtra(CAMPAIGN_TEXT, mCampaignText);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind has to come after super.onCreate, because BaseActivity adds the inflated layout to
        // the content root there; before that the ids cannot be found.
        ButterKnife.bind(this);
        new WriteReportsUtils(this).sendWriteReport(WriteReportsUtils.VIEW_CATLAT,null,true);

        setEggViews();
    }

    public void crackEggback() {
        finish();
    }

    /**
     * mTvEggRewardText gets the raw text with its line breaks, while mTvRewardText gets a
     * single-line copy: "Win\n1 GB" is shown there as "Win 1 GB". A null or empty extra leaves
     * mTvRewardText untouched.
     */
    private void setEggViews() {
        mTvPreStatus.setText(getCmsString("catlat.add.information.text", null));
        String mCampaignText = getIntent().getStringExtra(CAMPAIGN_TEXT);
        mTvEggRewardText.setText(mCampaignText);
        if (mCampaignText != null && mCampaignText.length() > 0) {
            String mCampaignTextRemoveNewLine = mCampaignText.replace("\n", " ");
            mTvRewardText.setText(mCampaignTextRemoveNewLine);
        }
    }

}
