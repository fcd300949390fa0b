/*
 * Binds the four views of a campaign card into a CampaignView and sends taps on its image and on
 * its read-more text to the same showDetail method, passing along the view that was tapped. reset
 * clears all four fields.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class CampaignView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CampaignView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView' and method 'showDetail'");
    target.mImageView = (ImageView) view;
    // Each of the two clickable views gets its own debouncing listener, but both call showDetail,
    // so either tap leads to the same detail handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.showDetail(view);
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (FontTextView) view;
    view = finder.findRequiredView(source, R.id.readMoreTv, "field 'mReadMoreTv' and method 'showDetail'");
    target.mReadMoreTv = (FontTextView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.showDetail(view);
      }
    });
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = (FontTextView) view;
  }

  public static void reset(CampaignView target) {
    target.mImageView = null;
    target.mTextView = null;
    target.mReadMoreTv = null;
    target.mHeader = null;
  }
}
