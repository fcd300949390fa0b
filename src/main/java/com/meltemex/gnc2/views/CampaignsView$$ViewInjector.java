/*
 * Looks up the root linear layout by id and stores it on a CampaignsView, failing if the id is
 * absent. reset drops the reference.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class CampaignsView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CampaignsView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rootLl, "field 'mRootLl'");
    target.mRootLl = (LinearLayout) view;
  }

  public static void reset(CampaignsView target) {
    target.mRootLl = null;
  }
}
