/*
 * Binds GameLostActivity's animation image, back text, back container and top text layout by id,
 * with a debounced click on rlBackToMain that calls backToMain; unbind clears the four fields.
 * Every lookup is required, so a missing id fails in bind.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class GameLostActivity$$ViewBinder<T extends GameLostActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_anim_lost, "field 'ivAnimLost'");
    target.ivAnimLost = finder.castView(view, R.id.iv_anim_lost, "field 'ivAnimLost'");
    view = finder.findRequiredView(source, R.id.tv_back_to_main, "field 'tvBackToMain'");
    target.tvBackToMain = finder.castView(view, R.id.tv_back_to_main, "field 'tvBackToMain'");
    view = finder.findRequiredView(source, R.id.rl_back_to_main, "field 'rlBackToMain' and method 'backToMain'");
    target.rlBackToMain = finder.castView(view, R.id.rl_back_to_main, "field 'rlBackToMain'");
    // The listener sits on the whole rlBackToMain container, not on tvBackToMain, so a tap
    // anywhere in it finishes the screen, and rapid repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backToMain();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_top_text, "field 'llTopText'");
    target.llTopText = finder.castView(view, R.id.ll_top_text, "field 'llTopText'");
  }

  @Override
  public void unbind(T target) {
    target.ivAnimLost = null;
    target.tvBackToMain = null;
    target.rlBackToMain = null;
    target.llTopText = null;
  }
}
