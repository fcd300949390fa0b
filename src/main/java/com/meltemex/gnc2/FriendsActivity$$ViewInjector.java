/*
 * Binds the friends list screen's header, invite controls and list into the target's fields and
 * clears them again. inject runs the base menu binding, looks up each required id in the source
 * and casts it. It also attaches a debounced click handler to the invite text. reset undoes the
 * base binding and nulls the same fields.
 */
package com.meltemex.gnc2;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FriendsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.meltemex.gnc2.FriendsActivity target, Object source) {
    // Fills the inherited menu fields before this screen's own.
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.backIv, "field 'mBackIv'");
    target.mBackIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.gncIv, "field 'mGncIv'");
    target.mGncIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.headerTv, "field 'mHeaderTv'");
    target.mHeaderTv = (com.meltemex.gnc2.views.FontTextView) view;
    view = finder.findRequiredView(source, R.id.inviteTv, "field 'mInviteTv' and method 'inviteFriends'");
    target.mInviteTv = (com.meltemex.gnc2.views.FontTextView) view;
    // Debounced so a quick double tap opens the invite screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.inviteFriends();
        }
      });
    // Cast directly into the field, since this view needs no handler.
    target.mInviteDescTv = (com.meltemex.gnc2.views.FontTextView) finder.findRequiredView(source, R.id.inviteDescTv, "field 'mInviteDescTv'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (android.widget.ListView) view;
  }

  /**
   * Nulls each field set in inject, after the parent's reset.
   */
  public static void reset(com.meltemex.gnc2.FriendsActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mBackIv = null;
    target.mGncIv = null;
    target.mHeaderTv = null;
    target.mInviteTv = null;
    target.mInviteDescTv = null;
    target.mListView = null;
  }
}
