package app.library.browse

import com.bririro.data.local.entity.ChannelBrowseEntity
import com.bririro.domain.model.ChannelQualityOption
import com.bririro.domain.model.LiveChannelObservedQuality
import com.bririro.domain.model.LiveChannelVariant
import app.data.query.CategoryDao
import app.data.query.ChannelDao
import app.data.query.FavoriteDao
import app.epg.mapper.toChannel
import app.settings.PreferencesRepository
import app.settings.liveTvChannelNumberingMode
import app.settings.dataStore
import com.bririro.app.managers.ChannelStateStore
import com.bririro.data.remote.xtream.PlaybackUrlResolver
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ChannelNumberingMode
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Result
import com.bririro.domain.model.StreamInfo
import com.bririro.domain.model.StreamType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The live channels of each provider, numbered as the user chose (the provider's numbers, 1.. within
 * each category, or none) and, when locked content is to be hidden, without the channels of adult or
 * protected categories the user has not unlocked this session.
 */
open class ContentRepository2 internal constructor(
    internal val channelDao: ChannelDao,
    private val categoryDao: CategoryDao,
    private val favoriteDao: FavoriteDao,
    private val preferencesRepository: PreferencesRepository,
    private val parentalControlManager: ChannelStateStore,
    private val playbackUrlResolver: PlaybackUrlResolver,
) : com.bririro.domain.repository.ChannelRepository, ListSortOrder {
    /** Channels in their number order, then by name (EpgSourceCollector's lists); other items keep their order. */
    override val comparator: Comparator<Any> = Comparator { a, b ->
        if (a is com.bririro.domain.model.Channel && b is com.bririro.domain.model.Channel) {
            compareValuesBy(a, b, { it.number }, { it.name.lowercase() })
        } else {
            0
        }
    }
    /** The connections [providerId]'s account has open, as its last sign-in answered (0 until one did): the multiview observes them. */
    fun observeConnectionCount(providerId: Long): Flow<Int> =
        com.bririro.data.remote.xtream.XtreamActiveConnections.byProvider.map { it[providerId] ?: 0 }.distinctUntilChanged()

    override fun getChannels(providerId: Long): Flow<List<Channel>> = present(providerId, channelDao.getChannelsByProvider(providerId).map { list -> list.map { it.toChannel() } })

    override fun observeChannels(providerId: Long): Flow<List<Channel>> = getChannels(providerId)

    override fun getChannelsByCategory(providerId: Long, categoryId: Long): Flow<List<Channel>> =
        present(providerId, channelDao.getChannelsByCategory(providerId, categoryId).map { list -> list.map { it.toChannel() } })

    /** The first [pageSize] channels of a category; category -1000000: of all the provider's channels. */
    override fun getChannelsPage(pageSize: Int, providerId: Long, categoryId: Long): Flow<List<Channel>> =
        pageSource(providerId, categoryId).map { it.take(pageSize) }

    override fun getChannelCount(providerId: Long, categoryId: Long): Flow<Int> = pageSource(providerId, categoryId).map { it.size }

    private fun pageSource(providerId: Long, categoryId: Long): Flow<List<Channel>> =
        if (categoryId == -1000000L) getChannels(providerId) else getChannelsByCategory(providerId, categoryId)

    override fun observeChannelCount(providerId: Long): Flow<Int> = getChannels(providerId).map { it.size }

    override fun getChannelsByIds(channelIds: List<Long>): Flow<List<Channel>> = flow {
        emit(channelIds.mapNotNull { channelDao.getById(it)?.toChannel() })
    }

    override fun observeChannelsByIds(channelIds: List<Long>): Flow<List<Channel>> = getChannelsByIds(channelIds)

    override fun observeChannel(channelId: Long): Flow<Channel?> = flow { emit(getChannel(channelId)) }

    override suspend fun getChannel(channelId: Long): Channel? = channelDao.getById(channelId)?.toChannel()

    /** A channel by its row id, under the name the given resume frame (ChannelSyncContinuation) calls. */
    suspend fun loadChannel(channelId: Long): Channel? = getChannel(channelId)

    /** The provider's favourite channels (root list) in the favourites' order. */
    override fun observeFavoriteChannels(providerId: Long): Flow<List<Channel>> =
        combine(favoriteDao.observeFavorites(ContentType.LIVE.name, providerId), getChannels(providerId)) { favorites, channels ->
            val byId = channels.associateBy { it.id }
            favorites.filter { it.groupId == null }.mapNotNull { byId[it.contentId]?.copy(isFavorite = true) }
        }

    /** The channels with their favourite flags set (the multiview's category lists). */
    fun enrichChannels(channels: Flow<List<Channel>>, providerId: Long): Flow<List<Channel>> =
        combine(channels, favoriteDao.observeFavorites(ContentType.LIVE.name, providerId)) { list, favorites ->
            val favoriteIds = favorites.map { it.contentId }.toSet()
            list.map { it.copy(isFavorite = it.id in favoriteIds) }
        }

    /** [searchChannels] under the name the sports detail's broadcast search calls. */
    fun searchChannelsByName(query: String, providerId: Long): Flow<List<Channel>> = searchChannels(query, providerId)

    override fun searchChannels(query: String, providerId: Long): Flow<List<Channel>> =
        getChannels(providerId).map { list -> list.filter { it.name.contains(query.trim(), ignoreCase = true) } }

    /** The other channels of the channel's category. */
    override suspend fun getRelatedChannels(providerId: Long, channelId: Long, contentType: ContentType): List<Channel> {
        val categoryId = channelDao.getById(channelId)?.categoryId ?: return emptyList()
        return getChannelsByCategory(providerId, categoryId).first().filter { it.id != channelId }
    }

    override suspend fun getStreamInfo(channel: Channel): Result<StreamInfo> = try {
        if (channel.streamUrl.isBlank()) {
            Result.error("The channel has no stream.")
        } else {
            val url = playbackUrlResolver.resolveChannel(channel)
            val path = url.substringBefore('?').lowercase()
            val type = when {
                path.endsWith(".m3u8") -> StreamType.HLS
                path.endsWith(".mpd") -> StreamType.DASH
                path.endsWith(".ts") -> StreamType.MPEG_TS
                url.startsWith("rtsp:") -> StreamType.RTSP
                else -> StreamType.UNKNOWN
            }
            Result.success(StreamInfo(url = url, streamType = type, title = channel.name))
        }
    } catch (e: Exception) {
        Result.error(e.message ?: "Failed to resolve the stream", e)
    }

    override suspend fun incrementChannelErrorCount(channelId: Long): Result<Int> = try {
        channelDao.incrementErrorCount(channelId)
        Result.success(channelDao.getById(channelId)?.errorCount ?: 0)
    } catch (e: Exception) {
        Result.error(e.message ?: "Failed to count the error", e)
    }

    override suspend fun resetErrorCount(channelId: Long): Result<Unit> = try {
        channelDao.resetErrorCount(channelId)
        Result.success(Unit)
    } catch (e: Exception) {
        Result.error(e.message ?: "Failed to reset the error count", e)
    }

    /** Channels hold no movies. */
    override suspend fun loadMovie(movieId: Long): Movie? = null

    override suspend fun findMovieByStreamId(providerId: Long, streamId: Long): Movie? = null

    /**
     * The home's source filter (the given ChannelListFilter runs it first): above the lowest content
     * level no adult or protected channel; with [visibleSourceIds] set, only the channels of those providers.
     */
    fun filterChannels(channels: List<Channel>, parentalControlLevel: Int, visibleSourceIds: Set<Long>): List<Channel> =
        channels.filter { channel ->
            (parentalControlLevel <= 1 || (!channel.isAdult && !channel.isUserProtected)) &&
                (visibleSourceIds.isEmpty() || channel.providerId in visibleSourceIds)
        }

    /**
     * The presentation settings on a list: GROUPED shows one channel a logical group (the variant the
     * user preferred, else the first), RAW_VARIANTS every provider channel.
     */
    fun applySettings(channels: List<Channel>, settings: ChannelPresentationSettings, visibleSourceIds: Set<Long>): List<Channel> {
        if (settings.groupingMode == com.bririro.domain.model.LiveChannelGroupingMode.RAW_VARIANTS) return channels
        return channels.groupBy { it.logicalGroupId.ifBlank { "id:${it.id}" } }.map { (key, group) ->
            val preferredId = settings.preferredVariants[key]
            val shown = group.firstOrNull { it.id == preferredId } ?: group.first()
            shown.copy(selectedVariantId = shown.selectedVariantId ?: preferredId?.takeIf { id -> group.any { it.id == id } })
        }
    }

    /**
     * The logical channels of [channels] (the given LiveChannelGroupingFlow's grouping): one a logical group (a
     * blank group id stands alone), shown as the variant the user preferred, else the best ranked by the preference
     * mode, with every channel of the group as its variants.
     */
    fun groupChannels(channels: List<ChannelBrowseEntity>, settings: ChannelPresentationSettings): ArrayList<Channel> {
        val ranker = com.bririro.data.ranking.LiveVariantRanker()
        val grouped = ArrayList<Channel>()
        for ((key, group) in channels.groupBy { it.logicalGroupId.ifBlank { "id:${it.id}" } }) {
            val variants = group.map { LiveChannelVariant(it.id, it.streamUrl, it.name, it.errorCount) }
            val preferred = settings.preferredVariants[key]
            val best = variants.maxByOrNull { ranker.score(it, settings.preferenceMode) }?.rawChannelId
            val shown = group.firstOrNull { it.id == preferred } ?: group.first { it.id == best }
            grouped += toChannel(shown, settings.observedQualities[shown.id]).copy(variants = variants, selectedVariantId = shown.id)
        }
        return grouped
    }

    /** The settings store (the given ChannelPresentationLoader reads the parental level in force from it). */
    internal val settingsDataStore: PreferencesRepository get() = preferencesRepository

    /** The sources a provider's channel list shows (the given ChannelPresentationLoader's saved selections). */
    internal val selectionRepository = SourceSelections()

    /** The live presentation settings as the settings screen stores them (numbering, grouping, label, variant preference). */
    fun observePresentationSettings(): Flow<ChannelPresentationSettings> =
        (preferencesRepository as app.settings.ContentSettingsRepository).context.dataStore.data.map { prefs ->
            ChannelPresentationSettings(
                ChannelNumberingMode.fromStorage(prefs[app.settings.SettingsKeys.liveChannelNumberingMode] as String?) ?: ChannelNumberingMode.PROVIDER,
                com.bririro.domain.model.LiveChannelGroupingMode.fromStorage(prefs[app.settings.SettingsKeys.liveChannelGroupingMode] as String?)
                    ?: com.bririro.domain.model.LiveChannelGroupingMode.GROUPED,
                com.bririro.domain.model.GroupedChannelLabelMode.fromStorage(prefs[app.settings.SettingsKeys.groupedChannelLabelMode] as String?)
                    ?: com.bririro.domain.model.GroupedChannelLabelMode.CANONICAL,
                (prefs[app.settings.SettingsKeys.liveVariantPreferenceMode] as String?)
                    ?.let { name -> com.bririro.domain.model.LiveVariantPreferenceMode.entries.firstOrNull { it.name == name } }
                    ?: com.bririro.domain.model.LiveVariantPreferenceMode.entries.first(),
                emptyMap(),
                emptyMap(),
            )
        }

    /** A page's browse rows through the parental and source filter ([filterChannels] on rows, at [level]). */
    @JvmName("filterBrowseRows")
    fun filterChannels(rows: List<ChannelBrowseEntity>, level: com.bririro.domain.model.ParentalControlLevel, visibleSourceIds: Set<Long>): List<ChannelBrowseEntity> =
        applyCategoryFilter(this, rows, level.ordinal, visibleSourceIds)

    /** A page's browse rows as channels: GROUPED one a logical group ([groupChannels]), RAW_VARIANTS each row. */
    fun presentChannels(rows: List<ChannelBrowseEntity>, settings: ChannelPresentationSettings, visibleSourceIds: Set<Long>): List<Channel> =
        if (settings.groupingMode == com.bririro.domain.model.LiveChannelGroupingMode.RAW_VARIANTS) {
            rows.map { toChannel(it, settings.observedQualities[it.id]) }
        } else {
            groupChannels(rows, settings)
        }

    /** [applyNumbering] on a page that starts after [base] rows. */
    fun applyEffectiveNumbering(channels: List<Channel>, mode: ChannelNumberingMode, base: Int): List<Channel> =
        applyNumbering(channels, mode, base)

    /** The channel numbers as the user chose: the provider's, [base] + 1.. in list order, or none. */
    fun applyNumbering(channels: List<Channel>, mode: ChannelNumberingMode, base: Int): List<Channel> = when (mode) {
        ChannelNumberingMode.PROVIDER -> channels
        ChannelNumberingMode.HIDDEN -> channels.map { it.copy(number = 0) }
        ChannelNumberingMode.GROUP -> channels.mapIndexed { index, channel -> channel.copy(number = base + index + 1) }
    }

    /** A category's channels whose names hold [query], at most [limit] (the combined categories' search). */
    fun searchChannelsInCategory(providerId: Long, categoryId: Long, query: String, limit: Int): Flow<List<Channel>> =
        getChannelsByCategory(providerId, categoryId).map { list -> list.filter { it.name.contains(query.trim(), ignoreCase = true) }.take(limit) }

    /** The first [pageSize] channels of a category (the home's CategorySearchFlow with no query). */
    fun observePrograms(pageSize: Int, providerId: Long, categoryId: Long): Flow<List<Channel>> =
        getChannelsPage(pageSize, providerId, categoryId)

    /** A category's channels whose names hold [query], at most [limit] (the home's CategorySearchFlow). */
    fun searchPrograms(query: String, limit: Int, providerId: Long, categoryId: Long): Flow<List<Channel>> =
        searchChannelsInCategory(providerId, categoryId, query, limit)

    /** The provider's presentation settings (numbering, locked content) on [channels]. */
    fun applyProviderSettings(channels: Flow<List<Channel>>, providerId: Long): Flow<List<Channel>> = present(providerId, channels)

    private fun present(providerId: Long, channels: Flow<List<Channel>>): Flow<List<Channel>> =
        combine(
            channels,
            preferencesRepository.liveTvChannelNumberingMode,
            preferencesRepository.hideLockedContent,
            parentalControlManager.unlockedCategories(providerId),
        ) { list, numbering, hideLocked, unlocked ->
            val protectedIds = if (hideLocked == true) {
                categoryDao.getCategoriesNow(providerId, ContentType.LIVE).filter { it.isAdult || it.isUserProtected }.map { it.categoryId }.toSet() - unlocked
            } else emptySet()
            val visible = list.filter { channel ->
                hideLocked != true || ((channel.categoryId == null || channel.categoryId !in protectedIds) && !(channel.isAdult && channel.categoryId !in unlocked))
            }
            when (numbering) {
                ChannelNumberingMode.PROVIDER -> visible
                ChannelNumberingMode.HIDDEN -> visible.map { it.copy(number = 0) }
                ChannelNumberingMode.GROUP -> visible.groupBy { it.categoryId }.values.flatMap { group ->
                    group.mapIndexed { index, channel -> channel.copy(number = index + 1) }
                }
            }
        }

    companion object {
        /**
         * The home's source filter on browse rows (the given LiveChannelGroupingFlow's step, as [filterChannels]):
         * above the lowest content level no adult or protected channel; with [visibleSourceIds] set, only those providers'.
         */
        @JvmStatic
        fun applyCategoryFilter(
            repository: ContentRepository2,
            channels: List<ChannelBrowseEntity>,
            parentalControlLevel: Int,
            visibleSourceIds: Set<Long>,
        ): List<ChannelBrowseEntity> = channels.filter { channel ->
            (parentalControlLevel <= 1 || (!channel.isAdult && !channel.isUserProtected)) &&
                (visibleSourceIds.isEmpty() || channel.providerId in visibleSourceIds)
        }

        /** A browse row as a channel; a quality the player observed on it names its one quality option. */
        @JvmStatic
        fun toChannel(entity: ChannelBrowseEntity, quality: LiveChannelObservedQuality?): Channel {
            val channel = entity.toChannel()
            if (quality == null || quality.height <= 0) return channel
            return channel.copy(qualityOptions = listOf(ChannelQualityOption("${quality.height}p", channel.streamUrl)))
        }
    }
}

/** The graph's channel repository (ProviderFactory builds it under this name). */
class ChannelRepositoryImpl internal constructor(
    channelDao: ChannelDao,
    categoryDao: CategoryDao,
    favoriteDao: FavoriteDao,
    preferencesRepository: PreferencesRepository,
    parentalControlManager: ChannelStateStore,
    playbackUrlResolver: PlaybackUrlResolver,
) : ContentRepository2(channelDao, categoryDao, favoriteDao, preferencesRepository, parentalControlManager, playbackUrlResolver)

/** The channel repository under the name the given ChannelPresentationLoader extends. */
typealias ActivityAction = ContentRepository2

/**
 * The sources a provider's channel list shows: the provider's own channels (no other choice of sources is stored).
 */
class SourceSelections {
    fun observeSavedSelections(providerId: Long): Flow<Set<Long>> = kotlinx.coroutines.flow.flowOf(setOf(providerId))
}
