/*
 * Assigns the thirteen view fields of OpportunityCodeActivity and wires three debounced click
 * listeners: the share button calls share, the link text calls onPennaClicked and the back button
 * calls onBackIconClick. unbind clears the same thirteen fields. The code holder gets no listener
 * here, because the activity attaches one only after a code arrives.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

/**
 * T is bounded by the activity, so the binder can write its package-private fields directly from
 * the same package.
 */
public class OpportunityCodeActivity$$ViewBinder<T extends com.meltemex.gnc2.view.activity.OpportunityCodeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_bg_image, "field 'ivBgImage'");
        target.ivBgImage = finder.castView(view, R.id.iv_bg_image, "field 'ivBgImage'");
        // The layout id imageView maps to the field mImageView.
        view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
        // The listener is attached to the same view that is stored in mIvShare.
        view = finder.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'share'");
        target.mIvShare = finder.castView(view, R.id.iv_share, "field 'mIvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.share();
            }
        });
        // This container is what share later captures as a bitmap.
        view = finder.findRequiredView(source, R.id.rl_ss_view, "field 'mRlSsView'");
        target.mRlSsView = finder.castView(view, R.id.rl_ss_view, "field 'mRlSsView'");
        view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
        target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'");
        // No listener is bound here. onCreate sets one after a successful code response.
        view = finder.findRequiredView(source, R.id.rl_code_holder, "field 'rlCodeHolder'");
        target.rlCodeHolder = finder.castView(view, R.id.rl_code_holder, "field 'rlCodeHolder'");
        view = finder.findRequiredView(source, R.id.tv_penna_link, "field 'tvPennaLink' and method 'onPennaClicked'");
        target.tvPennaLink = finder.castView(view, R.id.tv_penna_link, "field 'tvPennaLink'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPennaClicked();
            }
        });
        // The back button's click forwards to onBackIconClick, which runs the normal back
        // handling.
        view = finder.findRequiredView(source, R.id.ib_backButton, "field 'ibBackButton' and method 'onBackIconClick'");
        target.ibBackButton = finder.castView(view, R.id.ib_backButton, "field 'ibBackButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackIconClick();
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.ll_penna_link, "field 'llPennaLink'");
        target.llPennaLink = finder.castView(view, R.id.ll_penna_link, "field 'llPennaLink'");
        view = finder.findRequiredView(source, R.id.tv_opportunityTitle, "field 'tvOpportunityTitle'");
        target.tvOpportunityTitle = finder.castView(view, R.id.tv_opportunityTitle, "field 'tvOpportunityTitle'");
        view = finder.findRequiredView(source, R.id.tv_opportunityDescription, "field 'tvOpportunityDescription'");
        target.tvOpportunityDescription = finder.castView(view, R.id.tv_opportunityDescription, "field 'tvOpportunityDescription'");
        view = finder.findRequiredView(source, R.id.activity_opportunity_code, "field 'activityOpportunityCode'");
        target.activityOpportunityCode = finder.castView(view, R.id.activity_opportunity_code, "field 'activityOpportunityCode'");
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled. The click listener that onCreate set on rlCodeHolder is not
        // removed by unbind.
        target.ivBgImage = null;
        target.mImageView = null;
        target.mIvShare = null;
        target.mRlSsView = null;
        target.tvCode = null;
        target.rlCodeHolder = null;
        target.tvPennaLink = null;
        target.ibBackButton = null;
        target.toolbar = null;
        target.llPennaLink = null;
        target.tvOpportunityTitle = null;
        target.tvOpportunityDescription = null;
        target.activityOpportunityCode = null;
    }
}
