/*
 * Polls the provider's channel and programme counts every 800 ms and publishes a fresh
 * HomeStateMapper snapshot to the view model's homeStateManager on each pass. It stops once
 * channels exist or 90 seconds pass. Each pass derives a first-run stage and a blocking reason
 * from the counts and logs them. On a timeout with zero channels it ends loading in uiState with
 * an error. The function returns only through the break or through cancellation of the calling
 * coroutine, which stays suspended for the whole wait.
 */
package app.ui.provider

import android.util.Log
import com.bririro.app.ui.screens.provider.ProviderSetupViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

suspend fun runFirstRunGate(viewModel: ProviderSetupViewModel, providerId: Long) {
    // enterAt is read once, so elapsed measures the whole wait rather than a single pass.
    val enterAt = System.currentTimeMillis()
    while (true) {
        // Each count falls back to 0 when its lookup fails.
        val channels = runCatching { viewModel.channelRepository.observeChannelCount(providerId).first() }.getOrDefault(0)
        val programs = runCatching { viewModel.providerProgrammeRepository.getProgramCount(providerId) }.getOrDefault(0)
        // Staging count is the total minus the programs already counted above.
        val staging = runCatching {
            // Example: 1200 total and 1000 promoted gives staging 200. If countAllPrograms fails,
            // staging is 0 even when the programme count succeeded.
            viewModel.providerProgrammeRepository.countAllPrograms(providerId) - programs
        }.getOrDefault(0)
        val elapsed = System.currentTimeMillis() - enterAt

        // canSkip becomes true once more than 8 s have passed, for example at elapsed 8001 ms.
        val canSkip = elapsed > 8_000L
        val hasReadyChannels = channels > 0
        // Stop waiting after 90 seconds.
        val timedOut = elapsed > 90_000L

        // The first matching branch wins: channels 0, programs 0 and staging 200 give
        // IMPORTING_PROGRAMS, while all three at 0 give SYNCING_CHANNELS.
        val firstRunStage = when {
            hasReadyChannels -> app.ui.provider.FirstRunStage.READY
            programs > 0 -> app.ui.provider.FirstRunStage.BUILDING_GUIDE
            // Staging rows exist but promotion is not finished → still importing.
            staging > 0 -> app.ui.provider.FirstRunStage.IMPORTING_PROGRAMS
            channels > 0 -> app.ui.provider.FirstRunStage.IMPORTING_PROGRAMS
            else -> app.ui.provider.FirstRunStage.SYNCING_CHANNELS
        }

        // gate only feeds the log line below and is not stored in the snapshot. Time running out
        // with no channels yields "timeout".
        val gate = when {
            hasReadyChannels -> "none"
            !timedOut && channels == 0 -> "channels-not-yet-loaded"
            !timedOut && programs == 0 && staging == 0 -> "epg-import-not-started"
            !timedOut && programs == 0 -> "epg-importing-staging-not-yet-promoted"
            timedOut -> "timeout"
            else -> "unknown"
        }
        // Each pass replaces the previous snapshot completely, and epgTimedOut is true only when
        // time ran out with no channels.
        viewModel.homeStateManager.value = HomeStateMapper(
            isInitialSync = !hasReadyChannels,
            firstRunStage = firstRunStage,
            providerReady = channels > 0,
            epgSyncRunning = !hasReadyChannels && !timedOut,
            epgImportFinished = hasReadyChannels,
            epgTimedOut = timedOut && !hasReadyChannels,
            channelCount = channels,
            epgProgrammeCount = programs,
            epgStagingProgrammeCount = staging,
            canSkip = canSkip,
        )
        Log.i("FirstRunGate", "channelsReady=${channels > 0} providerReady=${channels > 0} epgSyncRunning=${!hasReadyChannels && !timedOut} epgImportFinished=${programs > 0} programsForProvider=$programs stagingPrograms=$staging epgReady=$hasReadyChannels elapsedMs=$elapsed stage=$firstRunStage blockingReason=$gate canSkip=$canSkip")

        // Gate on channels arriving, NOT on EPG: poll until channels exist or the wait times out.
        if (hasReadyChannels || timedOut) {
            Log.i("FirstRunGate", "epgReady=${hasReadyChannels} programs=${programs} navigatingToGuide=true")
            // This path stops loading and sets loginSuccess false with a user-facing error in
            // uiState.
            if (timedOut && channels == 0) {
                Log.w("ProviderSyncError", "type=NO_STREAMS providerId=$providerId elapsedMs=$elapsed message=channels never appeared after 90000 ms")
                viewModel.uiState.update {
                    it.copy(
                        isLoading = false,
                        loginSuccess = false,
                        error = "Provider returned no channels. The account may be inactive or have no streams.",
                    )
                }
            } else if (timedOut) {
                Log.w("ProviderSyncError", "type=EPG_TIMEOUT providerId=$providerId elapsedMs=$elapsed channels=$channels programs=$programs")
            }
            break
        }
        // With 800 ms between passes, the 90 s limit allows at most about 113 passes, fewer when
        // the count queries are slow.
        kotlinx.coroutines.delay(800)
    }
}
