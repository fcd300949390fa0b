/*
 * Plays a raw resource video inside Compose by hosting a PlayerView through AndroidView. The
 * player is built and prepared once inside remember, and its lifetime is tied to the composition
 * by a DisposableEffect that releases it on leave. The view factory turns on autoplay, hides the
 * controls and registers a listener that reports the ended state back through onVideoEnd.
 */
package com.meltemex.gnc2.ui.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.google.android.exoplayer2.util.Util
import com.meltemex.gnc2.ui.theme.AppColors

@Composable
fun VideoPlayer(rawVideoSource: Int, onVideoEnd: () -> Unit) {
    val context = LocalContext.current
    // remember has no key, so a later change of rawVideoSource does not rebuild or re-prepare the
    // player in this composition.
    val exoPlayer = remember {
        val builtPlayer = SimpleExoPlayer.Builder(context).build()
        val dataSourceFactory = DefaultDataSourceFactory(context, Util.getUserAgent(context, context.packageName))
        val uri = RawResourceDataSource.buildRawResourceUri(rawVideoSource)
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri)
        builtPlayer.prepare(mediaSource)
        builtPlayer
    }
    // Keyed on the remembered player, so release runs when the composable leaves composition.
    DisposableEffect(exoPlayer) {
        onDispose {
            exoPlayer.release()
        }
    }
    AndroidView(
        factory = { context ->
            PlayerView(context).apply {
                setShutterBackgroundColor(AppColors.shutterBackground.toArgb())
                this.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                // Playback starts as soon as preparation finishes, with no user action.
                exoPlayer.playWhenReady = true
                this.useController = false
                // Notifies the caller once playback reaches the end of the video.
                exoPlayer.addListener(object : Player.EventListener {
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        when (playbackState) {
                            // Other playback states are ignored, and onVideoEnd runs on each state
                            // change the listener reports as ended.
                            Player.STATE_ENDED -> onVideoEnd()
                        }
                    }
                })
                player = exoPlayer
            }
        })
}
