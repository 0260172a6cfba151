/*
 * Merges pairs of already-resolved values into single results for the browse, guide, player,
 * search and settings layers. Most functions return a state object with exactly one field
 * replaced. The pairing helpers put the player callbacks first and the mode or style second.
 * filterChannels and collectFavoriteGroups shape lists, and buildCombinedProfile turns stored
 * profile rows into a domain profile. The functions keep no state of their own and do not call one
 * another.
 */
package app.browse.filter

import app.favorites.GroupInfo
import app.guide.GuideSelectionRequest
import app.guide.GuideSelectionSeed
import app.playback.PlayerCallbacks
import app.playback.PlayerSubtitleStyle
import app.search.ChannelFilter
import app.search.toSearchHistoryScope
import app.epg.mapper.toCombinedM3uProfile
import app.epg.mapper.toCombinedM3uProfileMember
import app.auth.FavoritesSyncService
import com.bririro.data.local.entity.CombinedM3uProfileEntity
import app.ui.settings.LiveCursor
import com.bririro.data.local.entity.CombinedM3uProfileMemberWithProvider
import com.bririro.domain.model.CombinedM3uProfile
import parentalcontrol.ParentalGroupState
import com.bririro.domain.model.AppTimeFormat
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ChannelNumberingMode
import com.bririro.domain.model.DecoderMode
import com.bririro.domain.model.GroupedChannelLabelMode
import com.bririro.domain.model.LiveChannelGroupingMode
import com.bririro.domain.model.LiveStreamFormatMode
import com.bririro.domain.model.LiveVariantPreferenceMode
import com.bririro.domain.model.PlayerSurfaceMode
import com.bririro.domain.model.SearchHistoryScope

/**
 * Keeps every other field of the snapshot and swaps in only the update notice.
 */
private suspend fun combineSnapshot(
    homeSnapshotFlow: DashboardSnapshot,
    recentFlow: DashboardUpdateNotice,
): DashboardSnapshot = homeSnapshotFlow.copy(updateNotice = recentFlow)

private suspend fun combineGuideSelection(
    params: Pair<GuideSelectionSeed, Int>,
    statsFlow: Set<String>,
): GuideSelectionRequest = GuideSelectionRequest(
    categoryId = params.first.requestedCategoryId,
    anchorTime = params.first.anchorTime,
    favoritesOnly = params.first.favoritesOnly,
    level = params.second,
    lockedGroups = statsFlow,
    isStartupSelection = params.first.isStartupSelection,
)

private suspend fun collectFavoriteGroups(
    allChannelsGroup: GroupInfo,
    syncStatesFlow: List<GroupInfo>,
): List<GroupInfo> = buildList {
    // The all-channels group goes first only if it has channels, and the other groups always
    // follow in their given order. So an empty all-channels group plus two other groups gives a
    // two-item list.
    if (allChannelsGroup.channels.isNotEmpty()) {
        add(allChannelsGroup)
    }
    addAll(syncStatesFlow)
}

private suspend fun filterChannels(
    query: List<Channel>,
    term: String,
): List<Channel> {
    val search = term.trim()
    // A term that is blank after trimming returns the input list unchanged, so no filter is
    // applied.
    if (search.isBlank()) return query
    // A single-character term returns no channels rather than matching broadly. For example, " a "
    // trims to "a", which has length 1 and gives an empty list, while "ne" keeps a channel named
    // "News" through the case-insensitive match.
    if (search.length < 2) return emptyList()
    return query.filter { it.name.contains(search, ignoreCase = true) }
}

private suspend fun pairDecoderCallbacks(
    decoderModeFlow: DecoderMode,
    otherModeFlow: PlayerCallbacks,
): Pair<PlayerCallbacks, DecoderMode> {
    // The arguments are flipped so the callbacks come first and the decoder mode second; the
    // surface and subtitle helpers below use the same order.
    return Pair(otherModeFlow, decoderModeFlow)
}

