/*
 * Binds InteractiveImageFragment's image and play-icon views from a source view and fails if
 * either id is missing; reset clears both fields again. No click handlers are attached here.
 */
package com.meltemex.gnc2.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class InteractiveImageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InteractiveImageFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.playIv, "field 'mPlayIv'");
    target.mPlayIv = (ImageView) view;
  }

  public static void reset(InteractiveImageFragment target) {
    target.mImageView = null;
    target.mPlayIv = null;
  }
}
