/*
 * Samples player states, dropped frames, memory and thermal status every 2.5 seconds and turns
 * them into a sustained load score. Each pass updates the overload and stability streaks kept on
 * the view model. It may then lower or raise the view model's active slot limit, but only if
 * enough time has passed since lastThermalAdjustMs. A pass that changes the limit writes only the
 * throttle reason, calls updateRecommendation and skips the full telemetry rebuild. Every other
 * pass publishes a fresh telemetry model built from its own figures.
 */
package multiview

import android.app.ActivityManager
import android.content.Context
import app.playback.PlayerState
import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.monitorPerformance(viewModel: MultiViewViewModel) {
        while (isActive) {
            val current = viewModel.uiState.value
            val currentPolicy = current.policy
            // Iterates a copy of the players map, so slots added or removed during the pass do not
            // disturb the counts.
            val players = viewModel.players.toMap()
            val activityManager = viewModel.context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            // getMemoryInfo fills the info only when the activity service lookup succeeded.
            val memoryInfo = ActivityManager.MemoryInfo().also { info -> activityManager?.getMemoryInfo(info) }
            // Less than 220 MB available counts as memory pressure.
            val memoryPressured = memoryInfo.lowMemory || memoryInfo.availMem < 230_686_720L

            var playingCount = 0
            var errorCount = 0
            var droppedFramesDelta = 0
            var totalDropped = 0

            players.forEach { (slotIndex, player) ->
                val state = player.playbackState.value
                if (state == PlayerState.PLAYING) playingCount++
                if (state == PlayerState.ERROR) errorCount++
                val caps = player.decoderCapsFlow.value
                totalDropped += caps.droppedFrames
                // The first sample for a slot uses its own counter as the baseline, so its delta
                // is 0 rather than its whole history.
                val previous = viewModel.droppedBySlot[slotIndex] ?: caps.droppedFrames
                // Clamped at 0, so a counter that is lower than the stored value adds nothing.
                val delta = (caps.droppedFrames - previous).coerceAtLeast(0)
                droppedFramesDelta += delta
                // Stored as the baseline for the next pass.
                viewModel.droppedBySlot[slotIndex] = caps.droppedFrames
            }

            // CRITICAL adds nothing here, but it triggers the overload signal directly below.
            val thermalPenalty = when (viewModel.thermalStatus) {
                ThermalStatus.LIGHT -> 2
                ThermalStatus.MODERATE -> 4
                ThermalStatus.SEVERE -> 6
                else -> 0
            }
            val droppedFramePenalty = when {
                droppedFramesDelta >= 24 -> 3
                droppedFramesDelta >= 10 -> 2
                droppedFramesDelta > 0 -> 1
                else -> 0
            }
            // Under memory pressure a flat penalty of 2 takes the place of the thermal penalty.
            val sustainedLoadScore =
                playingCount * 3 +
                    errorCount * 4 +
                    droppedFramePenalty +
                    if (memoryPressured) 2 else thermalPenalty
            // Example: two playing slots, 12 new dropped frames, MODERATE and no memory pressure
            // give 6 + 2 + 4 = 12, so both the score rule and the dropped-frame rule fire.
            val overloadSignal =
                viewModel.thermalStatus == ThermalStatus.SEVERE ||
                    viewModel.thermalStatus == ThermalStatus.CRITICAL ||
                    sustainedLoadScore >= 8 ||
                    (playingCount >= 2 && droppedFramesDelta >= 10) ||
                    errorCount >= 2
            // A single playing slot already scores 3 and an error scores 4, so this holds only
            // when no player is PLAYING or in ERROR.
            val stableSignal =
                sustainedLoadScore <= 2 &&
                    !memoryPressured &&
                    viewModel.thermalStatus in setOf(ThermalStatus.NORMAL, ThermalStatus.LIGHT, ThermalStatus.UNKNOWN)

            // A neutral pass resets both streaks, so each streak counts consecutive passes only.
            if (overloadSignal) {
                viewModel.overloadStreak += 1
                viewModel.stabilityStreak = 0
            } else if (stableSignal) {
                viewModel.stabilityStreak += 1
                viewModel.overloadStreak = 0
            } else {
                viewModel.overloadStreak = 0
                viewModel.stabilityStreak = 0
            }

            // Active means the slot has a channel and no performanceBlockedReason; the policy
            // plays no part in the count.
            val activeCount = currentPolicy.let { _ -> current.slots }.count { !it.hasNoChannel && it.performanceBlockedReason == null }
            val standbyCount = current.slots.count { !it.hasNoChannel && it.performanceBlockedReason != null }
            // Milliseconds since the last limit change.
            val changedRecently = System.currentTimeMillis() - viewModel.lastThermalAdjustMs

            var nextTelemetry = current.telemetry

            // Lowering needs at least 8 s since the last change, plus either SEVERE or CRITICAL
            // thermal status, or more than two active slots with an overload streak of 3 or more.
            // That last rule also needs a score of 8 or more in the previously published
            // telemetry, not this pass's score.
            if (changedRecently >= 8_000L && (viewModel.thermalStatus == ThermalStatus.SEVERE || viewModel.thermalStatus == ThermalStatus.CRITICAL || (current.slots.count { !it.hasNoChannel && it.performanceBlockedReason == null } > 2 && viewModel.overloadStreak >= 3 && current.telemetry.sustainedLoadScore >= 8))) {
                // The limit never drops below 1. At 1 the raise branch is skipped as well, and the
                // pass publishes normal telemetry.
                if (viewModel.activeSlotLimit > 1) {
                    viewModel.activeSlotLimit -= 1
                    viewModel.lastThermalAdjustMs = System.currentTimeMillis()
                    nextTelemetry = nextTelemetry.copy(
                        throttledReason = if (viewModel.thermalStatus == ThermalStatus.SEVERE || viewModel.thermalStatus == ThermalStatus.CRITICAL) {
                            "Thermal pressure forced Split Screen to hold extra slots in standby."
                        } else {
                            "Sustained load forced Split Screen to reduce active decoders on this device."
                        }
                    )
                    // Only throttledReason changes here; the counts stay as they were in the
                    // previous pass's telemetry.
                    viewModel.uiState.value = current.copy(telemetry = nextTelemetry)
                    viewModel.updateRecommendation()
                    delay(2500)
                    continue
                }
            } else if (changedRecently >= 6_000L && viewModel.stabilityStreak >= 3 && viewModel.activeSlotLimit < currentPolicy.maxActiveSlots) {
                viewModel.activeSlotLimit += 1
                viewModel.lastThermalAdjustMs = System.currentTimeMillis()
                viewModel.uiState.value = current.copy(telemetry = nextTelemetry.copy(throttledReason = null))
                viewModel.updateRecommendation()
                delay(2500)
                continue
            }

            // throttledReason is carried over, so a reason set by a reduction stays until a raise
            // clears it.
            viewModel.uiState.value = current.copy(
                telemetry = MultiViewTelemetryUiModel(
                    activeSlotLimit = viewModel.activeSlotLimit,
                    activeSlots = activeCount,
                    standbySlots = standbyCount,
                    playingSlots = playingCount,
                    errorSlots = errorCount,
                    droppedFramesDelta = droppedFramesDelta,
                    totalDroppedFrames = totalDropped,
                    sustainedLoadScore = sustainedLoadScore,
                    thermalStatus = viewModel.thermalStatus,
                    memoryPressured = memoryPressured,
                    throttledReason = nextTelemetry.throttledReason,
                    recommendation = viewModel.buildRecommendation(
                        activeSlotLimit = viewModel.activeSlotLimit,
                        thermalStatus = viewModel.thermalStatus,
                        memoryPressured = memoryPressured,
                        sustainedLoadScore = sustainedLoadScore,
                        policy = currentPolicy
                    )
                )
            )
            // At this interval, the three stable passes needed for a raise take at least about 7.5
            // seconds.
            delay(2500)
        }
    }
