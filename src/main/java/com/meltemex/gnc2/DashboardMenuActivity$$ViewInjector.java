/*
 * Binds the dashboard layout's views to the activity's fields and hooks five link text views to
 * the activity's otherLinksClick. inject runs the parent class's injector first, then looks up
 * each required view by id in source, casts it to the field's type, and for the link views also
 * installs a click listener that forwards the clicked view. reset delegates to the parent and
 * nulls the fields set here; it does not detach the listeners, which stay on the views.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.views.BillsView;
import com.meltemex.gnc2.views.DashboardTariffView;
import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.LastUsagesView;
import com.meltemex.gnc2.views.RecomendationsView;
import com.meltemex.gnc2.views.RemainingAllowencesView;

public class DashboardMenuActivity$$ViewInjector {
  /**
   * Each findRequiredView fails with its quoted description when the id is missing, so every
   * listed id must exist in the layout for injection to finish.
   */
  public static void inject(ButterKnife.Finder finder, final DashboardMenuActivity target, Object source) {
    // Parent fields are bound before this subclass's own.
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.menuIv, "field 'mMenuIv'");
    target.mMenuIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gencaverIv, "field 'mGencaverIv'");
    target.mGencaverIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.remainingAllowencesView, "field 'mRemainingAllowencesView'");
    target.mRemainingAllowencesView = (RemainingAllowencesView) view;
    view = finder.findRequiredView(source, R.id.billsView, "field 'mBillsView'");
    target.mBillsView = (BillsView) view;
    view = finder.findRequiredView(source, R.id.rootLayout, "field 'mRootLayout'");
    target.mRootLayout = (LinearLayout) view;
    // The id dashboardProfileIv fills the field mProfileIv; the field names do not always follow
    // the ids.
    view = finder.findRequiredView(source, R.id.dashboardProfileIv, "field 'mProfileIv'");
    target.mProfileIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.msisdnTv, "field 'mMsisdnTv'");
    target.mMsisdnTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.typeTv, "field 'mTypeTv'");
    target.mTypeTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.frameIv, "field 'mFrameIv'");
    target.mFrameIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.nameTv, "field 'mNameTv'");
    target.mNameTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.dashboardTariffView, "field 'mDashboardTariffView'");
    target.mDashboardTariffView = (DashboardTariffView) view;
    view = finder.findRequiredView(source, R.id.lastUsagesView, "field 'mLastUsagesView'");
    target.mLastUsagesView = (LastUsagesView) view;
    // The description names both the field and the method because this view is stored and also
    // wired to otherLinksClick.
    view = finder.findRequiredView(source, R.id.billsTv, "field 'mBillsTv' and method 'otherLinksClick'");
    target.mBillsTv = (FontTextView) view;
    // ButterKnife's debouncing listener drops further clicks until a posted re-enable runs, so a
    // fast double tap on a link calls otherLinksClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view is passed through so otherLinksClick can choose the page by its id;
          // the same forwarding is repeated for each of the five link views.
          target.otherLinksClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.servicesTv, "field 'mServicesTv' and method 'otherLinksClick'");
    target.mServicesTv = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.otherLinksClick(p0);
        }
      });
    // The id tariffsTv fills the field mTariffs.
    view = finder.findRequiredView(source, R.id.tariffsTv, "field 'mTariffs' and method 'otherLinksClick'");
    target.mTariffs = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.otherLinksClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.campaignTv, "field 'mCampaignTv' and method 'otherLinksClick'");
    target.mCampaignTv = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.otherLinksClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.allProductsTv, "field 'mAllProductsTv' and method 'otherLinksClick'");
    target.mAllProductsTv = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.otherLinksClick(p0);
        }
      });
    // Container row of the five links; the activity reveals it after the dashboard loads.
    view = finder.findRequiredView(source, R.id.otherLinksLl, "field 'mOtherLinksLl'");
    target.mOtherLinksLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.headerTv, "field 'mHeaderTv'");
    target.mHeaderTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.showBillAnalysisTv, "field 'mShowBillAnalysisTv'");
    target.mShowBillAnalysisTv = (FontTextView) view;
    // The id spelled showBillAnalisisLl is cast to FrameLayout, so the layout element must be a
    // FrameLayout or a subclass for the cast to succeed.
    view = finder.findRequiredView(source, R.id.showBillAnalisisLl, "field 'mShowBillAnalisisLl'");
    target.mShowBillAnalisisLl = (FrameLayout) view;
    // Last view bound; the field name has no m prefix, unlike the others.
    view = finder.findRequiredView(source, R.id.recomendationsView, "field 'recomendationsView'");
    target.recomendationsView = (RecomendationsView) view;
  }

  /**
   * Nulls the same twenty-two fields inject set, after resetting the parent's; click listeners set
   * on the views are left in place.
   */
  public static void reset(DashboardMenuActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mMenuIv = null;
    target.mGencaverIv = null;
    target.mRemainingAllowencesView = null;
    target.mBillsView = null;
    target.mRootLayout = null;
    target.mProfileIv = null;
    target.mMsisdnTv = null;
    target.mTypeTv = null;
    target.mFrameIv = null;
    target.mNameTv = null;
    target.mDashboardTariffView = null;
    target.mLastUsagesView = null;
    target.mBillsTv = null;
    target.mServicesTv = null;
    target.mTariffs = null;
    target.mCampaignTv = null;
    target.mAllProductsTv = null;
    target.mOtherLinksLl = null;
    target.mHeaderTv = null;
    target.mShowBillAnalysisTv = null;
    target.mShowBillAnalisisLl = null;
    target.recomendationsView = null;
  }
}
