/*
 * Shows the time left before a tournament as whole hours and minutes, read from a
 * TournamentPrizeResponse in the launching intent, and closes when the tournament box is tapped.
 * start packs the response under the same key that onCreate reads back.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.model.game.TournamentPrizeResponse;

public class WaitTournamentActivity extends AppCompatActivity {

    /**
     * Seconds per minute and per hour; onCreate divides the remaining time by these, so it treats
     * that time as seconds.
     */
    int minute = 1 * 60;
    int hour = 1 * 60 * 60;

    ImageView ivTempBg;
    View tempview;
    ImageView ivFlag;
    ImageView ivFlag1;
    ImageView ivFlag2;
    TextView tvRemaining;
    TextView tvHour;
    View viewSeperator;
    TextView tvMinutes;
    TextView tvHourText;
    TextView tvMinutesText;
    LinearLayout llBack;
    TextView tvWaitTournament;
    TextView tvExpl;
    TextView tvJoinTournament;
    RelativeLayout rlTournament;


    public static void start(Context context, TournamentPrizeResponse tournamentPrizeResponse) {
        Intent starter = new Intent(context, WaitTournamentActivity.class);
        starter.putExtra("tournamentPrizeResponse",tournamentPrizeResponse);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_tournament);
        ButterKnife.bind(this);

        int hour;
        int min;

        TournamentPrizeResponse prizeResponse =  (TournamentPrizeResponse) getIntent().getSerializableExtra("tournamentPrizeResponse");

        // A missing extra gives zero, which shows 0 hours and 0 minutes.
        int remainingTime;
        if (prizeResponse != null) remainingTime = prizeResponse.getRemainingTime();
        else remainingTime = 0;

        hour = remainingTime/this.hour;
        // For 5430 seconds: 5430/3600 gives 1 hour, the remainder 1830/60 gives 30 minutes, and
        // the last 30 seconds are dropped.
        min = (remainingTime%this.hour)/minute;


        tvHour.setText(hour+"");
        tvMinutes.setText(min+"");
    }

    public void tournament() {
        finish();
    }
}
