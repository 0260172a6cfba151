/*
 * Turns Media3 player callbacks into updates for whichever owner is passed as target, picking the
 * branch by kind and casting target to match, so a kind that disagrees with target fails with a
 * ClassCastException on the first callback it handles. In the engine branch, state, play/pause,
 * position, errors, tracks and metadata are written into the engine's flows, and most paths then
 * call updatePlaybackStatus. Errors first cancel any pending reconnect. They then try a one-time
 * software decoder fallback, and finally either report a fatal error or schedule a delayed
 * re-prepare that checks the play generation. The TV session branch only toggles video
 * availability, and the controls branch only refreshes button states.
 */
package app.player

import android.media.tv.TvInputManager
import android.media.tv.TvInputService
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import app.playback.ItemType
import app.playback.Media3PlayerEngine
import app.playback.PlayerErrorMapper
import app.playback.PlayerRetryStatus
import app.playback.PlayerState
import app.playback.PlayerTrack
import app.playback.UnsupportedAudioCodecError
import app.source.MediaSourceProvider
import app.stream.ErrorCategory
import app.stream.ErrorClassifier
import app.stream.Match
import com.bririro.domain.model.StreamType
import app.ui.PlayerControlsState
import com.bririro.domain.model.DecoderMode
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Tag for the warnings and errors logged by the engine branch of this listener.
 */
private const val TAG = "Media3PlayerEngine"

/**
 * Player listener shared by three owners, selected by [kind]:
 * 0 = TV input session, 1 = [Media3PlayerEngine], anything else = [PlayerControlsState].
 */
