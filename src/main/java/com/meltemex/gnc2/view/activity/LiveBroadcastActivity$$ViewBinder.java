/*
 * Connects a LiveBroadcastActivity to its layout. bind finds nine views by id and stores each one
 * in its target field. It attaches click listeners to five of them: the toolbar back icon and the
 * rate-broadcast, turn-back, rate and rate-turn-back buttons. All five forward to the single
 * target.onViewClicked, which tells them apart by view id. unbind nulls the nine fields.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class LiveBroadcastActivity$$ViewBinder<T extends LiveBroadcastActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.live_broadcast_wv, "field 'liveBroadcastWv'");
    target.liveBroadcastWv = finder.castView(view, R.id.live_broadcast_wv, "field 'liveBroadcastWv'");
    // The listener is attached before the view variable is reused for the next lookup, so each
    // listener belongs to its own widget. target is final so the anonymous classes can capture it.
    view = finder.findRequiredView(source, R.id.toolbar_back_icon, "field 'toolbarBackIcon' and method 'onViewClicked'");
    target.toolbarBackIcon = finder.castView(view, R.id.toolbar_back_icon, "field 'toolbarBackIcon'");
    // The debouncing listener suppresses further clicks on any debounced view until the current
    // click has been handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rate_live_broadcast_button, "field 'rateLiveBroadcastButton' and method 'onViewClicked'");
    target.rateLiveBroadcastButton = finder.castView(view, R.id.rate_live_broadcast_button, "field 'rateLiveBroadcastButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // turnBackButton and turnBackButtonRate share one handler; onViewClicked gives them different
    // effects by checking the id.
    view = finder.findRequiredView(source, R.id.turn_back_button, "field 'turnBackButton' and method 'onViewClicked'");
    target.turnBackButton = finder.castView(view, R.id.turn_back_button, "field 'turnBackButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_buttons, "field 'rlButtons'");
    target.rlButtons = finder.castView(view, R.id.rl_buttons, "field 'rlButtons'");
    // The seek bar gets no listener here; its change listener is set in onCreate.
    view = finder.findRequiredView(source, R.id.rate_seek_bar, "field 'rateSeekBar'");
    target.rateSeekBar = finder.castView(view, R.id.rate_seek_bar, "field 'rateSeekBar'");
    view = finder.findRequiredView(source, R.id.rate_button, "field 'rateButton' and method 'onViewClicked'");
    target.rateButton = finder.castView(view, R.id.rate_button, "field 'rateButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.turn_back_button_rate, "field 'turnBackButtonRate' and method 'onViewClicked'");
    target.turnBackButtonRate = finder.castView(view, R.id.turn_back_button_rate, "field 'turnBackButtonRate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_rate_broadcast, "field 'llRateBroadcast'");
    target.llRateBroadcast = finder.castView(view, R.id.ll_rate_broadcast, "field 'llRateBroadcast'");
  }

  /**
   * The click listeners stay attached to the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.liveBroadcastWv = null;
    target.toolbarBackIcon = null;
    target.rateLiveBroadcastButton = null;
    target.turnBackButton = null;
    target.rlButtons = null;
    target.rateSeekBar = null;
    target.rateButton = null;
    target.turnBackButtonRate = null;
    target.llRateBroadcast = null;
  }
}
