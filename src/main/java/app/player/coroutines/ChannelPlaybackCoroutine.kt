/*
 * Handles a playback error for the player's view model and decides which recovery path to take.
 * Errors from stale sessions are dropped, and an alternate source, when one is tried, takes over.
 * Otherwise the error is classified. DRM errors, non-live streams and a missing channel end with a
 * single message. Catch-up playback may offer another replay path. Live channels bump an error
 * count and then either try an alternate stream or schedule a delayed reconnect. isCurrentSession
 * is checked again before each message is shown, so a newer session is never overwritten.
 * liveReconnectJob and liveReconnectAttempts carry reconnect state between calls.
 */
package app.player.coroutines

import android.util.Log
import app.playback.ErrorEvent
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.ContentType
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun PlayerViewModel.handleChannelError(sessionId: Long, streamUrl: String, event: ErrorEvent) {
    if (!isCurrentSession(streamUrl, sessionId)) return
    // When another source is being attempted for this error, that attempt owns recovery and
    // nothing below runs.
    if (attemptAlternateSource(event, sessionId, streamUrl)) return
    val channel = currentChannelFlow.value
    val errorType = errorKindOf(event)
    // DRM errors end here with a fixed message, before any content-type or catch-up checks.
    if (errorType == RecoveryType.DRM) {
        if (!isCurrentSession(streamUrl, sessionId)) return
        showRecoveryMessage(
            message = "This channel requires DRM support that is not available. Your subscription may not include this content.",
            errorType = RecoveryType.DRM,
            options = recoveryOptionsFor(RecoveryType.DRM)
        )
        return
    }
    // Non-live streams, or live ones with no current channel, get a one-shot message for their
    // error kind and no retry; past this branch channel is non-null.
    if (streamType != ContentType.LIVE || channel == null) {
        if (!isCurrentSession(streamUrl, sessionId)) return
        val message = when (errorKindOf(event)) {
            RecoveryType.UNSUPPORTED_FORMAT -> "This stream could not play in the current decoder mode."
            RecoveryType.DRM -> "Playback requires valid DRM credentials or a supported device security level."
            RecoveryType.CATCH_UP -> "Replay is unavailable for the selected program."
            RecoveryType.STUCK_BUFFERING -> "Playback stayed stuck buffering for too long on this stream."
            RecoveryType.NETWORK -> {
                // The text "HTTP 456" or "access denied" in the message, matched without regard to
                // case, selects the rejection text over the generic network one.
                val rejected = event.message.contains("HTTP 456", ignoreCase = true) ||
                    event.message.contains("access denied", ignoreCase = true)
                if (rejected) {
                    "This provider rejected playback for this channel. The MAC or subscription may not have access to this stream."
                } else {
                    "We couldn't start this stream on the available paths."
                }
            }
            RecoveryType.TIMEOUT -> "This stream is not responding right now. You can retry or try another source."
            // Source and unknown errors show the event's own text when it has any non-blank
            // content.
            RecoveryType.SOURCE, RecoveryType.UNKNOWN -> event.message.takeIf { it.isNotBlank() } ?: "Playback failed for an unknown reason."
        }
        showRecoveryMessage(
            message = message,
            errorType = errorType,
            options = recoveryOptionsFor(errorType)
        )
        return
    }

    // Catch-up playback is recognised by the last recovery title. Retries here go through
    // canRetryCatchUp, and no channel error count is incremented.
    if (lastRecoveryTitle == "Catch-up") {
        clearRecoveryState(currentErrorFlag)
        setPlaybackStatus(event.message)
        // Only timeout, network and stuck-buffering errors may retry. The when covers every
        // RecoveryType, so adding a type forces a choice here.
        val canRetryAlternate = when (errorType) {
            RecoveryType.TIMEOUT, RecoveryType.NETWORK, RecoveryType.STUCK_BUFFERING -> canRetryCatchUp()
            RecoveryType.DRM, RecoveryType.UNSUPPORTED_FORMAT, RecoveryType.CATCH_UP, RecoveryType.SOURCE, RecoveryType.UNKNOWN -> false
        }
        if (!isCurrentSession(streamUrl, sessionId)) return
        if (canRetryAlternate) {
            pendingStatus = "Trying alternate catch-up URL"
            showRecoveryMessage(
                message = "Trying another replay path for ${channel.name}.",
                errorType = RecoveryType.CATCH_UP,
                options = recoveryOptionsFor(RecoveryType.CATCH_UP)
            )
            return
        }
        // The catch-up message varies on whether the current program has an archive; a null
        // program counts as having none.
        val program = currentProgramFlow.value
        val message = buildCatchUpMessage(
            channel,
            if (program != null && program.hasArchive) true else false
        )
        showRecoveryMessage(
            message = message,
            errorType = RecoveryType.CATCH_UP,
            options = recoveryOptionsFor(RecoveryType.CATCH_UP)
        )
        return
    }

    clearRecoveryState(currentErrorFlag)
    setPlaybackStatus(event.message)
    // On the live path the channel's error count is incremented before the retry decision, and the
    // result is logged.
    val errorCount = channelRepository.incrementChannelErrorCount(channel.id)
    logResult(errorCount, "Increment channel error count")
    val shouldTryAlternate = when (errorType) {
        RecoveryType.TIMEOUT, RecoveryType.NETWORK, RecoveryType.STUCK_BUFFERING -> canRetryAlternate(channel)
        RecoveryType.DRM, RecoveryType.UNSUPPORTED_FORMAT, RecoveryType.CATCH_UP, RecoveryType.SOURCE, RecoveryType.UNKNOWN -> false
    }
    if (!isCurrentSession(streamUrl, sessionId)) return
    when {
        shouldTryAlternate -> {
            pendingStatus = "Trying alternate stream"
            showRecoveryMessage(
                message = "Trying an alternate stream for ${channel.name}.",
                errorType = errorType,
                options = recoveryOptionsFor(errorType)
            )
        }
        else -> {
            if (!isCurrentSession(streamUrl, sessionId)) return
            if (!isLiveReconnectBlocked(channel, event.message)) {
                val previousReconnectJob = liveReconnectJob
                // An active job means a reconnect is already scheduled, so the duplicate error
                // returns before the attempt counter changes.
                if (previousReconnectJob?.isActive == true) {
                    Log.d("PlayerVM", "live-reconnect already pending (attempt=$liveReconnectAttempts) — ignoring duplicate error")
                    return
                }
                liveReconnectAttempts++
                // Back off further with each consecutive reconnect attempt
                val backoff = when (liveReconnectAttempts) {
                    // For example, the third consecutive attempt waits 8000 ms and shows
                    // "Reconnecting in 8s… (attempt 3)". Every attempt after the third waits 15000
                    // ms.
                    1 -> 3_000L
                    2 -> 5_000L
                    3 -> 8_000L
                    else -> 15_000L
                }
                Log.i("PlayerVM", "live-reconnect channel=${channel.id} attempt=$liveReconnectAttempts delayMs=$backoff error=${event.message}")
                // autoRetryAt is the backoff plus 2 s, so the first attempt's 3000 ms gives 5000.
                showRecoveryMessage(
                    message = "Stream interrupted. Reconnecting in ${backoff / 1000}s… (attempt $liveReconnectAttempts)",
                    errorType = RecoveryType.NETWORK,
                    autoRetryAt = backoff + 2_000L
                )
                // The session id is captured at error time and passed to reconnectLive with the
                // same backoff and channel.
                val errorSessionId = lastSessionId
                // Cancelling before the assignment leaves at most one reconnect job referenced by
                // the field.
                liveReconnectJob?.cancel()
                liveReconnectJob = viewModelScope.launch {
                    reconnectLive(backoff, errorSessionId, channel)
                }
            }
        }
    }
}
