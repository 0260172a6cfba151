/*
 * Returns at once when no engine is bound. Otherwise it logs a mount snapshot, resumes the
 * preview, and then refreshes the render surface twice, logging the engine's playback state after
 * each refresh.
 */
package app.sports.ui

import android.util.Log
import androidx.compose.runtime.State
import app.playback.Media3PlayerEngine
import app.playback.PlayerCallbacks
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel
import com.bririro.domain.model.Channel
import kotlinx.coroutines.delay

// Logs the engine state around two timed surface refreshes after the PiP is mounted.
internal suspend fun PipRefreshCoroutine(
    key: Int,
    channel: Channel,
    model: SportsLivePreviewViewModel,
    showVideo: Boolean,
    lowRam: Boolean,
    engineState: State<PlayerCallbacks?>,
    errorState: State<String?>
) {
    // With a null engine nothing is logged, and neither the resume nor the refreshes run.
    val engine = engineState.value ?: return
    val stateFlow = (engine as Media3PlayerEngine).playbackStateFlow
    Log.i(
        "SportsPiP",
        "PiP mount: key=$key engineNonNull=true state=${stateFlow.value} " +
            "channel=${channel.name} suspended=${model.livePreviewSession.isSuspended} " +
            "showVideo=$showVideo lowRam=$lowRam err=${errorState.value} " +
            "branch=${if (lowRam) "placeholder(lowRam)" else "video"}"
    )
    // The preview is resumed before either surface refresh, so both refreshes apply to a running
    // preview.
    model.resumePreview()
    // Refresh the render surface 200 ms after mount and again 250 ms later.
    delay(200)
    model.refreshRenderSurface()
    Log.i("SportsPiP", "PiP post-refresh#1: key=$key state=${stateFlow.value}")
    delay(250)
    // This second refresh lands about 450 ms after mount (200 + 250).
    model.refreshRenderSurface()
    // Each log line reads the flow's current value, so the three entries show how the state
    // changed over time.
    Log.i(
        "SportsPiP",
        "PiP post-refresh#2: key=$key state=${stateFlow.value} " +
            "(if still black here, engine has no frames — check stream, not surface)"
    )
}
