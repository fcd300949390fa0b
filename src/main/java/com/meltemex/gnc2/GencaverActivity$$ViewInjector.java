/*
 * Looks up GencaverActivity's views by id and assigns them to its fields, after first running the
 * BaseMenuActivity bindings, and sends clicks on the finish view to finishClick; reset runs the
 * base reset and then clears the same four fields.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.views.FontTextView;

public class GencaverActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final GencaverActivity target, Object source) {
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.backIv, "field 'mBackIv'");
    target.mBackIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gncIv, "field 'mGncIv'");
    target.mGncIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.headerTv, "field 'mHeaderTv'");
    target.mHeaderTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.gencaverWv, "field 'mGencaverWv'");
    target.mGencaverWv = (WebView) view;
    view = finder.findRequiredView(source, R.id.finishTv, "method 'finishClick'");
    // The debouncing listener drops a repeat click that arrives before the first one is processed,
    // so a quick double tap calls finishClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.finishClick();
        }
      });
  }

  public static void reset(GencaverActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mBackIv = null;
    target.mGncIv = null;
    target.mHeaderTv = null;
    target.mGencaverWv = null;
  }
}
