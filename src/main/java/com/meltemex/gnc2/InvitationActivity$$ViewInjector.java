/*
 * Copies the invitation screen's menu icon, login text, gencaver image, login switcher and list
 * view from the source into the activity's fields, and reset nulls the same five fields. Each
 * method first delegates to the base menu activity's injector, so inherited fields are set or
 * cleared before these.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;

import com.meltemex.gnc2.views.FontTextView;

public class InvitationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.meltemex.gnc2.InvitationActivity target, Object source) {
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.menuIv, "field 'mMenuIv'");
    target.mMenuIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.loginTv, "field 'mLoginTv'");
    target.mLoginTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.gencaverIv, "field 'mGencaverIv'");
    target.mGencaverIv = (ImageView) view;
    // Each found view is cast to its field's type. An id that names a different kind of widget
    // therefore fails with a class cast during inject.
    view = finder.findRequiredView(source, R.id.loginSwitcher, "field 'mLoginSwitcher'");
    target.mLoginSwitcher = (ViewSwitcher) view;
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (ListView) view;
  }

  public static void reset(com.meltemex.gnc2.InvitationActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mMenuIv = null;
    target.mLoginTv = null;
    target.mGencaverIv = null;
    target.mLoginSwitcher = null;
    target.mListView = null;
  }
}
