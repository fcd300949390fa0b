/*
 * Plays a frame animation from the layout and, 2400 ms later, makes the back container and top
 * text visible; tapping the back container only finishes the activity.
 */
package com.meltemex.gnc2.view.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;

public class GameLostActivity extends AppCompatActivity {

    ImageView ivAnimLost;
    TextView tvBackToMain;
    RelativeLayout rlBackToMain;
    LinearLayout llTopText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_lost);
        ButterKnife.bind(this);

        // The ImageView's drawable must be an AnimationDrawable set in the layout, or this cast
        // throws; start() runs its frames.
        AnimationDrawable drawableAnim = (AnimationDrawable) ivAnimLost.getDrawable();
        drawableAnim.start();


        // Show the controls once the animation delay has passed
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // The Handler was created in onCreate on the main thread, so these visibility
                // changes run on the UI thread 2400 ms later.
                rlBackToMain.setVisibility(View.VISIBLE);
                llTopText.setVisibility(View.VISIBLE);

            }

        }, 2400);

    }

    public void backToMain() {
        finish();
    }
}
