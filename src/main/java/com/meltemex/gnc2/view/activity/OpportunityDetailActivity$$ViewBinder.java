/*
 * Connects OpportunityDetailActivity's view fields and click handlers to the views of its layout
 * through ButterKnife's Finder. bind looks up every required view by resource id, casts it to the
 * field's type and stores it on the target. unbind sets the same fields back to null. Four of the
 * views also get debouncing click listeners that call the activity's back, bookmark, get-password
 * and plus handlers. bind has to run before the activity reads any of these fields, so the
 * activity calls ButterKnife.bind early in onCreate.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

/**
 * The bound type is T, not the activity itself, so one binder serves OpportunityDetailActivity and
 * any subclass. It can assign the package-private fields directly because it sits in the same
 * package.
 */
public class OpportunityDetailActivity$$ViewBinder<T extends com.meltemex.gnc2.view.activity.OpportunityDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener must stay directly after
    // its own lookup and cast, or the listener would land on the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.tv_header, "field 'mTvHeader'");
    target.mTvHeader = finder.castView(view, R.id.tv_header, "field 'mTvHeader'");
    // This view is both a field and a click target, which is why the description names the field
    // and the method together.
    view = finder.findRequiredView(source, R.id.iv_backButton, "field 'ibBackButton' and method 'onBackIconClick'");
    target.ibBackButton = finder.castView(view, R.id.iv_backButton, "field 'ibBackButton'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap calls onBackIconClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackIconClick();
      }
    });
    // castView converts the found view to the field's declared type and reports a type mismatch
    // with the description text, so a layout view of the wrong class also fails at bind time.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_bg_image, "field 'ivBgImage'");
    target.ivBgImage = finder.castView(view, R.id.iv_bg_image, "field 'ivBgImage'");
    view = finder.findRequiredView(source, R.id.iv_bookmark_detail, "field 'ivBookmarkDetail' and method 'onBookmarkClick'");
    target.ivBookmarkDetail = finder.castView(view, R.id.iv_bookmark_detail, "field 'ivBookmarkDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBookmarkClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_days_left, "field 'tvDaysLeft'");
    target.tvDaysLeft = finder.castView(view, R.id.tv_days_left, "field 'tvDaysLeft'");
    view = finder.findRequiredView(source, R.id.rl_view, "field 'rlView'");
    target.rlView = finder.castView(view, R.id.rl_view, "field 'rlView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_get_password, "field 'tvGetPassword'");
    target.tvGetPassword = finder.castView(view, R.id.tv_get_password, "field 'tvGetPassword'");
    // The click listener goes on the rlPassword container rather than on the tvGetPassword text
    // inside it, so the whole button area responds.
    view = finder.findRequiredView(source, R.id.rl_password, "field 'rlPassword' and method 'onGetPasswordButtonClick'");
    target.rlPassword = finder.castView(view, R.id.rl_password, "field 'rlPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetPasswordButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_opportunityDescription, "field 'tvOpportunityDescription'");
    target.tvOpportunityDescription = finder.castView(view, R.id.tv_opportunityDescription, "field 'tvOpportunityDescription'");
    view = finder.findRequiredView(source, R.id.maps, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.maps, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.tv_howCanUsesTitle, "field 'tvHowCanUsesTitle'");
    target.tvHowCanUsesTitle = finder.castView(view, R.id.tv_howCanUsesTitle, "field 'tvHowCanUsesTitle'");
    view = finder.findRequiredView(source, R.id.mapHeaderLayout, "field 'mapHeaderLayout'");
    target.mapHeaderLayout = finder.castView(view, R.id.mapHeaderLayout, "field 'mapHeaderLayout'");
    view = finder.findRequiredView(source, R.id.carouselViewPager, "field 'carouselViewPager'");
    target.carouselViewPager = finder.castView(view, R.id.carouselViewPager, "field 'carouselViewPager'");
    view = finder.findRequiredView(source, R.id.pager_container, "field 'pagerContainer'");
    target.pagerContainer = finder.castView(view, R.id.pager_container, "field 'pagerContainer'");
    view = finder.findRequiredView(source, R.id.tv_campaingDetailsTitle, "field 'tvCampaingDetailsTitle'");
    target.tvCampaingDetailsTitle = finder.castView(view, R.id.tv_campaingDetailsTitle, "field 'tvCampaingDetailsTitle'");
    view = finder.findRequiredView(source, R.id.iv_iconPlus, "field 'ivIconPlus' and method 'onIconPlusClick'");
    target.ivIconPlus = finder.castView(view, R.id.iv_iconPlus, "field 'ivIconPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconPlusClick();
      }
    });
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.ll_campaign_principals, "field 'llCampaignPrincipals'");
    target.llCampaignPrincipals = finder.castView(view, R.id.ll_campaign_principals, "field 'llCampaignPrincipals'");
    view = finder.findRequiredView(source, R.id.tv_forMeTitle, "field 'tvForMeTitle'");
    target.tvForMeTitle = finder.castView(view, R.id.tv_forMeTitle, "field 'tvForMeTitle'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ll_relatedCards, "field 'llRelatedCards'");
    target.llRelatedCards = finder.castView(view, R.id.ll_relatedCards, "field 'llRelatedCards'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // The root layout is bound as a field as well; the activity's WebView client uses its context
    // to start external intents.
    view = finder.findRequiredView(source, R.id.activity_opportunity_detail, "field 'activityOpportunityDetail'");
    target.activityOpportunityDetail = finder.castView(view, R.id.activity_opportunity_detail, "field 'activityOpportunityDetail'");
    view = finder.findRequiredView(source, R.id.rl_locations, "field 'rlLocations'");
    target.rlLocations = finder.castView(view, R.id.rl_locations, "field 'rlLocations'");
    view = finder.findRequiredView(source, R.id.ll_locations, "field 'llLocations'");
    target.llLocations = finder.castView(view, R.id.ll_locations, "field 'llLocations'");
  }

  /**
   * Clears exactly the 28 fields that bind assigns, so the target no longer references these
   * views; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTvHeader = null;
    target.ibBackButton = null;
    target.toolbar = null;
    target.ivBgImage = null;
    target.ivBookmarkDetail = null;
    target.tvDaysLeft = null;
    target.rlView = null;
    target.tvTitle = null;
    target.tvGetPassword = null;
    target.rlPassword = null;
    target.tvOpportunityDescription = null;
    target.mapView = null;
    target.tvHowCanUsesTitle = null;
    target.mapHeaderLayout = null;
    target.carouselViewPager = null;
    target.pagerContainer = null;
    target.tvCampaingDetailsTitle = null;
    target.ivIconPlus = null;
    target.webView = null;
    target.llCampaignPrincipals = null;
    target.tvForMeTitle = null;
    target.viewPager = null;
    target.llRelatedCards = null;
    target.indicator = null;
    target.scrollView = null;
    target.activityOpportunityDetail = null;
    target.rlLocations = null;
    target.llLocations = null;
  }
}
