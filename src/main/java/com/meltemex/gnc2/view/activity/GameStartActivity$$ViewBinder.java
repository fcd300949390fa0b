/*
 * Looks up each required view of the game start screen in the given source and stores it in the
 * matching field of the target activity. It also wires click listeners on the play, gift,
 * leaderboard and tournament views to the activity's handler methods. bind must run before the
 * activity touches those fields. unbind clears the eight fields again but leaves the listeners on
 * the views.
 */
package com.meltemex.gnc2.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meltemex.gnc2.R;

public class GameStartActivity$$ViewBinder<T extends com.meltemex.gnc2.view.activity.GameStartActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the quoted description when the id is absent
    // from the inflated layout, so binding stops at that step. castView then casts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.etNickname, "field 'etNickname'");
    target.etNickname = finder.castView(view, R.id.etNickname, "field 'etNickname'");
    view = finder.findRequiredView(source, R.id.rl_nick, "field 'rlNick'");
    target.rlNick = finder.castView(view, R.id.rl_nick, "field 'rlNick'");
    view = finder.findRequiredView(source, R.id.ivGamePlay, "field 'ivGamePlay' and method 'onViewClicked'");
    target.ivGamePlay = finder.castView(view, R.id.ivGamePlay, "field 'ivGamePlay'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still being debounced. This adds to the activity's own setEnabled(false) guard against
    // double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_open_gift, "field 'ivOpenGift' and method 'openGift'");
    target.ivOpenGift = finder.castView(view, R.id.iv_open_gift, "field 'ivOpenGift'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGift();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_leaderboard, "field 'ivLeaderboard' and method 'leaderBoard'");
    target.ivLeaderboard = finder.castView(view, R.id.iv_leaderboard, "field 'ivLeaderboard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leaderBoard();
      }
    });
    // This text view gets no listener: the activity's tournament polling sets its text, and the
    // enclosing rl_tournament view bound below receives the clicks.
    view = finder.findRequiredView(source, R.id.tv_join_tournament, "field 'tvJoinTournament'");
    target.tvJoinTournament = finder.castView(view, R.id.tv_join_tournament, "field 'tvJoinTournament'");
    view = finder.findRequiredView(source, R.id.rl_tournament, "field 'rlTournament' and method 'tournament'");
    target.rlTournament = finder.castView(view, R.id.rl_tournament, "field 'rlTournament'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tournament();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; nothing is detached from the views themselves.
    target.ivLogo = null;
    target.etNickname = null;
    target.rlNick = null;
    target.ivGamePlay = null;
    target.ivOpenGift = null;
    target.ivLeaderboard = null;
    target.tvJoinTournament = null;
    target.rlTournament = null;
  }
}
