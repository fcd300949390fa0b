/*
 * Binds the popup's image and text fields to the views with those ids found in source.
 * findRequiredView treats a missing id as an error that names the field, and reset nulls both
 * fields again.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class AudioCapturePopupview$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AudioCapturePopupview target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (TextView) view;
  }

  public static void reset(AudioCapturePopupview target) {
    target.mImageView = null;
    target.mTextView = null;
  }
}
