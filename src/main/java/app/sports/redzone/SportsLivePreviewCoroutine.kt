/*
 * Resumes the live preview and refreshes its render surface twice, but only while player callbacks
 * are present.
 */
package app.sports.redzone

import androidx.compose.runtime.State
import app.playback.PlayerCallbacks
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel
import kotlinx.coroutines.delay

internal suspend fun sportsLivePreview(viewModel: SportsLivePreviewViewModel, previewState: State<PlayerCallbacks?>) {
    // Without callbacks the coroutine returns before resuming anything.
    previewState.value ?: return

    viewModel.resumePreview()

    delay(200)

    viewModel.refreshRenderSurface()

    // The second refresh runs about 450 ms after the resume.
    delay(250)

    viewModel.refreshRenderSurface()
}
