/*
 * Shows one campaign's image, title and long description, or forwards to a web page when the
 * campaign has a web URL. The campaign comes from saved state, or else from the launching intent.
 * If neither carries one, it is fetched from the API by its order number and bound when the
 * response arrives. Both values are saved so that a recreated activity can bind again without
 * fetching.
 */
package com.meltemex.gnc2;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meltemex.gnc2.models.Campaign;
import com.meltemex.gnc2.views.FontTextView;
import com.squareup.picasso.Picasso;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CampaignDetailActivity extends BaseMenuActivity {
    /**
     * Same keys for the launching intent extras and the saved instance state.
     */
    public static final String CAMPAIGN_KEY = "CAMPAIGN";
    public static final String CAMPAIGN_ORDER_KEY = "ORDER_KEY";
    private Campaign campaign;
    /**
     * Boxed Integer, but it is always assigned before use: from the saved bundle or from
     * getIntExtra, which falls back to 0.
     */
    private Integer order;

    @InjectView(R.id.backIv)
    ImageView mBackIv;
    @InjectView(R.id.gncIv)
    ImageView mGncIv;
    @InjectView(R.id.headerTv)
    FontTextView mHeaderTv;
    @InjectView(R.id.gencaverIv)
    ImageView mGencaverIv;
    @InjectView(R.id.imageView)
    ImageView mImageView;
    @InjectView(R.id.subHeader)
    FontTextView mSubHeader;
    @InjectView(R.id.textView)
    FontTextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.inject(this);
        if (savedInstanceState != null) {
            // Restored with untyped Bundle.get plus casts, which matches the putSerializable and
            // putInt calls in onSaveInstanceState.
            order = (Integer) savedInstanceState.get(CAMPAIGN_ORDER_KEY);
            campaign = (Campaign) savedInstanceState.get(CAMPAIGN_KEY);
        } else {
            campaign = (Campaign) getIntent().getSerializableExtra(CAMPAIGN_KEY);
            // An intent without ORDER_KEY gives order 0, which is then used for the fetch if no
            // campaign was passed.
            order = getIntent().getIntExtra(CAMPAIGN_ORDER_KEY, 0);
        }
        // A campaign that is already present is bound at once; otherwise bind waits for the API
        // response.
        if (campaign != null) {
            bind();
        } else {
            ((BaseActivity) getContext()).showProgressDialog();
            gncApiRequest.getCampagin(order, new Callback<Campaign>() {
                @Override
                public void success(Campaign campaign, Response response) {
                    ((BaseActivity) getContext()).dismissProgressDialog();
                    // The result is stored before bind, because bind reads the field, not the
                    // callback argument.
                    CampaignDetailActivity.this.campaign = campaign;
                    bind();
                }

                @Override
                public void failure(RetrofitError error) {
                    ((BaseActivity) getContext()).dismissProgressDialog();
                    Toast.makeText(getContext(), "Bir hata oluştu", Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    private void bind() {
        // A null or empty web URL leads to the native view; for example, "" shows the image and
        // text here.
        if (campaign.getCampaignWebURL() == null || campaign.getCampaignWebURL().isEmpty()) {
            Picasso.with(getContext()).load(campaign.getCampaignImage().getImageUrl()).into(mImageView);
            mHeaderTv.setText(campaign.getTitle());
            // The title fills both the header and the subheader.
            mSubHeader.setText(campaign.getTitle());
            mTextView.setText(campaign.getCampaignLongDescription());
        } else {
            startWebActivity(campaign.getCampaignWebURL(), campaign.getTitle());
            // finish removes this screen, so going back from the web page skips an empty detail
            // view.
            finish();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_campaign_detail;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The campaign is written even when it is still null, for example while a fetch is
        // pending; order is unboxed by putInt.
        outState.putSerializable(CAMPAIGN_KEY, campaign);
        outState.putInt(CAMPAIGN_ORDER_KEY, order);
    }

    @Override
    String getActivityName() {
        return "Campaign";
    }
}
