/*
 * Shows a VideoView as the whole screen and streams the intent's URL into it. The activity closes
 * at once when the URL is missing.
 */
package com.meltemex.gnc2;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video at the VIDEO_URL_KEY extra, full screen with playback controls; closes when it ends.
 */
public class VideoActivity extends Activity {
    public static final String VIDEO_URL_KEY = "VIDEO_URL_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView video = new VideoView(this);
        // The content view is set before the check, so a missing URL closes an empty screen. The
        // return keeps Uri.parse from receiving null.
        setContentView(video);
        String url = getIntent().getStringExtra(VIDEO_URL_KEY);
        if (url == null) {
            finish();
            return;
        }
        video.setMediaController(new MediaController(this));
        video.setVideoURI(Uri.parse(url));
        video.setOnCompletionListener(mp -> finish());
        video.start();
    }
}
