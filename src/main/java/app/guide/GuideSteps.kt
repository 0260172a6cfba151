package app.guide

import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Program
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/*
 * The types and settings the guide view model's given steps read (EpgInitLoader, EpgDebounceCollector, EpgStateUpdater,
 * EpgCategoryLoader, ActiveSourceCollector, EpgProgramLoader), under the names they read.
 */

/** What the guide's channel filter runs on: the source shown, the channel search, favourites only, the channel filter and sort. */
data class GuideFilterRequest(
    val guideContext: GuideContext?,
    val searchQuery: String,
    val showFavoritesOnly: Boolean,
    val channelFilter: EpgChannelMode,
    val channelSort: String?,
)

/** The channels the filter leaves, their programmes by channel id and the counts the guide's header shows. */
data class GuideFilterResult(
    val filteredChannels: List<Channel>,
    val programsByChannel: Map<Long, List<Program>>,
    val totalChannelCount: Int,
    val scheduledChannelCount: Int,
    val hasMoreChannels: Boolean,
)

/** The guide's selection: the category, the day (offset from today), the window's start, archive mode and the refresh count. */
data class GuideSelection(val categoryId: Long, val dayOffset: Int, val anchorTime: Long, val archiveMode: Boolean, val refresh: Int)

/** A provider's guide content: its channels and categories, the hidden categories' ids and the stored category order. */
data class ProviderGuideContent(
    val channels: List<Channel>,
    val categories: List<Category>,
    val hiddenCategoryIds: Set<Long>,
    val categorySortOrder: String?,
)

/** A source's guide input as the active source collector builds it: the channels and categories, the selection and the parental level. */
data class GuideSourceInput(
    val channels: List<Channel>,
    val categories: List<Category>,
    val selection: GuideSelection,
    val parentalControlLevel: Int,
    val unlockedCategoryIds: Set<Long>,
    val combinedCategories: List<com.bririro.domain.model.CombinedCategory> = emptyList(),
)

/** One programme load's request: the source, category and filter it was made for, its period and its channels' ids. */
data class GuideBaseLoadRequest(
    val providerId: Long,
    val categoryId: Long,
    val channelFilter: EpgChannelMode,
    val periodStart: Long,
    val periodEnd: Long,
    val channelIds: List<Long>,
)

/** The guide's page as the programme loader merges into it: programmes by guide key (a channel's XMLTV id). */
data class GuideLoadSnapshot(
    val providerId: Long,
    val categoryId: Long,
    val channelFilter: EpgChannelMode,
    val periodStart: Long,
    val periodEnd: Long,
    val channels: List<Channel>,
    val baseProgramsByChannel: Map<String, List<Program>>,
    val errorMessage: String? = null,
    val statusMessage: String? = null,
    val failedScheduleCount: Int = 0,
    val lastUpdatedAt: Long = 0L,
    val channelsWithPrograms: Int = 0,
    val baseGuideStale: Boolean = false,
    val nextRawChannelOffset: Int = 0,
    val hasMoreChannels: Boolean = false,
)

/**
 * The state's copy under the names the given steps write (EpgStateUpdater, ActiveSourceCollector): the provider's name,
 * the channels shown, loading, the error, the scheduled count, the last sync and the timeline are the state's
 * currentProviderName, channels, isInitialLoading, error, channelsWithSchedule, lastUpdatedAt and guideWindowStart/End.
 */
