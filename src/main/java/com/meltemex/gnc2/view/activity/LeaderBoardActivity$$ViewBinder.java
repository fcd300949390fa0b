/*
 * Connects a LeaderBoardActivity to its layout. bind looks up each of six views by resource id
 * through the ButterKnife Finder, casts it, and stores it in the matching target field. unbind
 * clears the same six fields. Every id is looked up with findRequiredView, so each of these views
 * must exist in the layout that bind searches.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class LeaderBoardActivity$$ViewBinder<T extends LeaderBoardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field being bound, so a lookup or cast that fails can
    // report which binding went wrong.
    view = finder.findRequiredView(source, R.id.iv_leaderboard, "field 'ivLeaderboard'");
    target.ivLeaderboard = finder.castView(view, R.id.iv_leaderboard, "field 'ivLeaderboard'");
    view = finder.findRequiredView(source, R.id.tvRank, "field 'tvRank'");
    target.tvRank = finder.castView(view, R.id.tvRank, "field 'tvRank'");
    view = finder.findRequiredView(source, R.id.tvNickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tvNickname, "field 'tvNickname'");
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.cv_user_point, "field 'cvUserPoint'");
    target.cvUserPoint = finder.castView(view, R.id.cv_user_point, "field 'cvUserPoint'");
    view = finder.findRequiredView(source, R.id.rv_leaderboard, "field 'rvLeaderboard'");
    target.rvLeaderboard = finder.castView(view, R.id.rv_leaderboard, "field 'rvLeaderboard'");
  }

  @Override public void unbind(T target) {
    // Clearing each reference stops the target from holding the views after unbinding, so any
    // later access to these fields sees null.
    target.ivLeaderboard = null;
    target.tvRank = null;
    target.tvNickname = null;
    target.tvScore = null;
    target.cvUserPoint = null;
    target.rvLeaderboard = null;
  }
}
