/*
 * Feeds values from many player-related flows into one shared PlayerViewModel; the integer kind
 * chosen at construction decides which branch of emit handles every value this collector receives.
 * Each branch casts the untyped value to the type its stream carries, then writes view-model
 * fields or state flows, or calls view-model methods. Branches share view-model state such as
 * decoderFallbackTriggered, bufferingJob, lastPlaybackState and previousPlaybackState, so the
 * order in which values arrive changes what later values do. Error, retry, end-of-playback and
 * READY handling may launch coroutines in viewModelScope that keep running after emit returns.
 */
package app.player.coroutines

import app.playback.PlayerEngine
import app.playback.PlayerException
import app.playback.PlayerRetryStatus
import app.playback.PlayerState
import app.analytics.AnalyticsClient
import app.analytics.UsageEvent
import app.numbering.getChannelNumber
import app.playback.rewind.StreamRequest
import app.util.normalizeUrl
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ChannelNumberingMode
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.DecoderMode
import com.bririro.domain.model.PlayerSurfaceMode
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingStatus
import android.os.SystemClock
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * One instance serves one stream, and kind never changes, so every emit takes the same branch; any
 * kind not matched by 0 to 18 falls to the aspect-ratio branch.
 */
class PlayerStateCollector2(val viewModel: PlayerViewModel, val kind: Int) : FlowCollector<Any?> {
    /** [emit] under the name the given PlayerStringContinuation (a compiled frame of this step) calls; the built Kotlin makes its own frames. */
    suspend fun collect(value: Any?) = emit(value)

