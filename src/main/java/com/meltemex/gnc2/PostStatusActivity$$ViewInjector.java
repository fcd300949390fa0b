/*
 * Binds the view fields of PostStatusActivity to views looked up in a source object, and clears
 * those fields again on reset. Each id is looked up through the finder and cast to the field's
 * widget type. The send view also gets a click listener that calls the activity's send().
 */
package com.meltemex.gnc2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.views.FontCheckBox;
import com.meltemex.gnc2.views.FontEdittext;
import com.meltemex.gnc2.views.FontTextView;
import com.meltemex.gnc2.views.WhatOthersDoingChartView;

public class PostStatusActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final PostStatusActivity target, Object source) {
    // The base activity's fields are bound first, and reset follows the same order, so inherited
    // views are ready before this class's fields are filled.
    BaseMenuActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails, quoting the given description, when the id is missing from source,
    // so the layout must contain every id below. Each cast must also match the widget class used
    // in the layout, or a ClassCastException is thrown.
    view = finder.findRequiredView(source, R.id.whatOthersDoingView, "field 'mWhatOthersDoingView'");
    target.mWhatOthersDoingView = (WhatOthersDoingChartView) view;
    view = finder.findRequiredView(source, R.id.tagEt, "field 'mTagEt'");
    target.mTagEt = (FontEdittext) view;
    view = finder.findRequiredView(source, R.id.locationCb, "field 'mLocationCb'");
    target.mLocationCb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.cameraCb, "field 'mCameraCb'");
    target.mCameraCb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.galleryCb, "field 'mGalleryCb'");
    target.mGalleryCb = (CheckBox) view;
    view = finder.findRequiredView(source, R.id.counterTv, "field 'mCounterTv'");
    target.mCounterTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.facebookCb, "field 'mFacebookCb'");
    target.mFacebookCb = (FontCheckBox) view;
    view = finder.findRequiredView(source, R.id.twitterCb, "field 'mTwitterCb'");
    target.mTwitterCb = (FontCheckBox) view;
    view = finder.findRequiredView(source, R.id.sendIv, "field 'mSendIv' and method 'send'");
    target.mSendIv = (FontTextView) view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a fast
    // double tap does not start two share requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.send();
      }
    });
    view = finder.findRequiredView(source, R.id.statusTv, "field 'mStatusTv'");
    target.mStatusTv = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.shareImageIv, "field 'mShareImageIv'");
    target.mShareImageIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.removeImageIv, "field 'mRemoveImageIv'");
    target.mRemoveImageIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.imageFl, "field 'mImageFl'");
    target.mImageFl = (FrameLayout) view;
  }

  /**
   * Nulls every field that inject set, after the base reset, so the target no longer holds views
   * once it releases them.
   */
  public static void reset(PostStatusActivity target) {
    BaseMenuActivity$$ViewInjector.reset(target);
    target.mWhatOthersDoingView = null;
    target.mTagEt = null;
    target.mLocationCb = null;
    target.mCameraCb = null;
    target.mGalleryCb = null;
    target.mCounterTv = null;
    target.mFacebookCb = null;
    target.mTwitterCb = null;
    target.mSendIv = null;
    target.mStatusTv = null;
    target.mShareImageIv = null;
    target.mRemoveImageIv = null;
    target.mImageFl = null;
  }
}
