/*
 * Plays a video bundled as a raw resource inside Compose. One ExoPlayer is remembered per context
 * and resource id; a DisposableEffect with the same keys loads the media, sets looping and
 * autoplay, wires a listener to the end and error callbacks, prepares the player and releases it
 * on dispose. An AndroidView hosts a StyledPlayerView that shows this player.
 */
package de.elnonix.flex.compose.components

import android.content.Context
import androidx.annotation.RawRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource

// Implementation of an video player component
@Composable
fun VideoPlayer(
    modifier: Modifier,
    resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
    controllerShowTimeoutMs: Int = 1500,
    onPlaybackEnd: () -> Unit,
    onPlaybackError: (String?) -> Unit,
    @RawRes rawVideoId: Int,
    showController: Boolean = false,
    looping: Boolean = false
) {
    val context = LocalContext.current

    // The keys match the effect's keys, so each player built here is released by the onDispose of
    // the effect run with the same keys.
    val player by remember(context, rawVideoId) {
        mutableStateOf(ExoPlayer.Builder(context).build())
    }
    DisposableEffect(context, rawVideoId) {
        player.setMediaSource(createRawMediaSource(context, rawVideoId))
        if (looping) {
            // Repeating the single item means STATE_ENDED is not reached while looping; the check
            // below also skips onPlaybackEnd when looping.
            player.repeatMode = Player.REPEAT_MODE_ONE
        }
        // Playback starts on its own once prepare has buffered enough.
        player.playWhenReady = true

        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                if (state == Player.STATE_ENDED && !looping) {
                    onPlaybackEnd()
                } else {
                    super.onPlaybackStateChanged(state)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                // The message may be null, which is why the callback takes String?.
                onPlaybackError(error.message)
            }
        }

        player.addListener(listener)
        // Prepare runs after the source and listener are in place, so early state changes and
        // errors reach the callbacks.
        player.prepare()
        onDispose {
            player.release()
        }
    }

    // Resize mode and controller settings are applied only when the view is first created, while
    // update re-attaches the player on each recomposition so a player rebuilt for a new resource
    // id reaches the existing view.
    AndroidView(
        factory = {
            StyledPlayerView(it).apply {
                this.player = player
                this.resizeMode = resizeMode
                if (showController) {
                    useController = true
                    this.controllerShowTimeoutMs = controllerShowTimeoutMs
                } else {
                    useController = false
                }
            }
        },
        update = {
            it.player = player
        },
        modifier = modifier
    )
}


private fun createRawMediaSource(
    context: Context,
    @RawRes rawVideoId: Int
): MediaSource {
    // The player opens the raw resource itself, through a data source the factory hands out.
    val factory = ProgressiveMediaSource.Factory { RawResourceDataSource(context) }
    // The URI addresses the resource by its id, which RawResourceDataSource resolves when the
    // player opens it.
    val uri = RawResourceDataSource.buildRawResourceUri(rawVideoId)
    return factory.createMediaSource(MediaItem.fromUri(uri))
}
