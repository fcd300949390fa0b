/*
 * Binds HotTopicFragment's three views from a source view and sends clicks on both the image and
 * the button view to goToDetailActivity. reset undoes the binding by clearing the same fields.
 */
package com.meltemex.gnc2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class HotTopicFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HotTopicFragment target, Object source) {
    View view;
    // findRequiredView fails when the id is absent and names the field and method in its message,
    // so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView' and method 'goToDetailActivity'");
    target.mImageView = (ImageView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.goToDetailActivity();
      }
    });
    view = finder.findRequiredView(source, R.id.textView, "field 'mTextView'");
    target.mTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.btnIv, "field 'mBtnTv' and method 'goToDetailActivity'");
    target.mBtnTv = (TextView) view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.goToDetailActivity();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay attached to the views.
   */
  public static void reset(HotTopicFragment target) {
    target.mImageView = null;
    target.mTextView = null;
    target.mBtnTv = null;
  }
}
