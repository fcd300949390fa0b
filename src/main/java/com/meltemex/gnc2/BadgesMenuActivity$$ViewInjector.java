/*
 * Binds the badge grid onto a BadgesMenuActivity after the base menu bindings, and clears it again
 * on reset. The grid is looked up as a required view, so a layout without that id fails injection.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

public class BadgesMenuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BadgesMenuActivity target, Object source) {
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView'");
    target.mGridView = (GridView) view;
  }

  public static void reset(BadgesMenuActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mGridView = null;
  }
}
