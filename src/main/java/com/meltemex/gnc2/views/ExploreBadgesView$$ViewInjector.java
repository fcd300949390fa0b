/*
 * Fills the three ButterKnife-annotated fields of ExploreBadgesView by looking up each resource id
 * in the source and casting it to the field's type. reset sets the same fields back to null.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class ExploreBadgesView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.meltemex.gnc2.views.ExploreBadgesView target, Object source) {
    View view;
    // If the id is missing, findRequiredView fails with an error that names the field in the given
    // description string.
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = (TextView) view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (TextView) view;
  }

  public static void reset(com.meltemex.gnc2.views.ExploreBadgesView target) {
    target.mHeader = null;
    target.mImageView = null;
    target.mTextView = null;
  }
}
