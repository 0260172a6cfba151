/*
 * Fetches catch-up URLs for the current provider and channel in the view model scope, then either
 * plays them or reports an error. Each outcome is dropped when the stream URL and request time no
 * longer match the current playback request, so a slow response cannot replace a newer stream. A
 * credential decryption failure is shown as a source-recovery message.
 */
package app.player.coroutines

import androidx.lifecycle.viewModelScope
import app.security.CredentialDecryptionException
import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.launch

internal fun PlayerViewModel.openCatchUpStream(
    streamUrl: String,
    startTimeMs: Long?,
    endTimeMs: Long?,
    channelTitle: String?,
    requestedTimeMs: Long
) {
    viewModelScope.launch {
        val catchUpUrls = try {
            // Both times must be non-null here; milliseconds become seconds by integer division,
            // e.g. 90_500 ms becomes 90.
            providerRepository.getCatchUpUrl(
                currentProviderId,
                currentChannelId,
                startTimeMs!! / 1000,
                endTimeMs!! / 1000
            )
        } catch (throwable: CredentialDecryptionException) {
            if (!isCurrentPlaybackRequest(streamUrl, requestedTimeMs)) return@launch
            // The fallback text is used when the exception carries no message.
            val error = throwable.message
                ?: "Stored credentials are no longer readable. Please re-enter your provider credentials."
            setPlaybackError(error)
            showPlayerMessage(error, RecoveryType.SOURCE)
            return@launch
        }
        // Drop the result if another stream was requested in the meantime
        if (!isCurrentPlaybackRequest(streamUrl, requestedTimeMs)) return@launch
        if (catchUpUrls.isNotEmpty()) {
            // A null or blank channel title falls back to the current title.
            playStreamCandidates(
                catchUpUrls,
                channelTitle?.takeIf { it.isNotBlank() } ?: currentTitle,
                "Opened catch-up stream",
                requestedTimeMs
            )
        } else {
            // An empty URL list means catch-up is unavailable, so the message offers catch-up
            // recovery actions.
            val error =
                catchUpUnavailableMessage(currentChannel.value, isUserFacingMessage = true)
            setPlaybackError(error)
            showPlayerMessage(error, RecoveryType.CATCH_UP, recoveryActionsFor(RecoveryType.CATCH_UP))
        }
    }
}