internal fun EpgUiState.copy(
    providerName: String? = currentProviderName,
    providerSourceLabel: String = this.providerSourceLabel,
    providerArchiveSummary: String = this.providerArchiveSummary,
    combinedProfileId: Long? = this.combinedProfileId,
    categories: List<Category> = this.categories,
    selectedCategoryId: Long = this.selectedCategoryId,
    searchQuery: String = this.searchQuery,
    showFavoritesOnly: Boolean = this.showFavoritesOnly,
    channelFilter: EpgChannelMode = this.channelFilter,
    channelSort: String? = this.channelSort,
    selectedDayOffset: Int = this.selectedDayOffset,
    isArchiveMode: Boolean = this.isArchiveMode,
    lockedCategoryIds: Set<Long> = this.lockedCategoryIds,
    filteredChannels: List<Channel> = channels,
    programsByChannel: Map<Long, List<Program>> = this.programsByChannel,
    isLoading: Boolean = isInitialLoading,
    isRefreshing: Boolean = this.isRefreshing,
    errorMessage: String? = error,
    totalChannelCount: Int = this.totalChannelCount,
    scheduledChannelCount: Int = channelsWithSchedule,
    archiveChannelCount: Int = this.archiveChannelCount,
    lastEpgSyncAt: Long? = lastUpdatedAt,
    hasMoreChannels: Boolean = this.hasMoreChannels,
    currentTimeMillis: Long = this.currentTimeMillis,
    timelineStartMillis: Long = guideWindowStart,
    timelineEndMillis: Long = guideWindowEnd,
    supportsCatchUp: Boolean = this.supportsCatchUp,
): EpgUiState = copy(
    currentProviderName = providerName, providerSourceLabel = providerSourceLabel, providerArchiveSummary = providerArchiveSummary,
    combinedProfileId = combinedProfileId, categories = categories, selectedCategoryId = selectedCategoryId, searchQuery = searchQuery,
    showFavoritesOnly = showFavoritesOnly, channelFilter = channelFilter, channelSort = channelSort, selectedDayOffset = selectedDayOffset,
    isArchiveMode = isArchiveMode, lockedCategoryIds = lockedCategoryIds, channels = filteredChannels, programsByChannel = programsByChannel,
    isInitialLoading = isLoading, isRefreshing = isRefreshing, error = errorMessage, totalChannelCount = totalChannelCount,
    channelsWithSchedule = scheduledChannelCount, archiveChannelCount = archiveChannelCount, lastUpdatedAt = lastEpgSyncAt,
    hasMoreChannels = hasMoreChannels, currentTimeMillis = currentTimeMillis, guideWindowStart = timelineStartMillis,
    guideWindowEnd = timelineEndMillis, supportsCatchUp = supportsCatchUp,
)

// The guide's stored choices that EpgInitLoader reads.

/** The category the guide opens on (Settings' guide default category). */
val ContentSettingsRepository.guideCategoryId: Flow<Long?>
    get() = context.dataStore.data.map { it[SettingsKeys.guideDefaultCategoryId] as Long? }

/** Favourites only, stored as 1 or 0. */
val ContentSettingsRepository.guideFilterMode: Flow<Int?>
    get() = context.dataStore.data.map { it[SettingsKeys.guideFavoritesOnly] as Int? }

/** The channel mode by name (the key persistEpgSortMode writes). */
val ContentSettingsRepository.guideSortMode: Flow<String?>
    get() = guideChannelMode

/** The window's stored start. */
val ContentSettingsRepository.guideAnchorTime: Flow<Long?>
    get() = context.dataStore.data.map { it[SettingsKeys.guideAnchorTime] as Long? }

/** The category the guide showed last (the guide default category's key). */
val ContentSettingsRepository.lastGuideCategory: Flow<Long?>
    get() = guideCategoryId

/** The ids of the provider's hidden categories of [type]. */
fun ContentSettingsRepository.getHiddenCategoryIds(providerId: Long, type: ContentType): Flow<Set<Long>> =
    hiddenCategoriesFlow(providerId, type)

/** The stored order of the live categories (the live sort order). */
@Suppress("UNUSED_PARAMETER")
fun ContentSettingsRepository.getCategorySortOrder(providerId: Long, type: ContentType): Flow<String?> =
    liveSortOrder.map { it as String? }

/** The store of the active live source (the repository itself), as EpgInitCollector reads it. */
internal val com.bririro.domain.repository.LiveSourceRepository.sourceStore: com.bririro.domain.repository.LiveSourceRepository
    get() = this

/** The active provider, as EpgInitCollector follows it. */
internal fun com.bririro.domain.repository.ProviderRepository.providerFlow(): Flow<com.bririro.domain.model.Provider?> =
    observeActiveProvider()

/** The channel playing (the live preview's), as EpgInitLoader reads it to open the guide on its category. */
class GuidePlaybackState(val currentChannel: kotlinx.coroutines.flow.StateFlow<Channel?>)
