/*
 * Shows a gradient background and, when allowed, a live channel preview on top of it, using
 * channel, engine and visibility flows from the view model. Whenever the engine or the channel id
 * changes, a keyed effect either resolves a stream and starts playback on an idle player, or
 * resumes the existing player. After a short wait it binds the player to the view that
 * PlayerRenderView creates.
 */
package app.fantasy.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.components.LiveVideoBackgroundViewModel
import com.bririro.domain.model.Result
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.theme.AppColors
import app.device.DeviceUtils
import app.playback.PlayerState
import app.playback.ResizeMode
import app.playback.SurfaceType

/**
 * A full-size background layer that plays a live channel preview over a gradient.
 *
 * The preview is only shown when a channel and a player engine are available, the device
 * is not a low-RAM device and the visibility state holds no value. The video is rendered
 * through a TextureView ([SurfaceType.TEXTURE_VIEW]).
 */
@Composable
fun LiveVideoBackground(
    modifier: Modifier = Modifier,
    model: LiveVideoBackgroundViewModel = hiltViewModel()
) {
    val channel by model.bannerState.collectAsStateWithLifecycle()
    val playerEngine by model.playbackState.collectAsStateWithLifecycle()
    val visibility by model.visibilityState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Computed once per composition with no keys, so a later change in the context does not re-run
    // the low-RAM check.
    val isLowRam = remember { DeviceUtils.isLowRamDevice(context) }
    val shouldShow = channel != null && playerEngine != null && !isLowRam && visibility == null

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                brush = Brush.linearGradient(
                    colors = listOf(AppColors.Background, AppColors.Mist, AppColors.Slate)
                )
            )
    ) {
        if (shouldShow) {
            // The non-null assertion is needed because the delegated state value cannot be
            // smart-cast; shouldShow has already required a non-null channel.
            val userChannel = channel!!
            val currentPlayerEngine = playerEngine
            // Keyed on the engine and the channel id, so switching either one cancels the running
            // effect and starts it again. A resolve job already launched on viewModelScope is not
            // cancelled by this.
            LaunchedEffect(currentPlayerEngine, userChannel.id) {
                model.livePreviewSession.setActive(false)
                val currentLivePlayer = model.livePreviewSession.playerState.value
                if (currentLivePlayer != null) {
                    val currentChannel = model.livePreviewSession.isPlayingChannel.value
                    // Example: the session has a recorded channel and the player reports IDLE, so
                    // a new stream is resolved. A recorded channel with a non-IDLE player, or no
                    // recorded channel, takes the resume branch.
                    if (currentChannel != null && currentLivePlayer.playbackState.value == PlayerState.IDLE) {
                        // Start a new playback only if no resolve job is still running
                        if (model.job == null || model.job?.isActive != true) {
                            // The job is launched on viewModelScope so it outlives this effect,
                            // and it is stored in model.job so the check above sees it on the next
                            // run.
                            model.job = model.viewModelScope.launch {
                                val result = model.streamSource.resolveStream(currentChannel)
                                // Any non-Success result leaves the player idle; nothing retries
                                // until the effect runs again.
                                if (result is Result.Success) {
                                    model.livePreviewSession.startPlayback(currentChannel, result.data)
                                }
                            }
                        }
                    } else {
                        model.livePreviewSession.player().resumeAfterFocusLoss()
                    }
                }
                // Same 150 ms wait as in PlayerRenderView, which also calls attachPlayerView for
                // TEXTURE_VIEW, so the attach call can run twice.
                delay(150)
                model.livePreviewSession.player().attachPlayerView()
            }

            PlayerRenderView(
                playerEngine = currentPlayerEngine!!,
                resizeMode = ResizeMode.FIT,
                modifier = Modifier.fillMaxSize(),
                surfaceType = SurfaceType.TEXTURE_VIEW,
                onViewCreated = { view -> view.isFocusable = false }
            )
        }
    }
}
