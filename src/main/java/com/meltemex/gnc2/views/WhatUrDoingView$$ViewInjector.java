/*
 * Wires a WhatUrDoingView: it looks up the header, the four answer labels, the popular header and
 * the popular list by resource ID and assigns each to the target's field. The four answer labels
 * also get click listeners that pass the clicked view to the target's onAnswerClick, which tells
 * them apart by ID. reset nulls all seven fields but leaves the listeners attached to the views.
 */
package com.meltemex.gnc2.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class WhatUrDoingView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WhatUrDoingView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header, "field 'mHeader'");
    target.mHeader = (TextView) view;
    // The description names both the field and the method, so an error for a missing tv0 mentions
    // both bindings.
    view = finder.findRequiredView(source, R.id.tv0, "field 'mTv0' and method 'onAnswerClick'");
    target.mTv0 = (TextView) view;
    // DebouncingOnClickListener drops a click that follows another too quickly. A fast double tap
    // therefore calls onAnswerClick once instead of sending two requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // target is declared final so each anonymous listener can capture it.
          target.onAnswerClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1' and method 'onAnswerClick'");
    target.mTv1 = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAnswerClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2' and method 'onAnswerClick'");
    target.mTv2 = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAnswerClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv3, "field 'mTv3' and method 'onAnswerClick'");
    target.mTv3 = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onAnswerClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.popularHeaderTv, "field 'mPopularHeaderTv'");
    target.mPopularHeaderTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.popularLv, "field 'mPopularLv'");
    target.mPopularLv = (LinearLayout) view;
  }

  public static void reset(WhatUrDoingView target) {
    target.mHeader = null;
    target.mTv0 = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mPopularHeaderTv = null;
    target.mPopularLv = null;
  }
}
