/*
 * An immutable holder for one computed guide state: the provider details, categories and filters,
 * the full and visible channel lists, programs keyed by channel id, the guide time window and the
 * paging position.
 */
package app.guide

import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

/**
 * As a data class, its equality and copy cover every field, so changing one field yields a
 * different snapshot.
 */
internal data class GuideBaseSnapshot(
    val providerId: Long,
    val currentProviderName: String,
    val providerSourceLabel: String,
    val providerArchiveSummary: String?,
    val categories: List<Category>,
    val selectedCategoryId: Long,
    val parentalControlLevel: Int,
    val showFavoritesOnly: Boolean,
    val favoriteChannelIds: Set<Long>,
    val allChannels: List<Channel>,
    val visibleChannels: List<Channel>,
    val baseProgramsByChannel: Map<Long, List<Program>>,
    val failedScheduleCount: Int,
    val lastUpdatedAt: Long,
    val baseChannelsWithSchedule: Int,
    val baseGuideStale: Boolean,
    val guideAnchorTime: Long,
    val guideWindowStart: Long,
    val guideWindowEnd: Long,
    val hiddenCategoryIds: Set<Long>,
    val nextRawChannelOffset: Int,
    val hasMoreChannels: Boolean,
)
