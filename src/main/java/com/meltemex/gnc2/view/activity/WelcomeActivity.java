/*
 * Plays a bundled intro video in playerView with no controls and, once playback ends, calls
 * MainActivity.newIntent and finishes. ButterKnife.bind in onCreate fills playerView, which
 * initializePlayer needs. Each time the activity starts, initializePlayer builds a new player, and
 * releasePlayer frees it. Which lifecycle pair calls them depends on the API level.
 */
package com.meltemex.gnc2.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Util;
import com.meltemex.gnc2.R;

public class WelcomeActivity extends BaseActivity {

    PlayerView playerView;

    private SimpleExoPlayer exoPlayer;
    private DataSource.Factory mediaDataSourceFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    String viewName() {
        return null;
    }

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        // NO_HISTORY drops this screen from the back stack once it is left, and NO_ANIMATION skips
        // the transition.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    private void initializePlayer() {
        exoPlayer = new SimpleExoPlayer.Builder(this).build();
        mediaDataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "simpleExoPlayer"));
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(RawResourceDataSource.buildRawResourceUri(R.raw.login_video_anim));
        // Both false flags keep the current position and state rather than resetting them, and
        // playWhenReady then starts the video as soon as it is buffered.
        exoPlayer.prepare(mediaSource, false, false);
        exoPlayer.setPlayWhenReady(true);

        // Open the main screen once the intro video has finished
        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    MainActivity.newIntent(WelcomeActivity.this);
                    finish();
                }
            }
        });
        // Hiding the controls and making the shutter transparent (the shutter is shown before the
        // first frame) leaves only the video visible.
        playerView.setUseController(false);
        playerView.setShutterBackgroundColor(Color.TRANSPARENT);
        playerView.setPlayer(exoPlayer);
        playerView.requestFocus();
    }

    private void releasePlayer() {
        // The exoPlayer field keeps the released instance until the next initializePlayer replaces
        // it.
        exoPlayer.release();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Above API 23 a paused activity can still be visible in multi-window mode, so the player
        // lives from onStart to onStop, while older levels use onResume and onPause. The matching
        // conditions mean each player created is released once.
        if (Util.SDK_INT > 23) {
            initializePlayer();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Util.SDK_INT <= 23) {
            initializePlayer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (Util.SDK_INT <= 23) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT > 23) {
            releasePlayer();
        }
    }
}
