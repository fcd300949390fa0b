/*
 * Looks up the image and text views of a chart item by id, casts them to ImageView and
 * FontTextView and stores them on a ChartItemView. reset nulls both fields so the item drops its
 * view references.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class ChartItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ChartItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (FontTextView) view;
  }

  public static void reset(ChartItemView target) {
    target.mImageView = null;
    target.mTextView = null;
  }
}
