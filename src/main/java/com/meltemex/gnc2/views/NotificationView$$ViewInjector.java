/*
 * Binds NotificationView's text and button fields to the views with ids textView and button in
 * source, failing with the quoted field name if either is missing. reset sets both fields back to
 * null.
 */
package com.meltemex.gnc2.views;

import android.view.View;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class NotificationView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.meltemex.gnc2.views.NotificationView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.button, "field 'mButton'");
    target.mButton = (FontTextView) view;
  }

  public static void reset(com.meltemex.gnc2.views.NotificationView target) {
    target.mTextView = null;
    target.mButton = null;
  }
}
