/*
 * Looks up the score, nickname and rank views of a leaderboard row by id and casts each into the
 * matching holder field, naming the field in the error if a view is missing. unbind clears all
 * three fields.
 */
package com.meltemex.gnc2.view.adapters;

import android.view.View;

import com.meltemex.gnc2.R;

public class LeaderBoardAdapter$ViewHolder$$ViewBinder<T extends com.meltemex.gnc2.view.adapters.LeaderBoardAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tvNickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tvNickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tvRank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tvRank, "field 'tvRank'");
  }

  @Override public void unbind(T target) {
    target.tvScore = null;
    target.tvNickname = null;
    target.tvRank = null;
  }
}
