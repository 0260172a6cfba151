package app.guide

import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

/**
 * Full guide screen state; the window start and end bound the programs held per channel id.
 */
data class EpgUiState(
    val currentProviderName: String?,
    val providerSourceLabel: String,
    val providerArchiveSummary: String,
    val combinedProfileId: Long?,
    val categories: List<Category>,
    val selectedCategoryId: Long,
    val programSearchQuery: String,
    val showScheduledOnly: Boolean,
    val selectedChannelMode: EpgChannelMode,
    val selectedDensity: EpgDensity,
    val parentalControlLevel: Int,
    val showFavoritesOnly: Boolean,
    val favoriteChannelIds: Set<Long>,
    val channels: List<Channel>,
    val programsByChannel: Map<Long, List<Program>>,
    val isInitialLoading: Boolean,
    val isRefreshing: Boolean,
    val error: String?,
    val totalChannelCount: Int,
    val channelsWithSchedule: Int,
    val failedScheduleCount: Int,
    val lastUpdatedAt: Long?,
    val isGuideStale: Boolean,
    val guideAnchorTime: Long,
    val guideWindowStart: Long,
    val guideWindowEnd: Long,
    val recordingMessage: String?,
    val pendingRecordingConflict: RecordingConflictInfo?,
    val hasMoreChannels: Boolean,
    /** The provider whose guide this is (0: none, or a combined playlist). */
    val providerId: Long = 0L,
    /** The channels of the category loaded so far (its pages), before the mode's filter. */
    val allChannels: List<Channel> = emptyList(),
    /** Set once a next page was added: the channels shown stay while the guide refreshes. */
    val preserveVisibleContent: Boolean = false,
    /** A next page of channels is being loaded. */
    val isPaginationLoading: Boolean = false,
    /** Where the category's next page starts, in the category's channels (before the mode's filter). */
    val nextRawChannelOffset: Int = 0,
    // guide: the fields the given filter and source steps write (EpgStateUpdater, ActiveSourceCollector).
    /** The channel search. */
    val searchQuery: String = "",
    /** Which channels the filter keeps. */
    val channelFilter: EpgChannelMode = EpgChannelMode.ALL,
    /** The channels' order by name (null: the provider's). */
    val channelSort: String? = null,
    /** The day shown, from today. */
    val selectedDayOffset: Int = 0,
    /** Whether the guide shows the archive (catch-up). */
    val isArchiveMode: Boolean = false,
    /** The categories that parental control locks. */
    val lockedCategoryIds: Set<Long> = emptySet(),
    /** How many channels offer catch-up. */
    val archiveChannelCount: Int = 0,
    /** The time the guide was built at. */
    val currentTimeMillis: Long = 0L,
    /** Whether the source offers catch-up. */
    val supportsCatchUp: Boolean = false,
) {
    /**
     * Shared by all instances and never refreshed, so it gives the process start time, not the
     * current time.
     */
    companion object {
        // Captured once when the class is loaded
        @JvmField
        val initialTimeMillis: Long = System.currentTimeMillis()

        /**
         * The compiled callers' copy (EpgToastLambda): each value whose bit is set in [mask] is kept from [state],
         * the others take the value passed (the toast clears `recordingMessage`, bit 26, once shown).
         */
        @JvmStatic
        fun `copy$default`(
            state: EpgUiState,
            currentProviderName: String?,
            providerSourceLabel: String?,
            providerArchiveSummary: String?,
            combinedProfileId: Long?,
            categories: List<Category>?,
            selectedCategoryId: Long,
            programSearchQuery: String?,
            showScheduledOnly: Boolean,
            selectedChannelMode: EpgChannelMode?,
            selectedDensity: EpgDensity?,
            parentalControlLevel: Int,
            showFavoritesOnly: Boolean,
            favoriteChannelIds: Set<Long>?,
            channels: List<Channel>?,
            programsByChannel: Map<Long, List<Program>>?,
            isInitialLoading: Boolean,
            isRefreshing: Boolean,
            error: String?,
            totalChannelCount: Int,
            channelsWithSchedule: Int,
            failedScheduleCount: Int,
            lastUpdatedAt: Long?,
            isGuideStale: Boolean,
            guideAnchorTime: Long,
            guideWindowStart: Long,
            guideWindowEnd: Long,
            recordingMessage: String?,
            pendingRecordingConflict: RecordingConflictInfo?,
            hasMoreChannels: Boolean,
            mask: Int,
        ): EpgUiState = state.copy(
            currentProviderName = if (mask and (1 shl 0) != 0) state.currentProviderName else currentProviderName,
            providerSourceLabel = if (mask and (1 shl 1) != 0) state.providerSourceLabel else providerSourceLabel!!,
            providerArchiveSummary = if (mask and (1 shl 2) != 0) state.providerArchiveSummary else providerArchiveSummary!!,
            combinedProfileId = if (mask and (1 shl 3) != 0) state.combinedProfileId else combinedProfileId,
            categories = if (mask and (1 shl 4) != 0) state.categories else categories!!,
            selectedCategoryId = if (mask and (1 shl 5) != 0) state.selectedCategoryId else selectedCategoryId,
            programSearchQuery = if (mask and (1 shl 6) != 0) state.programSearchQuery else programSearchQuery!!,
            showScheduledOnly = if (mask and (1 shl 7) != 0) state.showScheduledOnly else showScheduledOnly,
            selectedChannelMode = if (mask and (1 shl 8) != 0) state.selectedChannelMode else selectedChannelMode!!,
            selectedDensity = if (mask and (1 shl 9) != 0) state.selectedDensity else selectedDensity!!,
            parentalControlLevel = if (mask and (1 shl 10) != 0) state.parentalControlLevel else parentalControlLevel,
            showFavoritesOnly = if (mask and (1 shl 11) != 0) state.showFavoritesOnly else showFavoritesOnly,
            favoriteChannelIds = if (mask and (1 shl 12) != 0) state.favoriteChannelIds else favoriteChannelIds!!,
            channels = if (mask and (1 shl 13) != 0) state.channels else channels!!,
            programsByChannel = if (mask and (1 shl 14) != 0) state.programsByChannel else programsByChannel!!,
            isInitialLoading = if (mask and (1 shl 15) != 0) state.isInitialLoading else isInitialLoading,
            isRefreshing = if (mask and (1 shl 16) != 0) state.isRefreshing else isRefreshing,
            error = if (mask and (1 shl 17) != 0) state.error else error,
            totalChannelCount = if (mask and (1 shl 18) != 0) state.totalChannelCount else totalChannelCount,
            channelsWithSchedule = if (mask and (1 shl 19) != 0) state.channelsWithSchedule else channelsWithSchedule,
            failedScheduleCount = if (mask and (1 shl 20) != 0) state.failedScheduleCount else failedScheduleCount,
            lastUpdatedAt = if (mask and (1 shl 21) != 0) state.lastUpdatedAt else lastUpdatedAt,
            isGuideStale = if (mask and (1 shl 22) != 0) state.isGuideStale else isGuideStale,
            guideAnchorTime = if (mask and (1 shl 23) != 0) state.guideAnchorTime else guideAnchorTime,
            guideWindowStart = if (mask and (1 shl 24) != 0) state.guideWindowStart else guideWindowStart,
            guideWindowEnd = if (mask and (1 shl 25) != 0) state.guideWindowEnd else guideWindowEnd,
            recordingMessage = if (mask and (1 shl 26) != 0) state.recordingMessage else recordingMessage,
            pendingRecordingConflict = if (mask and (1 shl 27) != 0) state.pendingRecordingConflict else pendingRecordingConflict,
            hasMoreChannels = if (mask and (1 shl 28) != 0) state.hasMoreChannels else hasMoreChannels,
        )
    }
}

/**
 * The programmes held for the channel whose guide key (its XMLTV id, each programme's channelId) is [guideKey]:
 * the guide's selection reads them by that key, the state holds them by channel id.
 */
operator fun Map<Long, List<Program>>.get(guideKey: String): List<Program>? =
    values.firstOrNull { programs -> programs.any { it.channelId == guideKey } }
