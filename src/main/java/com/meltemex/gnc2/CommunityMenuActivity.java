/*
 * Shows the community screen, loading it once on creation and again on every pull of its scroll
 * view. onCreate configures the pull-to-refresh wrapper, keeps its inner ScrollView, shows a
 * progress dialog and the header text, then starts the first request. The response callback shows
 * and binds each section whose data is present, hides the others, and may scroll to one section
 * named by an intent extra. The injected fields are used right after super.onCreate, so this code
 * relies on the base class having set the layout and injected them by then.
 */
package com.meltemex.gnc2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.meltemex.gnc2.models.CommunityPage;
import com.meltemex.gnc2.views.CampaignsView;
import com.meltemex.gnc2.views.CrowdSourcingView;
import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.InteractiveImageView;
import com.meltemex.gnc2.views.LoveOrHateView;
import com.meltemex.gnc2.views.WhatUrDoingView;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CommunityMenuActivity extends BaseMenuActivity {

    /**
     * Intent extra key read after each successful load; only the values "crowdsourcing",
     * "ImageList" and "Campaing" cause a scroll, and any other value is ignored.
     */
    public final static String SCROLL_KEY = "SCROLL_KEY";

    @InjectView(R.id.menuIv)
    ImageView mMenuIv;

    @InjectView(R.id.gencaverIv)
    ImageView mGencaverIv;

    @InjectView(R.id.scrollView)
    PullToRefreshScrollView mPRScrollView;

    @InjectView(R.id.loveOrHateView)
    LoveOrHateView mLoveOrHateView;

    @InjectView(R.id.crowdSourcingView)
    CrowdSourcingView mCrowdSourcingView;

    @InjectView(R.id.headerTv)
    FontTextView mHeaderTv;

    /**
     * Not injected: onCreate takes it from the pull-to-refresh wrapper, and the scroll runnables
     * in the success callback use it.
     */
    ScrollView mScrollView;

    @InjectView(R.id.rootLayout)
    LinearLayout mRootLayout;

    @InjectView(R.id.statusView)
    WhatUrDoingView mWhatUrDoingView;

    @InjectView(R.id.interactiveImageView)
    InteractiveImageView mInteractiveImageView;

    @InjectView(R.id.campaignsView)
    CampaignsView mCampaignsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPRScrollView.onRefreshComplete();
        // Empty labels mean no text appears beside the indicator while pulling, refreshing or
        // releasing.
        mPRScrollView.setPullLabel("");
        mPRScrollView.setRefreshingLabel("");
        mPRScrollView.setReleaseLabel("");
        mScrollView = mPRScrollView.getRefreshableView();
        // The two-way listener gives separate pull-down and pull-up callbacks; both run the same
        // full page reload.
        mPRScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                communityRequest();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                communityRequest();
            }
        });
        // The dialog covers only the first load; later pulls rely on the pull indicator, though
        // both callbacks dismiss the dialog either way.
        showProgressDialog();
        mHeaderTv.setText(gnc2.getCommunityMenuName());
        communityRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Each call starts a new community page request; the callback rewrites every section from that
     * response alone.
     */
    private void communityRequest() {

        gncApiRequest.communityPage(new Callback<CommunityPage>() {
            @Override
            public void success(CommunityPage communityPage, Response response) {

                dismissProgressDialog();

                mPRScrollView.onRefreshComplete();

                // A section is shown only when its data is non-null; a non-null but empty value is
                // still shown and bound. The crowdsourcing view is the only one given the whole
                // page rather than its own part.
                if (communityPage.getCrowdsource() != null) {
                    mCrowdSourcingView.bind(communityPage);
                    mCrowdSourcingView.setVisibility(View.VISIBLE);
                } else {
                    mCrowdSourcingView.setVisibility(View.GONE);
                }

                if (communityPage.getWhatUrDoing() != null) {
                    mWhatUrDoingView.setVisibility(View.VISIBLE);
                    // The social wall items are passed alongside, whether or not they are present.
                    mWhatUrDoingView.bind(communityPage.getWhatUrDoing(), communityPage.getSocialWallItems());
                } else {
                    mWhatUrDoingView.setVisibility(View.GONE);
                }

                if (communityPage.getLoveOrHate() != null) {
                    mLoveOrHateView.setVisibility(View.VISIBLE);
                    mLoveOrHateView.bind(communityPage.getLoveOrHate());
                } else {
                    mLoveOrHateView.setVisibility(View.GONE);
                }

                if (communityPage.getInteractiveImages() != null) {
                    mInteractiveImageView.setVisibility(View.VISIBLE);
                    mInteractiveImageView.bind(communityPage.getInteractiveImages());
                } else {
                    mInteractiveImageView.setVisibility(View.GONE);
                }

                if (communityPage.getCampagins() != null) {
                    mCampaignsView.setVisibility(View.VISIBLE);
                    mCampaignsView.bind(communityPage.getCampagins());
                } else {
                    mCampaignsView.setVisibility(View.GONE);
                }

                // Read on every success, so a later pull refresh scrolls to the same section again
                // because the intent is unchanged.
                final String scrollKey = getIntent().getStringExtra(SCROLL_KEY);

                // Scroll to the requested section once the views have been laid out
                if (scrollKey != null && !scrollKey.isEmpty()) {
                    // Matching is exact and case-sensitive: "ImageList" scrolls, "imagelist" does
                    // nothing.
                    if (scrollKey.equals("crowdsourcing")) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                // getBottom is the section's lower edge in its parent, so the
                                // viewport top lands at that edge, just past the section.
                                mScrollView.scrollTo(0, mCrowdSourcingView.getBottom());
                            }
                        });
                    } else if (scrollKey.equals("ImageList")) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                mScrollView.scrollTo(0, mInteractiveImageView.getBottom());
                            }
                        });
                    } else if (scrollKey.equals("Campaing")) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                mScrollView.scrollTo(0, mCampaignsView.getBottom());
                            }
                        });
                    }

                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The content already on screen stays; only the progress dialog and pull indicator are reset.
                Log.e("retrofit", error.getMessage(), error);
                dismissProgressDialog();
                mPRScrollView.onRefreshComplete();
            }
        });
    }

    /**
     * Returns the activity itself as the context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Layout the base class presumably inflates; it must contain every id injected above.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_community;
    }

    /**
     * Fixed name this screen reports through getActivityName.
     */
    @Override
    String getActivityName() {
        return "community";
    }
}
