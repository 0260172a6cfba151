package app.guide

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

// The names the guide's next-page steps (EpgChannelLoader, continueLoadCurrentCategoryPage) read and write.

/** A loaded next page of a category's channels with their programmes, as the page step awaits it. */
internal typealias PrefetchedGuidePage = GuidePrefetchedPage

/** The category whose next page is loaded. */
internal val GuideBaseSnapshot.categoryId: Long get() = selectedCategoryId

/** Where the next page starts in the category's channels. */
internal val GuideBaseSnapshot.rawChannelOffset: Int get() = nextRawChannelOffset

/** A favourites group's id when the category is one (the load's negative ids other than all channels and favourites). */
internal val GuideBaseSnapshot.effectiveGroupId: Long?
    get() = selectedCategoryId.takeIf { it < 0L && it != -999L && it != -1000000L }?.let { -it }

/** The channels of a page: the guide load's page size. */
internal val GuideBaseSnapshot.pageSize: Int get() = 60

/** The channels loaded already, which a next page leaves out. */
internal val GuideBaseSnapshot.knownChannelIds: Set<Long> get() = allChannels.mapTo(HashSet()) { it.id }

internal val GuideBaseSnapshot.periodStart: Long get() = guideWindowStart
internal val GuideBaseSnapshot.periodEnd: Long get() = guideWindowEnd

/** The channels shown. */
internal val EpgUiState.visibleChannels: List<Channel> get() = channels

/** The programmes of the channels shown, by channel id. */
internal val EpgUiState.baseProgramsByChannel: Map<Long, List<Program>> get() = programsByChannel

/** The guide state's copy under the names the page step writes (the channels shown and their programmes). */
internal fun EpgUiState.copy(
    allChannels: List<Channel> = this.allChannels,
    visibleChannels: List<Channel> = this.channels,
    baseProgramsByChannel: Map<Long, List<Program>> = this.programsByChannel,
    isRefreshing: Boolean = this.isRefreshing,
    preserveVisibleContent: Boolean = this.preserveVisibleContent,
    isPaginationLoading: Boolean = this.isPaginationLoading,
    nextRawChannelOffset: Int = this.nextRawChannelOffset,
    hasMoreChannels: Boolean = this.hasMoreChannels,
): EpgUiState = copy(
    allChannels = allChannels, channels = visibleChannels, programsByChannel = baseProgramsByChannel,
    isRefreshing = isRefreshing, preserveVisibleContent = preserveVisibleContent, isPaginationLoading = isPaginationLoading,
    nextRawChannelOffset = nextRawChannelOffset, hasMoreChannels = hasMoreChannels,
)
