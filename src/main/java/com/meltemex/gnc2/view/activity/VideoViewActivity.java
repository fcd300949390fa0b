/*
 * Plays one video from a URL passed as an extra, with a media controller and a progress dialog
 * that cannot be cancelled. onCreate sends a watch report, shows the dialog, points the VideoView
 * at the URL and registers listeners. Preparation dismisses the dialog and starts playback, and
 * completion dismisses it if it is still shown. onDestroy dismisses it if the screen closes first.
 */
package com.meltemex.gnc2.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.events.WriteReportsUtils;

public class VideoViewActivity extends BaseActivity {

    public static final String URL = "url";
    VideoView mVw;
    private ProgressDialog pDialog;


    /**
     * Unlike VideoListActivity.newIntent, this starts the screen directly instead of returning the
     * Intent.
     */
    public static void newIntent(Context context, String url) {
        Intent newIntent = new Intent(context, VideoViewActivity.class);
        newIntent.putExtra(URL, url);
        context.startActivity(newIntent);
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_video_view;
    }

    @Override
    String viewName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        new WriteReportsUtils(this).sendWriteReport(WriteReportsUtils.WATCH_VIDEO, null,true);


        String url = getIntent().getExtras().getString(URL);

        pDialog = new ProgressDialog(VideoViewActivity.this);
        pDialog.setMessage("Yükleniyor...");
        pDialog.setIndeterminate(false);
        // The dialog cannot be cancelled, so only onPrepared, onCompletion or onDestroy dismisses it.
        pDialog.setCancelable(false);
        pDialog.show();

        // If setup throws, for example on a missing URL, the error is only logged and the video
        // never prepares, so only onDestroy will dismiss the dialog.
        try {
            MediaController mediaController = new MediaController(VideoViewActivity.this);
            mediaController.setAnchorView(mVw);
            Uri video = Uri.parse(url);
            mVw.setMediaController(mediaController);
            mVw.setVideoURI(video);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mVw.requestFocus();
        mVw.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                pDialog.dismiss();
                mVw.start();
            }
        });
        mVw.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The isShowing check skips a dialog that onPrepared has already dismissed.
                if (pDialog.isShowing())
                    pDialog.dismiss();

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from outliving its window when the user leaves before
        // the video is prepared.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        super.onDestroy();
    }
}
