/*
 * Binds the invite screen's views into the InviteFriendsActivity fields and attaches click
 * handlers that call its Facebook, SMS and email invite methods. reset later clears those same
 * fields. Both methods call the matching BaseMenuActivity injector first, so the superclass views
 * are handled before this class's own.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.views.FontTextView;

public class InviteFriendsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.meltemex.gnc2.InviteFriendsActivity target, Object source) {
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // The quoted description names the field, and for clickable views also the method, so a failed
    // lookup for this id in source reports which binding broke.
    view = finder.findRequiredView(source, R.id.backIv, "field 'mBackIv'");
    target.mBackIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.gncIv, "field 'mGncIv'");
    target.mGncIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.headerTv, "field 'mHeaderTv'");
    target.mHeaderTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.gencaverIv, "field 'mGencaverIv'");
    target.mGencaverIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.inviteFacebookTv, "field 'mInviteFacebookTv' and method 'facebookInvite'");
    target.mInviteFacebookTv = (FontTextView) view;
    // A debouncing listener drops a rapid second tap, so one double tap does not open two Facebook
    // request dialogs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.facebookInvite();
        }
      });
    // This id is bound to the field named mIdSmsTv, not a field named after inviteSmsTv, so
    // renaming either side needs the annotation and this injector kept in step.
    view = finder.findRequiredView(source, R.id.inviteSmsTv, "field 'mIdSmsTv' and method 'smsInvite'");
    target.mIdSmsTv = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.smsInvite();
        }
      });
    view = finder.findRequiredView(source, R.id.inviteEmailTv, "field 'mInviteEmailTv' and method 'emailInvite'");
    target.mInviteEmailTv = (FontTextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.emailInvite();
        }
      });
    view = finder.findRequiredView(source, R.id.descTv, "field 'mDescTv'");
    target.mDescTv = (FontTextView) view;
  }

  /**
   * Nulls every reference that inject assigned, after the base reset, so the activity stops
   * holding views it no longer shows.
   */
  public static void reset(com.meltemex.gnc2.InviteFriendsActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mBackIv = null;
    target.mGncIv = null;
    target.mHeaderTv = null;
    target.mGencaverIv = null;
    target.mInviteFacebookTv = null;
    target.mIdSmsTv = null;
    target.mInviteEmailTv = null;
    target.mDescTv = null;
  }
}
