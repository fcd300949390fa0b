/*
 * Binds OpportunityItemFragment's five views: the background image, the share and bookmark icons,
 * the days-left text and the root relative layout. Each view is fetched with findRequiredView,
 * which throws when the id is missing from the layout, and then cast to the field's type by
 * castView. unbind sets all five back to null, and the fragment's share callback checks for that
 * before touching ivBgImage.
 */
package com.meltemex.gnc2.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class OpportunityItemFragment$$ViewBinder<T extends OpportunityItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg_image, "field 'ivBgImage'");
    target.ivBgImage = finder.castView(view, R.id.iv_bg_image, "field 'ivBgImage'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.iv_bookmark, "field 'ivBookmark'");
    target.ivBookmark = finder.castView(view, R.id.iv_bookmark, "field 'ivBookmark'");
    view = finder.findRequiredView(source, R.id.tv_days_left, "field 'tvDaysLeft'");
    target.tvDaysLeft = finder.castView(view, R.id.tv_days_left, "field 'tvDaysLeft'");
    view = finder.findRequiredView(source, R.id.rl_view, "field 'rlView'");
    target.rlView = finder.castView(view, R.id.rl_view, "field 'rlView'");
  }

  @Override public void unbind(T target) {
    target.ivBgImage = null;
    target.ivShare = null;
    target.ivBookmark = null;
    target.tvDaysLeft = null;
    target.rlView = null;
  }
}
