/*
 * Renders one campaign as a card with a title, an image and a short text. On a tap it reports the
 * visit and opens the campaign in the most specific form available. bind stores the campaign that
 * showDetail reads, so bind must run before any tap.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meltemex.gnc2.BaseActivity;
import com.meltemex.gnc2.BaseMenuActivity;
import com.meltemex.gnc2.CampaignDetailActivity;
import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.Campaign;
import com.squareup.picasso.Picasso;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CampaignView extends BaseView {

    @InjectView(R.id.imageView)
    ImageView mImageView;
    @InjectView(R.id.textView)
    FontTextView mTextView;
    @InjectView(R.id.readMoreTv)
    FontTextView mReadMoreTv;
    @InjectView(R.id.header)
    FontTextView mHeader;
    private Campaign campagin;

    public CampaignView(Context context) {
        super(context);
        init();
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_campagin, this);
        ButterKnife.inject(this);
    }

    public CampaignView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void bind(Campaign campagin) {
        this.campagin = campagin;
        super.bind();
        mHeader.setText(campagin.getTitle());
        // The image load is wrapped so that a campaign without image data, which would fail inside
        // the chained getters, still shows its text. The error is only printed.
        try {
            Picasso.with(getContext()).load(campagin.getCampaignImage().getImageUrl()).into(mImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTextView.setText(campagin.getCampaignShortDescription());
        // The read-more link is hidden when there is no long description. Nothing here makes it
        // visible again, so each card suits a single campaign.
        if (campagin.getCampaignLongDescription() == null || campagin.getCampaignLongDescription().isEmpty()) {
            mReadMoreTv.setVisibility(GONE);
        }
    }

    /**
     * First sends a request with the fixed code 2 and the campaign's web URL. Its callbacks are
     * empty, so the request's outcome never changes what opens next.
     */
    @OnClick({R.id.readMoreTv, R.id.imageView})
    void showDetail(final View v) {
        ((BaseActivity) this.getContext()).getGncApiRequest()
                .sendSilentGamification(2, campagin.getCampaignWebURL(), new Callback<Response>() {
            @Override
            public void success(Response response, Response response2) {

            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
        // Order of choice: a non-empty web URL opens in the web activity; otherwise a free-format
        // campaign passes its HTML to the same method; otherwise a native detail screen opens.
        if (campagin.getCampaignWebURL() != null && !campagin.getCampaignWebURL().isEmpty()) {
            ((BaseMenuActivity) getContext()).startWebActivity(campagin.getCampaignWebURL(), campagin.getTitle());
        } else if (campagin.getIsCampaignFreeFormat()) {
            ((BaseMenuActivity) getContext()).startWebActivity(campagin.getCampaignFreeFormatHtml(), campagin.getTitle());
        } else {
            Intent intent = new Intent(getContext(), CampaignDetailActivity.class);
            // putExtra accepts the campaign object itself, so Campaign must be Serializable or
            // Parcelable.
            intent.putExtra("CAMPAIGN", campagin);
            getContext().startActivity(intent);
        }
    }
}
