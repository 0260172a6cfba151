/*
 * Looks up stream info for the channel through the view model's repository and, on success, hands
 * the channel and stream data to the live preview session; on failure it only logs a warning.
 */
package app.sports.ui

import android.util.Log
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Result

internal suspend fun ResumePreviewAction(viewModel: SportsLivePreviewViewModel, it: Channel) {
    val streamInfo = viewModel.channelRepository.getStreamInfo(it)
    if (streamInfo is Result.Success) {
        Log.i("SportsPiP", "resumePreview: streamInfo OK -> show()")
        viewModel.livePreviewSession.show(it, streamInfo.data)
    } else {
        // No retry and no session change happen here, so what happens next is up to the caller.
        Log.w("SportsPiP", "resumePreview: getStreamInfo FAILED for ${it.name} -> stays black")
    }
}
