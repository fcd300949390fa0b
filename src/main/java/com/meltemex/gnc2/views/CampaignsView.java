/*
 * Fills a container layout with one CampaignView per campaign, in list order. Each card binds its
 * own campaign and handles its own taps.
 */
package com.meltemex.gnc2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.models.Campaign;

import java.util.List;

public class CampaignsView extends BaseView {

    @InjectView(R.id.rootLl)
    LinearLayout mRootLl;

    public CampaignsView(Context context) {
        super(context);
        init();
    }

    public void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_campagins, this);
        ButterKnife.inject(this);
    }

    public CampaignsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public void bind(List<Campaign> campagins) {
        super.bind();
        // Existing cards are removed first, so rebinding replaces the list instead of appending to
        // it. An empty list leaves the container empty.
        mRootLl.removeAllViews();
        for (Campaign campagin : campagins) {
            // Each card is built from this view's context, so the same host activity serves every
            // card's taps.
            CampaignView campaignView = new CampaignView(getContext());
            campaignView.bind(campagin);
            mRootLl.addView(campaignView);
        }

    }
}
