/*
 * Looks up the header and the row container of FeedView by id, casts them to their field types and
 * stores them. reset clears both fields.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class FeedView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FeedView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = (TextView) view;
    view = finder.findRequiredView(source, R.id.updatesLv, "field 'mUpdatesLv'");
    target.mUpdatesLv = (LinearLayout) view;
  }

  public static void reset(FeedView target) {
    target.mHeader = null;
    target.mUpdatesLv = null;
  }
}
