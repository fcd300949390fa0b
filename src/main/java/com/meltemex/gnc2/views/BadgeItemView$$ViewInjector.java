/*
 * Looks up the badge row's image, text and progress views by id in source and stores them on the
 * target, and reset clears all three. The text view is cast to FontTextView, so the layout's
 * textView must be that type or the cast throws.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class BadgeItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BadgeItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    target.mProgressbar = (ProgressBar) view;
  }

  public static void reset(BadgeItemView target) {
    target.mImageView = null;
    target.mTextView = null;
    target.mProgressbar = null;
  }
}
