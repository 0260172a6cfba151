/*
 * Follows the same path as ResumePreviewAction, fetching stream info and showing it in the preview
 * session on success, but with tune-specific log messages. Failure is only logged.
 */
package app.sports.ui

import android.util.Log
import com.bririro.app.ui.screens.sports.SportsLivePreviewViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Result

internal suspend fun TunePreviewAction(viewModel: SportsLivePreviewViewModel, it: Channel) {
    val streamInfo = viewModel.channelRepository.getStreamInfo(it)
    if (streamInfo is Result.Success) {
        Log.i("SportsPiP", "tunePreview: -> ${it.name}")
        viewModel.livePreviewSession.show(it, streamInfo.data)
    } else {
        Log.w("SportsPiP", "tunePreview: getStreamInfo FAILED for ${it.name}")
    }
}
