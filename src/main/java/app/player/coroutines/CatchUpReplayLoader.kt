/*
 * Asks the playback repository for a catch-up replay URL for one program on the current channel,
 * then plays it or reports a failure. Program start and end times are divided by 1000 before the
 * call, so 90_500 becomes 90 by integer division. Each failure path shows its message and passes
 * it to handlePlaybackFailure, along with a recovery type and the fallbacks already tried for that
 * type.
 */
package app.player.coroutines

import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Program
import app.security.CredentialDecryptionException

internal class CatchUpReplayLoader(
    private val model: PlayerViewModel,
    private val program: Program
) {
    suspend fun load() {
        // Captured before the suspend call so that a result for a request that is no longer
        // current can be dropped.
        val requestId = model.playbackRequestId
        val startSeconds = program.startTime / 1000
        val endSeconds = program.endTime / 1000
        val channelId = model.currentChannel.value?.id ?: 0L
        val streamId = model.activeStreamId
        // With no active stream or channel, no URL can be requested, so this fails as a catch-up
        // error before the repository is asked.
        if (streamId == -1L || channelId == 0L) {
            val message = "Catch-up playback needs a valid live channel context."
            model.showErrorMessage(message)
            model.handlePlaybackFailure(
                item = message,
                recoveryType = RecoveryType.CATCH_UP,
                triedFallbacks = model.attemptedFallbacks(RecoveryType.CATCH_UP)
            )
            return
        }
        val catchUpUrl = try {
            model.playbackRepository.getCatchUpUrl(streamId, channelId, startSeconds, endSeconds)
        } catch (e: CredentialDecryptionException) {
            if (!model.isCurrentRequest(null, requestId)) return
            val message = e.message
                ?: "Stored credentials are no longer readable. Please re-enter your provider credentials."
            model.showErrorMessage(message)
            model.handlePlaybackFailure(
                item = message,
                recoveryType = RecoveryType.SOURCE,
                triedFallbacks = model.attemptedFallbacks(RecoveryType.SOURCE)
            )
            return
        }
        // A stale request exits silently, with no error shown and no playback started.
        if (!model.isCurrentRequest(null, requestId)) return
        // An empty URL means no replay was returned, and the message then depends on the channel
        // and on the program's archive flag.
        if (catchUpUrl.isNotEmpty()) {
            // If there is no channel, the name falls back to empty, giving for example ": Evening
            // News".
            val displayName = "${model.currentChannel.value?.name ?: ""}: ${program.title}"
            model.playStreams(catchUpUrl, displayName, "Started program replay", null)
        } else {
            val unavailableMessage = model.catchUpUnavailableMessage(model.currentChannel.value, program.hasArchive)
            model.showErrorMessage(unavailableMessage)
            model.handlePlaybackFailure(
                item = unavailableMessage,
                recoveryType = RecoveryType.CATCH_UP,
                triedFallbacks = model.attemptedFallbacks(RecoveryType.CATCH_UP)
            )
        }
    }
}
