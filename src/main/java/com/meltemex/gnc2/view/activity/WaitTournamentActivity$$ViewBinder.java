/*
 * Connects WaitTournamentActivity's view fields to the views of its layout and wires a tap on the
 * tournament box to the activity's tournament method. bind looks up each id in the given source,
 * casts the view to the field's type and stores it on the target. unbind clears the same fields
 * afterwards. bind must run after the layout is in place, because every lookup is required.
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

public class WaitTournamentActivity$$ViewBinder<T extends WaitTournamentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in the
    // layout, so a layout that drops any of these ids breaks binding instead of leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.iv_temp_bg, "field 'ivTempBg'");
    target.ivTempBg = finder.castView(view, R.id.iv_temp_bg, "field 'ivTempBg'");
    // Plain View fields such as tempview and viewSeperator are assigned without castView, since
    // they need no narrower type.
    view = finder.findRequiredView(source, R.id.tempview, "field 'tempview'");
    target.tempview = view;
    view = finder.findRequiredView(source, R.id.iv_flag, "field 'ivFlag'");
    target.ivFlag = finder.castView(view, R.id.iv_flag, "field 'ivFlag'");
    view = finder.findRequiredView(source, R.id.iv_flag_1, "field 'ivFlag1'");
    target.ivFlag1 = finder.castView(view, R.id.iv_flag_1, "field 'ivFlag1'");
    view = finder.findRequiredView(source, R.id.iv_flag_2, "field 'ivFlag2'");
    target.ivFlag2 = finder.castView(view, R.id.iv_flag_2, "field 'ivFlag2'");
    view = finder.findRequiredView(source, R.id.tv_remaining, "field 'tvRemaining'");
    target.tvRemaining = finder.castView(view, R.id.tv_remaining, "field 'tvRemaining'");
    view = finder.findRequiredView(source, R.id.tv_hour, "field 'tvHour'");
    target.tvHour = finder.castView(view, R.id.tv_hour, "field 'tvHour'");
    view = finder.findRequiredView(source, R.id.view_seperator, "field 'viewSeperator'");
    target.viewSeperator = view;
    view = finder.findRequiredView(source, R.id.tv_minutes, "field 'tvMinutes'");
    target.tvMinutes = finder.castView(view, R.id.tv_minutes, "field 'tvMinutes'");
    view = finder.findRequiredView(source, R.id.tv_hour_text, "field 'tvHourText'");
    target.tvHourText = finder.castView(view, R.id.tv_hour_text, "field 'tvHourText'");
    view = finder.findRequiredView(source, R.id.tv_minutes_text, "field 'tvMinutesText'");
    target.tvMinutesText = finder.castView(view, R.id.tv_minutes_text, "field 'tvMinutesText'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    view = finder.findRequiredView(source, R.id.tv_wait_tournament, "field 'tvWaitTournament'");
    target.tvWaitTournament = finder.castView(view, R.id.tv_wait_tournament, "field 'tvWaitTournament'");
    view = finder.findRequiredView(source, R.id.tv_expl, "field 'tvExpl'");
    target.tvExpl = finder.castView(view, R.id.tv_expl, "field 'tvExpl'");
    view = finder.findRequiredView(source, R.id.tv_join_tournament, "field 'tvJoinTournament'");
    target.tvJoinTournament = finder.castView(view, R.id.tv_join_tournament, "field 'tvJoinTournament'");
    // The tournament box is both stored and made clickable, which is why its description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.rl_tournament, "field 'rlTournament' and method 'tournament'");
    target.rlTournament = finder.castView(view, R.id.rl_tournament, "field 'rlTournament'");
    // The debouncing listener ignores a tap that follows another before it has been reset, so a
    // fast double tap calls tournament only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tournament();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivTempBg = null;
    target.tempview = null;
    target.ivFlag = null;
    target.ivFlag1 = null;
    target.ivFlag2 = null;
    target.tvRemaining = null;
    target.tvHour = null;
    target.viewSeperator = null;
    target.tvMinutes = null;
    target.tvHourText = null;
    target.tvMinutesText = null;
    target.llBack = null;
    target.tvWaitTournament = null;
    target.tvExpl = null;
    target.tvJoinTournament = null;
    target.rlTournament = null;
  }
}