class PlayerEventListener(
    val kind: Int,
    val target: Any?,
) : Player.Listener {
    /**
     * Only kinds 0 and 1 react to state changes; the controls kind ignores them.
     */
    override fun onPlaybackStateChanged(state: Int) {
        when (kind) {
            0 -> {
                val context = target as TvInputService.Session
                // Buffering is reported as unavailable for tuning and READY as available again;
                // IDLE and ENDED leave the last notification in place.
                when (state) {
                    Player.STATE_BUFFERING -> context.notifyVideoUnavailable(
                        TvInputManager.VIDEO_UNAVAILABLE_REASON_TUNING
                    )
                    Player.STATE_READY -> context.notifyVideoAvailable()
                }
            }
            1 -> {
                val eng = target as Media3PlayerEngine
                // The old state is read before it is overwritten so that the READY to BUFFERING
                // transition can be detected below.
                val prevState = eng._playbackState.value
                // Any state value outside the four known ones is published as IDLE rather than
                // keeping the previous value.
                eng._playbackState.value = when (state) {
                    Player.STATE_IDLE -> PlayerState.IDLE
                    Player.STATE_BUFFERING -> PlayerState.BUFFERING
                    Player.STATE_READY -> PlayerState.READY
                    Player.STATE_ENDED -> PlayerState.ENDED
                    else -> PlayerState.IDLE
                }
                // Only a drop from READY straight into BUFFERING counts as a rebuffer. For
                // example, IDLE, BUFFERING, READY, BUFFERING adds exactly one, and the initial
                // buffering is not counted.
                if (prevState == PlayerState.READY && eng._playbackState.value == PlayerState.BUFFERING) {
                    val stats = eng.playbackMonitor._stats
                    // The stats value is replaced with a copy carrying the incremented count
                    // rather than being changed in place.
                    stats.value = stats.value.copy(rebufferCount = stats.value.rebufferCount + 1)
                }
                if (eng._playbackState.value == PlayerState.READY) {
                    // Reaching READY clears any retry status left over from an earlier failed
                    // attempt.
                    eng._retryStatus.value = null
                    val pausedBehindLive = eng.pausedBehindLive
                    if (pausedBehindLive && eng.backwardReadySettlePending) {
                        // Jump to just before the end of the seekable window.
                        eng.backwardReadySettlePending = false
                        // The settle flag is already cleared, so this jump happens once even when
                        // no duration is known. Only a positive, known duration is used. For
                        // example, 60000 ms seeks to 59800, and 150 ms is coerced to 0.
                        val durationMs = eng.exoPlayer?.duration
                            ?.takeIf { it > 0L && it != C.TIME_UNSET }
                        if (durationMs != null) {
                            eng.exoPlayer?.seekTo((durationMs - 200L).coerceAtLeast(0L))
                        }
                    } else if (pausedBehindLive) {
                        // One-shot resume to the saved position.
                        eng.pendingResumeMs?.let { resumeMs ->
                            eng.pendingResumeMs = null
                            // The field is cleared before the seek, so the READY that follows this
                            // seek does not resume a second time.
                            eng.exoPlayer?.seekTo(resumeMs)
                        }
                    }
                }

                // Compatibility recovery is also started from onIsPlayingChanged, so it fires on
                // whichever of READY and playing becomes true last.
                if (eng._playbackState.value == PlayerState.READY && eng._playingBehindLive.value) {
                    Media3PlayerEngine.startCompatibilityRecovery(eng, "ready-while-playing")
                }

                // Runs on every engine state change, after all the fields above have been updated.
                eng.updatePlaybackStatus(null)
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        when (kind) {
            1 -> {
                val eng = target as Media3PlayerEngine
                // _playingBehindLive simply mirrors isPlaying here, and onPlaybackStateChanged
                // reads it to decide on compatibility recovery.
                eng._playingBehindLive.value = isPlaying
                val monitor = eng.playbackMonitor
                if (isPlaying) {
                    if (eng._playbackState.value == PlayerState.READY) {
                        Media3PlayerEngine.startCompatibilityRecovery(eng, "playing-ready")
                    }
                    // Restart the stats polling loop on the main thread.
                    monitor.pollJob?.cancel()
                    monitor.pollJob = null
                    // The loop runs in the monitor host's scope on the main dispatcher, and
                    // immediate skips a re-dispatch when this callback already runs on the main
                    // thread.
                    monitor.pollJob = monitor.host.scope.launch(Dispatchers.Main.immediate) {
                        monitor.runStatsLoop()
                    }
                    // Every start of playback clears the ducked flag on the audio focus manager.
                    eng.audioFocusManager.ducked = false
                } else {
                    // Any stop of playback, including pause, buffering or end, stops the stats
                    // loop. Only the next isPlaying of true restarts it.
                    monitor.pollJob?.cancel()
                    monitor.pollJob = null
                }
                eng.updatePlaybackStatus(null)
            }
        }
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
        when (kind) {
            1 -> {
                val eng = target as Media3PlayerEngine
                // The discontinuity reason is ignored, and every jump publishes the new position
                // at once.
                eng._currentPosition.value = newPosition.positionMs
                eng.updatePlaybackStatus(null)
            }
        }
    }

    /**
     * Error recovery: decoder errors first fall back to software decoding once per media id,
     * retryable errors are re-prepared after a delay, everything else is reported as fatal.
     */
    override fun onPlayerError(error: PlaybackException) {
        when (kind) {
            1 -> {
                val eng = target as Media3PlayerEngine
                // Cancel any retry scheduled for an earlier error.
                eng.reconnectJob?.cancel()
                // The field is cleared so that an early return below leaves no stale job reference
                // behind.
                eng.reconnectJob = null

                val stream = eng.currentStream
                val mediaId = eng.currentMediaId
                val apiProvider = eng.mediaSourceProvider
                val streamProfile = eng.streamProfile

                val errorCategory = ErrorClassifier.classify(error)
                val errors = eng._errors
                val ps = eng._playbackState
                val retryState = eng._retryStatus

                // Without a stream, media id, provider or profile there is nothing to re-prepare,
                // so the error is reported as fatal right away and the retry status is cleared.
                if (stream == null || mediaId == null || apiProvider == null || streamProfile == null) {
                    retryState.value = null
                    errors.tryEmit(PlayerErrorMapper.toPlayerException(error))
                    ps.value = PlayerState.ERROR
                    return
                }

                if (errorCategory == ErrorCategory.DECODER || errorCategory == ErrorCategory.FORMAT_UNSUPPORTED) {
                    val requestedMode = eng.requestedDecoderMode
                    // The fallback applies only when the requested mode is neither SOFTWARE nor
                    // COMPATIBILITY and this media id is new to attemptedMediaIds. Because add
                    // returns false for an id it already holds, a second decoder error for the
                    // same id falls through to the retry logic.
                    val fallbackMode = if (
                        requestedMode != DecoderMode.SOFTWARE &&
                        requestedMode != DecoderMode.COMPATIBILITY &&
                        eng.decoderFallback.attemptedMediaIds.add(mediaId)
                    ) DecoderMode.SOFTWARE else null
                    if (fallbackMode != null) {
                        Log.w(TAG, "decoder-preference fallback=$fallbackMode mediaId=$mediaId target=${Match.targetId(stream.url)}")
                        eng.requestedDecoderMode = fallbackMode
                        // Re-prepares at the player's current position without resetting attempts.
                        // It returns before retryCount or the retry status is touched, so the
                        // fallback does not use up a retry.
                        eng.prepareStream(
                            stream,
                            resetAttempts = false,
                            startPosition = eng.exoPlayer?.currentPosition
                        )
                        return
                    }
                }

                // For example, a retryCount of 2 gives attempt 3, which shouldRetry judges
                // together with the profile and the recovery flag.
                val nextAttempt = eng.retryCount + 1
                if (!MediaSourceProvider.shouldRetry(error, streamProfile, eng.recoveryInProgress, nextAttempt)) {
                    retryState.value = null
                    Log.e(TAG, "fatal-error category=$errorCategory target=${Match.targetId(stream.url)} message=${Match.messageId(error.message)}")
                    errors.tryEmit(PlayerErrorMapper.toPlayerException(error))
                    ps.value = PlayerState.ERROR
                    return
                }

                // For live streams keep at least 30 s between reconnects.
                val delayMs = maxOf(
                    apiProvider.retryDelayMs(nextAttempt, error),
                    if (eng.isLive() && eng.lastReconnectMs != 0L) {
                        (30_000L - (System.currentTimeMillis() - eng.lastReconnectMs)).coerceIn(0L, 30_000L)
                    } else {
                        // Non-live streams, or a first reconnect with lastReconnectMs still 0, add
                        // no floor. For a live stream last reconnected 12 s ago, the floor is
                        // 30000 - 12000 = 18000 ms, and the larger of that and the provider's
                        // delay wins. More than 30 s elapsed gives 0.
                        0L
                    }
                )

                // Progressive streams with an unsupported format resume from the current position.
                val resumePositionMs = eng.exoPlayer?.currentPosition?.takeIf {
                    // Only unsupported-format errors on progressive streams at a positive position
                    // resume there. Every other case passes a null start position.
                    errorCategory == ErrorCategory.FORMAT_UNSUPPORTED &&
                        eng.streamType == StreamType.PROGRESSIVE &&
                        it > 0L
                }
                val myGeneration = eng.playGeneration   // snapshot; reconnect is for this generation only
                // retryCount is raised only after the fatal check, so fatal errors and decoder
                // fallbacks leave it unchanged.
                eng.retryCount = nextAttempt
                val status = PlayerRetryStatus(
                    nextAttempt,
                    MediaSourceProvider.retryMode(error, apiProvider.profile, eng.recoveryInProgress),
                    delayMs
                )
                retryState.value = status
                // The category's ordinal picks a label that appears only in the log line. Ordinals
                // not listed share the generic label.
                val decision = when (ErrorClassifier.classify(error).ordinal) {
                    0 -> "transient-network"
                    2 -> "server-retryable"
                    7 -> "refresh-live-window"
                    else -> "retryable-source"
                }
                Log.w(TAG, "retry category=$errorCategory attempt=$nextAttempt delayMs=$delayMs reason=$decision target=${Match.targetId(stream.url)}")

                // The job is stored so that the next error, which cancels reconnectJob at the top
                // of this method, can stop it.
                eng.reconnectJob = eng.scope.launch {
                    delay(delayMs)
                    // A newer playback request supersedes this retry.
                    if (eng.playGeneration != myGeneration) {
                        return@launch
                    }
                    // stream and resumePositionMs were captured before launch, so the retry uses
                    // the failing attempt's values even if engine fields change during the delay.
                    eng.prepareStream(
                        stream = stream,
                        resetAttempts = false,
                        startPosition = resumePositionMs
                    )
                }
            }
        }
    }

    override fun onTracksChanged(tracks: Tracks) {
        when (kind) {
            1 -> {
                val eng = target as Media3PlayerEngine
                val trackManager = eng.trackManager
                val audioTracks = ArrayList<PlayerTrack>()
                val textTracks = ArrayList<PlayerTrack>()
                val videoTracks = ArrayList<PlayerTrack>()
                val groups = tracks.groups
                for (group in groups) {
                    val type = group.mediaTrackGroup.type
                    val isAudio = type == C.TRACK_TYPE_AUDIO
                    val isText = type == C.TRACK_TYPE_TEXT
                    val isVideo = type == C.TRACK_TYPE_VIDEO
                    // Groups of any other type, such as metadata, are skipped entirely.
                    if (!isAudio && !isText && !isVideo) continue

                    for (index in 0 until group.length) {
                        val trackGroup = group.mediaTrackGroup
                        val format = trackGroup.getFormat(index)
                        // A format without an id gets one built from the group's hash code and the
                        // track index, such as <hash>_0 for the first track.
                        val id = format.id ?: "${trackGroup.hashCode()}_$index"
                        // Video names join label, resolution and bitrate. For example, no label,
                        // height 1080 and bitrate 5000000 give 1080p · 5.0 Mbps, and a label that
                        // already equals 1080p is not repeated.
                        val name = if (type == C.TRACK_TYPE_VIDEO) {
                            val parts = ArrayList<String>()
                            val label = cleanTrackLabel(format.label)
                            val height = format.height
                            val resolution = if (height > 0) {
                                "${height}p"
                            } else {
                                val width = format.width
                                if (width > 0 && height > 0) "${width}x$height" else null
                            }
                            val bitrate = format.bitrate.takeIf { it > 0 }?.let {
                                String.format(Locale.US, "%.1f Mbps", it / 1E06F)
                            }
                            if (label != null) {
                                parts.add(label)
                            }
                            if (resolution != null && !resolution.isBlank() &&
                                parts.none { it.equals(resolution, ignoreCase = true) }
                            ) {
                                parts.add(resolution)
                            }
                            if (bitrate != null && !bitrate.isBlank()) {
                                parts.add(bitrate)
                            }
                            // A single part is used as it is. No parts at all gives the one-based
                            // fallback Quality N.
                            parts.firstOrNull()?.takeIf { parts.size == 1 }
                                ?: parts.joinToString(" \u00b7 ").ifBlank { "Quality ${index + 1}" }
                        } else {
                            // Audio and text use the cleaned label when there is one, and
                            // otherwise build a name from the language and, for text, the flags.
                            cleanTrackLabel(format.label) ?: run {
                                val parts = ArrayList<String>()
                                // The undetermined code und is treated the same as having no
                                // language.
                                val language = format.language?.takeIf { !it.isBlank() && it != "und" }
                                if (language != null) {
                                    // With an English default locale, tag en becomes English, so a
                                    // forced caption track in English is named English Forced CC.
                                    val locale = Locale.forLanguageTag(language)
                                    val displayName = locale.getDisplayLanguage(Locale.getDefault()).takeIf { !it.isBlank() }
                                        ?: locale.displayLanguage.takeIf { !it.isBlank() }
                                    if (displayName != null && !displayName.isBlank()) {
                                        parts.add(displayName.replaceFirstChar {
                                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                                        })
                                    }
                                }
                                if (type == C.TRACK_TYPE_TEXT) {
                                    if ((format.selectionFlags and C.SELECTION_FLAG_FORCED) != 0) {
                                        parts.add("Forced")
                                    }
                                    val roleFlags = format.roleFlags
                                    if ((roleFlags and C.ROLE_FLAG_CAPTION) != 0) {
                                        parts.add("CC")
                                    }
                                    if ((roleFlags and C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND) != 0) {
                                        parts.add("SDH")
                                    }
                                }
                                if (parts.isNotEmpty()) {
                                    parts.joinToString(" ")
                                } else {
                                    // When no language or flag applies, tracks are numbered from
                                    // one per type, such as Audio 1 or Subtitle 2.
                                    when (type) {
                                        C.TRACK_TYPE_AUDIO -> "Audio ${index + 1}"
                                        C.TRACK_TYPE_TEXT -> "Subtitle ${index + 1}"
                                        else -> "Track ${index + 1}"
                                    }
                                }
                            }
                        }
                        val trackType = when {
                            isAudio -> ItemType.AUDIO
                            isText -> ItemType.TEXT
                            else -> ItemType.VIDEO
                        }
                        // Video selection follows the track manager's remembered id, while audio
                        // and text follow what the player reports as selected.
                        val selected = if (isVideo) {
                            trackManager.selectedVideoTrackId == id
                        } else {
                            group.isTrackSelected(index)
                        }
                        val track = PlayerTrack(id, name, format.language, trackType, selected)
                        // Tracks the player marks as unsupported are named but left out of every
                        // list.
                        if (isAudio && group.isTrackSupported(index)) {
                            audioTracks.add(track)
                        } else if (isText && group.isTrackSupported(index)) {
                            textTracks.add(track)
                        } else if (isVideo && group.isTrackSupported(index)) {
                            videoTracks.add(track)
                        }
                    }
                }

                // Each tracks change replaces the lists wholesale instead of merging them with the
                // previous ones.
                trackManager._audioTracks.value = audioTracks
                trackManager._textTracks.value = textTracks
                // Several video tracks get an extra "Auto" entry; a single one is always selected.
                trackManager._videoTracks.value = when {
                    // The Auto entry is selected only when the remembered id is __auto__. For
                    // example, three video tracks give four entries.
                    videoTracks.size > 1 -> listOf(
                        PlayerTrack(
                            "__auto__",
                            "Auto",
                            null,
                            ItemType.VIDEO,
                            trackManager.selectedVideoTrackId == "__auto__"
                        )
                    ) + videoTracks
                    // A single video track is always marked selected, whatever id is remembered.
                    videoTracks.size == 1 -> listOf(videoTracks.first().copy(isSelected = true))
                    else -> emptyList()
                }

                // Audio groups exist but none is playable: report it once.
                if (!eng.audioCodecErrorReported &&
                    groups.any { it.mediaTrackGroup.type == C.TRACK_TYPE_AUDIO && it.length > 0 } &&
                    eng.trackManager.audioTracks.value.isEmpty()
                ) {
                    // The flag is set before emitting, so later track changes on this engine do
                    // not report the error again.
                    eng.audioCodecErrorReported = true
                    // MIME types come from every audio format, supported or not, and are
                    // deduplicated and joined with commas for both the log and the message.
                    val mimeTypes = groups
                        .filter { it.mediaTrackGroup.type == C.TRACK_TYPE_AUDIO }
                        .flatMap { audioGroup ->
                            (0 until audioGroup.length).mapNotNull {
                                audioGroup.mediaTrackGroup.getFormat(it).sampleMimeType
                            }
                        }
                        .distinct()
                        .joinToString()
                    // When there is no current stream, an empty string is passed to
                    // Match.targetId.
                    Log.w(TAG, "audio-codec-unsupported mimeTypes=$mimeTypes target=${Match.targetId(eng.currentStream?.url ?: "")}")
                    eng._errors.tryEmit(
                        UnsupportedAudioCodecError(
                            "No compatible audio decoder for this stream ($mimeTypes). The audio codec is not supported on this device."
                        )
                    )
                }
            }
        }
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        when (kind) {
            1 -> {
                val eng = target as Media3PlayerEngine
                // A blank or missing title is published as null.
                eng._mediaTitle.value = mediaMetadata.title?.toString()?.takeIf { !it.isBlank() }
            }
        }
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        when (kind) {
            // The TV session and engine kinds ignore command changes.
            0, 1 -> {}
            else -> {
                val controls = target as PlayerControlsState
                // All four control states are refreshed together, whichever command changed.
                controls.playPauseState.refresh()
                controls.previousState.refresh()
                controls.nextState.refresh()
                controls.seekState.refresh()
            }
        }
    }

    /** Trimmed label, or null when it is blank or a generic "Track N" placeholder. */
    private fun cleanTrackLabel(label: String?): String? {
        val trimmed = label?.trim() ?: return null
        if (trimmed.isBlank()) return null
        // The match is case-insensitive and covers the whole string. Track 2, track2 and TRACK 10
        // are dropped, while Track 2b and Audio track 1 are kept.
        return if (Regex("(?i)^track\\s*\\d+$").matches(trimmed)) null else trimmed
    }
}
