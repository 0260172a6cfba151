package app.ui.provider

import setup.ProviderSyncPhase

/**
 * What the first-run gate last saw of a new provider's sync; the sign-in screen reads it through
 * the names below.
 */
data class HomeStateMapper(
    val isInitialSync: Boolean = false,
    val firstRunStage: ProviderSyncPhase? = null,
    val providerReady: Boolean = false,
    val epgSyncRunning: Boolean = false,
    val epgImportFinished: Boolean = false,
    val epgTimedOut: Boolean = false,
    val channelCount: Int = 0,
    val epgProgrammeCount: Int = 0,
    val epgStagingProgrammeCount: Int = 0,
    val canSkip: Boolean = false,
) {
    val isSyncing: Boolean get() = epgSyncRunning
    val liveTvReady: Boolean get() = providerReady
    val channelsReady: Boolean get() = channelCount > 0
    val completed: Boolean get() = epgImportFinished || epgTimedOut
    val phase: ProviderSyncPhase? get() = firstRunStage
    val programCount: Int get() = epgProgrammeCount
    val queuedProgramCount: Int get() = epgStagingProgrammeCount
}