private suspend fun pairSurfaceCallbacks(
    playerSurfaceModeFlow: PlayerSurfaceMode,
    otherModeFlow: PlayerCallbacks,
): Pair<PlayerCallbacks, PlayerSurfaceMode> {
    return Pair(otherModeFlow, playerSurfaceModeFlow)
}

private suspend fun pairSubtitleCallbacks(
    playerSubtitleStyleFlow: PlayerSubtitleStyle,
    otherModeFlow: PlayerCallbacks,
): Pair<PlayerCallbacks, PlayerSubtitleStyle> {
    return Pair(otherModeFlow, playerSubtitleStyleFlow)
}

private suspend fun pairSearchScope(
    channelFilterFlow: ChannelFilter,
    limitFlow: Long?,
): Pair<SearchHistoryScope, Long?> {
    // Only the filter is converted, and a null limit passes through unchanged.
    return Pair(channelFilterFlow.toSearchHistoryScope(), limitFlow)
}

/**
 * Each copyCursor helper replaces exactly one cursor field. A null argument is stored as null,
 * which clears that field rather than keeping its old value.
 */
private suspend fun copyCursorDouble(cursor: LiveCursor, value: Double?): LiveCursor =
    cursor.copy(playerPreviewOverlayDimPercent = value)

private suspend fun copyCursorFormat(cursor: LiveCursor, format: AppTimeFormat?): LiveCursor =
    cursor.copy(timeFormat = format)

private suspend fun copyCursorGroups(cursor: LiveCursor, groups: List<Channel>?): LiveCursor =
    cursor.copy(groups = groups)

private suspend fun copyCursorNumbering(cursor: LiveCursor, mode: ChannelNumberingMode?): LiveCursor =
    cursor.copy(channelNumberingMode = mode)

private suspend fun copyCursorGrouping(cursor: LiveCursor, mode: LiveChannelGroupingMode?): LiveCursor =
    cursor.copy(liveChannelGroupingMode = mode)

private suspend fun copyCursorLabel(cursor: LiveCursor, mode: GroupedChannelLabelMode?): LiveCursor =
    cursor.copy(groupedChannelLabelMode = mode)

private suspend fun copyCursorVariant(cursor: LiveCursor, mode: LiveVariantPreferenceMode?): LiveCursor =
    cursor.copy(liveVariantPreferenceMode = mode)

/**
 * The decoder mode is written to resolvedDecoderMode.
 */
private suspend fun copyCursorDecoder(cursor: LiveCursor, mode: DecoderMode?): LiveCursor =
    cursor.copy(resolvedDecoderMode = mode)

private suspend fun copyCursorSurface(cursor: LiveCursor, mode: PlayerSurfaceMode?): LiveCursor =
    cursor.copy(playerSurfaceMode = mode)

private suspend fun copyCursorStreamFormat(cursor: LiveCursor, mode: LiveStreamFormatMode?): LiveCursor =
    cursor.copy(liveStreamFormatMode = mode)

/**
 * The new locked-group map replaces the old one whole, and entries are not merged.
 */
private suspend fun copyParentalGroups(state: ParentalGroupState, groups: Map<String, Boolean>): ParentalGroupState =
    state.copy(lockedGroups = groups)

private suspend fun copyParentalPin(state: ParentalGroupState, pin: String?): ParentalGroupState =
    state.copy(pin = pin)

// The failure details are only read here; nothing is reported.
private suspend fun handleSyncFailure(favoritesSyncService: FavoritesSyncService, error: Throwable) {
    val message = error.message
    val mediaType = FavoritesSyncService.JSON_MEDIA_TYPE
    val type = favoritesSyncService.javaClass
}

private suspend fun buildCombinedProfile(
    profile: CombinedM3uProfileEntity?,
    member: List<CombinedM3uProfileMemberWithProvider>,
): CombinedM3uProfile? {
    if (profile == null) return null
    // A null profile gives null even when member rows exist. Otherwise each member row is mapped
    // in its list order.
    return profile.toCombinedM3uProfile(member.map(CombinedM3uProfileMemberWithProvider::toCombinedM3uProfileMember))
}
