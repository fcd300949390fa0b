/*
 * Binds the views of WebviewActivity's layout to its fields, and clears them again. inject first
 * calls the BaseMenuActivity binder so the inherited fields are set, then finds each id with
 * findRequiredView and casts it to the field's type. reset follows the same order, nulling the
 * base fields before these five.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.views.FontTextView;

public class WebviewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.meltemex.gnc2.WebviewActivity target, Object source) {
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // The quoted field name is only a description that findRequiredView puts in the error it
    // throws when the id is missing from source.
    view = finder.findRequiredView(source, R.id.backIv, "field 'mBackIv'");
    target.mBackIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gncIv, "field 'mGncIv'");
    target.mGncIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.headerTv, "field 'mHeaderTv'");
    target.mHeaderTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.gencaverIv, "field 'mGencaverIv'");
    target.mGencaverIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = (WebView) view;
  }

  public static void reset(com.meltemex.gnc2.WebviewActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mBackIv = null;
    target.mGncIv = null;
    target.mHeaderTv = null;
    target.mGencaverIv = null;
    target.mWebview = null;
  }
}
