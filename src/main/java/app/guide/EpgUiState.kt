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
    val hasMoreChannels: Boolean
) {
    /**
     * Shared by all instances and never refreshed, so it gives the process start time, not the
     * current time.
     */
    companion object {
        // Captured once when the class is loaded
        @JvmField
        val initialTimeMillis: Long = System.currentTimeMillis()
    }
}

/**
 * The programmes held for the channel whose guide key (its XMLTV id, each programme's channelId) is [guideKey]:
 * the guide's selection reads them by that key, the state holds them by channel id.
 */
operator fun Map<Long, List<Program>>.get(guideKey: String): List<Program>? =
    values.firstOrNull { programs -> programs.any { it.channelId == guideKey } }