    /**
     * Each branch casts value without checking, so a value of the wrong type throws
     * ClassCastException out of emit; nullable casts in kinds 8 and 14 return early on null
     * instead.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
                            0 -> {
                                val s = value as ProviderSyncStatus
                                // Progress never drops below syncProgressBase: with a base of 40
                                // and a reported 25, the state shows 40.
                                viewModel.syncProgressState = maxOf(s.progress, viewModel.syncProgressBase)
                                viewModel.syncStatusTextState = s.statusText
                                viewModel.lastReconnectMs = s.detailText
                                viewModel.syncProgressLabelState = s.progressLabel
                            }
                            1 -> {
                                viewModel.overlayVisibleState = value as Boolean
                            }
                            2 -> {
                                viewModel.channelOverlayVisibleState = value as Boolean
                            }
                            3 -> {
                                // Any Number is accepted and truncated, so 12.7 becomes 12 before
                                // the offset change is applied.
                                val offsetMs = (value as Number).toInt()
                                viewModel.onAvOffsetChanged(offsetMs)
                            }
                            4 -> {
                                val offsetMs = (value as Number).toInt()
                                viewModel.onAvOffsetChanged(offsetMs)
                            }
                            // The emitted value is ignored; every emission just clears the pending
                            // seek request.
                            5 -> { viewModel.seekRequest.value = null }
                            6 -> {
                                val s = value as AudioVideoOffsetSnapshot
                                // The UI state mirrors all four offsets from the snapshot, while
                                // only the effective one is applied to playback and the guide.
                                viewModel.avOffsetUi.value = PlayerAudioVideoOffsetUiState(
                                    globalOffsetMs = s.globalOffsetMs,
                                    channelOverrideMs = s.channelOverrideMs,
                                    previewOffsetMs = s.previewOffsetMs,
                                    effectiveOffsetMs = s.effectiveOffsetMs
                                )
                                // The offset goes to the engine carried in the snapshot, which
                                // need not be viewModel.player.
                                s.player.setAvOffset(s.effectiveOffsetMs)
                                viewModel.guideState.update {
                                    it.copy(syncValue = s.effectiveOffsetMs)
                                }
                            }
                            7 -> {
                                val req = value as StreamRequest
                                // The request is stored before the timeshift state is updated, and
                                // the reset runs last, so it sees the new request and URL.
                                viewModel.currentChannelRequest = req
                                viewModel.timeshiftState.update {
                                    it.copy(
                                        currentUrl = req.url,
                                        isLive = req.isLiveStream
                                    )
                                }
                                viewModel.resetAfterPlayback(null)
                            }
                            8 -> {
                                // A null error ends the branch with no analytics and no recovery.
                                val err = value as PlayerException? ?: return
                                // Analytics runs inside runCatching so a failure while tracking
                                // cannot stop the recovery steps below.
                                runCatching {
                                    val channel = viewModel.channelState.value
                                    AnalyticsClient.track(
                                        UsageEvent(
                                            name = "playback_failed",
                                            props = buildMap {
                                                // Without a current channel the event still goes
                                                // out, with channel_id "-1".
                                                put("channel_id", channel?.id?.toString() ?: "-1")
                                                put("reason", err::class.simpleName ?: "unknown")
                                                // The sanitized stream URL is sent under the format
                                                // key only when it is non-null and non-blank.
                                                PlayerViewModel.sanitizeUrl(channel?.streamUrl)
                                                    ?.takeIf { it.isNotBlank() }
                                                    ?.let { put("format", it) }
                                            }
                                        )
                                    )
                                }

                                val mediaId = viewModel.currentMediaId
                                // A blank current URL falls back to fallbackUrl; this url and
                                // mediaId feed the software-retry check and the recovery job.
                                val url = viewModel.currentStreamUrl.ifBlank { viewModel.fallbackUrl }
                                // Any running recovery job is cancelled first, so at most one
                                // recovery from this branch runs at a time.
                                viewModel.bufferingJob?.cancel()
                                // Only the first decoder error gets the software path; once
                                // decoderFallbackTriggered is set, later decoder errors go to
                                // general recovery. If software retry is not allowed, the branch
                                // still returns without launching recovery.
                                if (err is PlayerException.Decoder && !viewModel.decoderFallbackTriggered) {
                                    if (viewModel.canRetryWithSoftware(url, mediaId)) {
                                        // The flag is set before play, so a decoder error raised
                                        // by this retry takes the general recovery path.
                                        viewModel.decoderFallbackTriggered = true
                                        Log.w("PlayerVM", "Decoder error detected. Retrying with software decoder mode.")
                                        viewModel.player.setDecoderMode(DecoderMode.SOFTWARE)
                                        viewModel.decoderMode = DecoderMode.SOFTWARE
                                        // The retry plays the URL carried by the error, not the
                                        // url computed above.
                                        viewModel.play(err.originalUrl)
                                        viewModel.setStatus("Switched to software decoder")
                                        viewModel.player.resumeAfterFocusLoss()
                                        viewModel.showNotice("Retrying with software decoding for this stream.", PlayerNoticeKind.DECODER, viewModel.retryDelayFor(PlayerNoticeKind.DECODER))
                                    }
                                    return
                                }
                                // The job is kept in bufferingJob so the next error can cancel it.
                                viewModel.bufferingJob = viewModel.viewModelScope.launch {
                                    viewModel.recoverPlayback(mediaId, url, err)
                                }
                            }
                            9 -> {
                                // Generic types are erased, so this cast only checks for a Pair; a
                                // pair of other types fails at the first use of its parts.
                                val (mode, enginePlayer) = value as Pair<DecoderMode, PlayerEngine>
                                viewModel.decoderModeSelected = mode
                                // After the software fallback the chosen mode is only recorded and
                                // not applied, so software decoding stays in force.
                                if (!viewModel.decoderFallbackTriggered) {
                                    enginePlayer.setDecoderMode(mode)
                                    // decoderMode tracks only the main player; other engines
                                    // receive the mode without changing it.
                                    if (enginePlayer === viewModel.player) viewModel.decoderMode = mode
                                }
                            }
                            10 -> {
                                val (mode, enginePlayer) = value as Pair<PlayerSurfaceMode, PlayerEngine>
                                // The surface mode is recorded first and then applied to the
                                // engine given in the pair.
                                viewModel.surfaceMode = mode
                                enginePlayer.setSurfaceMode(mode)
                            }
                            11 -> { handlePlaybackState(value as PlayerState) }
                            12 -> {
                                val channel = viewModel.channelState.value
                                runCatching {
                                    // stop runs inside runCatching; if it throws, the last-channel
                                    // bookkeeping and tracking below are skipped too.
                                    viewModel.stop()
                                    if (channel != null && viewModel.contentType == ContentType.LIVE) {
                                        viewModel.lastChannelId = channel.id
                                        viewModel.lastChannelName = channel.name
                                        viewModel.lastTuneUptimeMs = SystemClock.uptimeMillis()
                                        // A URL that normalizes to null is tracked with an empty
                                        // host.
                                        val host = channel.streamUrl.normalizeUrl() ?: ""
                                        AnalyticsClient.track(UsageEvent(channel.id.toString(), channel.name, host))
                                    }
                                }
                            }
                            13 -> {
                                val playbackState = value as PlayerState
                                runCatching {
                                    val channel = viewModel.channelState.value
                                    // With no current channel the last tuned id is used; if both
                                    // are null, transitions are still recorded but no event is
                                    // sent.
                                    val channelId = channel?.id ?: viewModel.lastChannelId
                                    val id = channelId?.toString()
                                    // Only transitions count: entering BUFFERING records the start
                                    // time, and leaving it with a recorded start reports the
                                    // duration; repeated BUFFERING values match neither case.
                                    when {
                                        playbackState == PlayerState.BUFFERING &&
                                            viewModel.lastPlaybackState != PlayerState.BUFFERING -> {
                                            viewModel.bufferingStartMs = SystemClock.uptimeMillis()
                                            if (id != null) AnalyticsClient.track(
                                                UsageEvent(name = "buffering_started", props = mapOf("channel_id" to id))
                                            )
                                        }
                                        viewModel.lastPlaybackState == PlayerState.BUFFERING &&
                                            playbackState != PlayerState.BUFFERING &&
                                            viewModel.bufferingStartMs > 0L -> {
                                            // The duration is clamped to 0..600000 ms: a start at
                                            // 10000 and a now of 13500 gives 3500, and a stall of
                                            // 15 minutes reports 600000.
                                            val durationMs = (SystemClock.uptimeMillis() - viewModel.bufferingStartMs)
                                                .coerceIn(0L, 10L * 60L * 1000L).toInt()
                                            if (id != null) AnalyticsClient.track(
                                                UsageEvent(
                                                    name = "buffering_ended",
                                                    durationMs = durationMs,
                                                    props = mapOf("channel_id" to id)
                                                )
                                            )
                                            // Clearing the start stops a second end event until
                                            // buffering starts again.
                                            viewModel.bufferingStartMs = 0L
                                        }
                                    }
                                    // Stored on every value, but inside runCatching, so a throw
                                    // above leaves the previous state in place.
                                    viewModel.lastPlaybackState = playbackState
                                }
                            }
                            14 -> {
                                // A null status shows no notice.
                                val status = value as PlayerRetryStatus? ?: return
                                val targetUrl = viewModel.currentStreamUrl.ifBlank { viewModel.fallbackUrl }
                                // The label comes from the lowercased URL, so both "live.M3U8" and
                                // "play?ext=m3u8" give HLS; a URL matching neither rule is called
                                // stream.
                                val formatLabel = when {
                                    targetUrl.lowercase(java.util.Locale.ROOT).contains("ext=m3u8") ||
                                    targetUrl.lowercase(java.util.Locale.ROOT).endsWith(".m3u8") -> "HLS"
                                    targetUrl.lowercase(java.util.Locale.ROOT).contains("ext=ts") ||
                                    targetUrl.lowercase(java.util.Locale.ROOT).endsWith(".ts") -> "TS"
                                    else -> "stream"
                                }
                                // Integer division rounds down: a delay of 2500 ms shows "in 2s".
                                val seconds = status.delayMs / 1000
                                viewModel.showNotice(
                                    message = "Retrying $formatLabel ${status.attempt}/${status.maxAttempts} in ${seconds}s...",
                                    status = PlayerNoticeKind.NETWORK,
                                    lockMs = maxOf(viewModel.lastReconnectMs, status.delayMs + 1500L)
                                )
                            }
                            15 -> {
                                // The value is ignored; each emission shows the same audio notice
                                // for 8 s.
                                viewModel.showNotice(
                                    message = "Waiting for audio — unmute device and press Play",
                                    lockMs = 8000L
                                )
                            }
                            16 -> {
                                val items = value as List<RecordingItem>
                                val previousById = viewModel.recordingsState.value.associateBy { it.id }
                                // A recording counts as newly failed only if it was RECORDING in
                                // the previous list and is FAILED now; add returns false for ids
                                // already reported, so each failure is announced once. firstOrNull
                                // stops at the first match, so one emission shows at most one
                                // notice.
                                val newlyFailed = items.firstOrNull { item ->
                                    previousById[item.id]?.status == RecordingStatus.RECORDING &&
                                        item.status == RecordingStatus.FAILED &&
                                        viewModel.failedRecordingIds.add(item.id)
                                }
                                // Forget reported ids that are no longer failed recordings
                                viewModel.failedRecordingIds.retainAll(
                                    items.asSequence()
                                        .filter { it.status == RecordingStatus.FAILED }
                                        .map { it.id }
                                        .toSet()
                                )
                                if (newlyFailed != null) {
                                    // A blank or missing program title falls back to the channel
                                    // name.
                                    val label = newlyFailed.programTitle?.takeIf { it.isNotBlank() } ?: newlyFailed.channelName
                                    val detail = newlyFailed.failureReason?.takeIf { it.isNotBlank() }
                                        ?: "The provider stopped serving the recording stream."
                                    viewModel.showNotice(
                                        message = "Recording failed for $label. $detail",
                                        lockMs = maxOf(viewModel.lastReconnectMs, 8_000L)
                                    )
                                }
                                // The stored list is replaced only after the comparison, which
                                // needs the previous list.
                                viewModel.recordingsState.value = items
                                viewModel.refreshRecordings(items)
                            }
                            17 -> {
                                val (list, activeCategory) = value as Pair<List<Category>, Category?>
                                // The category with id -999 is kept and put first; the incoming
                                // list is searched for it, not the previous state.
                                val old = list.find { it.id == -999L }
                                val recent = Category(id = -998L, name = "Recent", type = ContentType.LIVE, isVirtual = true, sortOrder = 0)
                                // Ids -999, -998 and -1000000 are dropped from the rest, so the
                                // fixed entries appear once: [-999, 5, -998, 7] becomes [-999,
                                // Recent, 5, 7].
                                val otherCategories = list.filter { it.id != -999L && it.id != -998L && it.id != -1_000_000L }
                                
                                val finalList = buildList {
                                    if (old != null) add(old)
                                    // A new Recent category with id -998 is always inserted,
                                    // whether or not the incoming list had one.
                                    add(recent)
                                    addAll(otherCategories)
                                }
                                val hasRecent = finalList.any { it.id == -998L }
                                Log.i("PlayerCategories", "availableCategories updated: total=${finalList.size} hasRecent=$hasRecent names=${finalList.take(5).map { it.name }}")
                                viewModel.categoriesState.value = finalList
                                // The active category from the pair is written to
                                // recentCategories.
                                viewModel.recentCategories.value = activeCategory
                            }
                            18 -> {
                                val (mode, channels) = value as Pair<ChannelNumberingMode, List<Channel>>
                                viewModel.numberingMode = mode
                                // Numbers are refreshed for the new mode before they are read
                                // below.
                                viewModel.refreshChannelNumbers()
                                // Each channel id maps to the number for its position in
                                // channelSource; if an id repeats, the last position wins.
                                val rawById = viewModel.channelSource.withIndex().associateBy({ it.value.id }, { (idx, ch) -> viewModel.getChannelNumber(ch, idx) })

                                // The excluded channel is removed, and channels not found in
                                // channelSource keep their own number.
                                viewModel.filteredChannels.value = channels
                                    .filter { it.id != viewModel.excludedChannelId }
                                    .map { channel -> rawById[channel.id]?.let { channel.copy(number = it) } ?: channel }
                            }
                            else -> {
                                val name = value as String?
                                val ratio = try {
                                    // valueOf throws for names that are not AspectRatio constants,
                                    // so null and unknown names both give FIT.
                                    name?.let { AspectRatio.valueOf(it) } ?: AspectRatio.FIT
                                } catch (e: Exception) {
                                    AspectRatio.FIT
                                }
                                viewModel.aspectRatioState.value = ratio
                            }
                        }
    }

    /**
     * Runs for kind 11; it can suspend, as it resolves the channel and calls the repository when a
     * live stream becomes ready.
     */
    private suspend fun handlePlaybackState(state: PlayerState) {
        viewModel.guideState.update {
            // The guide label is the state name with underscores replaced by spaces, such as "SOME
            // STATE" for SOME_STATE.
            it.copy(playbackStateLabel = state.name.replace('_', ' '))
        }
        // onPlaybackEnded fires only on the change into ENDED, not on repeated ENDED values, and
        // never for live content.
        if (state == PlayerState.ENDED && viewModel.previousPlaybackState != PlayerState.ENDED &&
            viewModel.contentType != ContentType.LIVE
        ) {
            viewModel.viewModelScope.launch {
                viewModel.onPlaybackEnded()
            }
        }
        // previousPlaybackState must be updated after the ENDED check, which compares against the
        // older value.
        viewModel.previousPlaybackState = state
        if (state == PlayerState.READY) {
            // Reaching READY cancels any running stall watcher.
            viewModel.stallWatchJob?.cancel()
            val notice = viewModel.noticeState.value
            if (notice != null) {
                // Recovery notices always clear once playback is ready; others only when their kind is known
                if (!notice.isRecovery) {
                    if (notice.kind != PlayerNoticeKind.UNKNOWN) viewModel.clearNotice()
                } else {
                    viewModel.clearNotice()
                }
            }
            // Non-live content restarts progress tracking on each READY, but only for a non-blank
            // seekable URL with a known positive duration; otherwise the old job stays cancelled.
            if (viewModel.contentType != ContentType.LIVE) {
                viewModel.progressJob?.cancel()
                val url = viewModel.currentStreamUrl.ifBlank { viewModel.fallbackUrl }
                if (url.isNotBlank() && viewModel.streamInspector.isSeekable(url)) {
                    val durationMs = viewModel.player.durationMs.value
                    if (durationMs > 0L) {
                        // Tracking runs on Dispatchers.Default and is kept in progressJob so the
                        // next READY can cancel it.
                        viewModel.progressJob = viewModel.viewModelScope.launch(Dispatchers.Default) {
                            viewModel.trackProgress(durationMs, url)
                        }
                    }
                }
            } else {
                val current = viewModel.channelState.value
                if (current != null) {
                    val channel = resolveChannel(current)
                    // For live content the stored error count is reset only when it is above zero.
                    if (channel != null && channel.errorCount > 0) {
                        val result = viewModel.channelRepository.resetErrorCount(channel.id)
                        viewModel.logResult(result, "Reset channel error count")
                    }
                }
            }
        }
    }
}
