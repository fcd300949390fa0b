/*
 * Binds the campaign detail screen's back, gnc and gencaver icons, its header, image, subheader
 * and body text onto its fields after the base menu bindings, and sets them back to null on reset.
 * Every lookup here is required, so a layout missing any of these ids fails injection. The base
 * injector's optional lookups still attach click handlers to the same icon ids.
 */
package com.meltemex.gnc2;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.views.FontTextView;

public class CampaignDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CampaignDetailActivity target, Object source) {
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.backIv, "field 'mBackIv'");
    target.mBackIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gncIv, "field 'mGncIv'");
    target.mGncIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.headerTv, "field 'mHeaderTv'");
    target.mHeaderTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.gencaverIv, "field 'mGencaverIv'");
    target.mGencaverIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.subHeader, "field 'mSubHeader'");
    target.mSubHeader = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (FontTextView) view;
  }

  public static void reset(CampaignDetailActivity target) {
    // The base fields are cleared first, in the same order as inject.
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mBackIv = null;
    target.mGncIv = null;
    target.mHeaderTv = null;
    target.mGencaverIv = null;
    target.mImageView = null;
    target.mSubHeader = null;
    target.mTextView = null;
  }
}
