/*
 * Plays one audio file from the app's assets through a single reusable MediaPlayer. play() creates
 * the player on first use and loads and prepares the file only when isLoadAudio is false; if the
 * file is already playing, play() stops, resets and reloads it first. stop() releases the player
 * and clears the flag, so the next play() builds a new one. isLoadAudio is the state both methods
 * share: it tells play() whether the current player already holds prepared data.
 */
package sg.torneto.common.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

import sg.torneto.common.logs.SdkLogUtils;

/**
 * wav 音频播放辅助类
 */
public class AssetsWavPlayer {
    private Context context;
    private String fileName;
    private MediaPlayer mediaPlayer;
    /**
     * True once the current player has been given the file and prepared; cleared whenever the
     * player is reset or released.
     */
    private boolean isLoadAudio;

    public AssetsWavPlayer(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    public void play() {
        // A playing player must be stopped and reset before it can take a data source again, so
        // the flag is dropped to force a reload below.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            // reset 后需要重新加载音频
            isLoadAudio = false;
        } else if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
        AssetFileDescriptor assetFileDescriptor = null;
        try {
            if (!isLoadAudio) {
                assetFileDescriptor = context.getAssets().openFd(fileName);
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                // prepare() is synchronous, so start() on the next line runs on a ready player.
                mediaPlayer.prepare();
            }
            mediaPlayer.start();
            // Set only after start() succeeds; if openFd, setDataSource or prepare throws, the
            // flag stays false and the next call tries loading again.
            isLoadAudio = true;
        } catch (Throwable e) {
            SdkLogUtils.e(e);
        } finally {
            if (assetFileDescriptor != null) {
                try {
                    assetFileDescriptor.close();
                } catch (IOException e) {
                    SdkLogUtils.e("Failed to close AssetFileDescriptor: " + e.getMessage());
                }
            }
        }

    }

    public void stop() {
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // release() frees the native player, so the field is nulled and the flag cleared;
            // play() then starts from a new player.
            mediaPlayer.release();
            mediaPlayer = null;
            isLoadAudio = false;
        }
    }
}
