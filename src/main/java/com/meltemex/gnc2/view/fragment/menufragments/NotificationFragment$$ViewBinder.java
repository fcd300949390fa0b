/*
 * Binds the notification list and its title and description text views from an inflated
 * NotificationFragment layout into the fragment's fields, and nulls all three on unbind.
 */
package com.meltemex.gnc2.view.fragment.menufragments;

import android.view.View;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class NotificationFragment$$ViewBinder<T extends com.meltemex.gnc2.view.fragment.menufragments.NotificationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if its id is missing, so the layout must
    // contain all three views.
    view = finder.findRequiredView(source, R.id.rv_notif, "field 'rvNotif'");
    target.rvNotif = finder.castView(view, R.id.rv_notif, "field 'rvNotif'");
    view = finder.findRequiredView(source, R.id.tv_notificationTitle, "field 'tv_notificationTitle'");
    target.tv_notificationTitle = finder.castView(view, R.id.tv_notificationTitle, "field 'tv_notificationTitle'");
    view = finder.findRequiredView(source, R.id.tv_notificationDescription, "field 'tv_notificationDescription'");
    target.tv_notificationDescription = finder.castView(view, R.id.tv_notificationDescription, "field 'tv_notificationDescription'");
  }

  /**
   * Called from NotificationFragment.onDestroyView through ButterKnife.unbind, so the fragment
   * keeps no destroyed views.
   */
  @Override public void unbind(T target) {
    target.rvNotif = null;
    target.tv_notificationTitle = null;
    target.tv_notificationDescription = null;
  }
}
