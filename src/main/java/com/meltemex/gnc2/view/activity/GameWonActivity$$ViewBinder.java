/*
 * Binds the won screen's prize animation, texts, claim row and top text container into the
 * GameWonActivity fields. Clicks on the claim row are routed to claimPrize through a debouncing
 * listener. unbind nulls the six fields but leaves that listener on the view.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class GameWonActivity$$ViewBinder<T extends com.meltemex.gnc2.view.activity.GameWonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_anim_prize, "field 'ivAnimPrize'");
    target.ivAnimPrize = finder.castView(view, R.id.iv_anim_prize, "field 'ivAnimPrize'");
    view = finder.findRequiredView(source, R.id.tv_claim_prize, "field 'tvClaimPrize'");
    target.tvClaimPrize = finder.castView(view, R.id.tv_claim_prize, "field 'tvClaimPrize'");
    // rl_claim_prize is the only clickable view bound here. Its field is assigned first, and the
    // listener is then attached to the same view instance.
    view = finder.findRequiredView(source, R.id.rl_claim_prize, "field 'rlClaimPrize' and method 'claimPrize'");
    target.rlClaimPrize = finder.castView(view, R.id.rl_claim_prize, "field 'rlClaimPrize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.claimPrize();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expl, "field 'tvExpl'");
    target.tvExpl = finder.castView(view, R.id.tv_expl, "field 'tvExpl'");
    view = finder.findRequiredView(source, R.id.tv_prize, "field 'tvPrize'");
    target.tvPrize = finder.castView(view, R.id.tv_prize, "field 'tvPrize'");
    // If the layout lacks this id, binding stops with an error that names the quoted field.
    view = finder.findRequiredView(source, R.id.ll_top_text, "field 'llTopText'");
    target.llTopText = finder.castView(view, R.id.ll_top_text, "field 'llTopText'");
  }

  @Override
  public void unbind(T target) {
    target.ivAnimPrize = null;
    target.tvClaimPrize = null;
    target.rlClaimPrize = null;
    target.tvExpl = null;
    target.tvPrize = null;
    target.llTopText = null;
  }
}
