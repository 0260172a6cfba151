package app.player.coroutines

import app.settings.ContentSettingsRepository
import app.settings.liveTvChannelNumberingMode
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ChannelNumberingMode
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.LiveSourceRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.data.local.entity.ChannelPreferenceEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Program
import com.bririro.domain.repository.EpgRepository

/** The settings the player's lists follow (PlaybackSourceResolver): how live channels are numbered. */
class PlayerPreferenceFlows(private val settings: ContentSettingsRepository) {
    val channelListPreferences: Flow<ChannelNumberingMode> get() = settings.liveTvChannelNumberingMode

    /** The playback preferences (InitialDataLoader): the default playback speed the settings keep (player_playback_speed, FlowCollectWrapper's kind 13). */
    @Suppress("UNCHECKED_CAST")
    val playbackPreferences: Flow<Float>
        get() = (app.browse.filter.FlowCollectWrapper(settings.changes, 13) as Flow<Float>).distinctUntilChanged()

    /** The display preferences (InitialDataLoader): the seconds the channel banner stays (player_live_overlay_timeout_seconds, kind 21). */
    @Suppress("UNCHECKED_CAST")
    val displayPreferences: Flow<Int>
        get() = (app.browse.filter.FlowCollectWrapper(settings.changes, 21) as Flow<Int>).distinctUntilChanged()
}

/** A combined M3U profile's channels: its enabled members' providers, by priority, one after another. */
class PlayerCombinedChannels(
    private val liveSources: LiveSourceRepository,
    private val channels: ChannelRepository,
) {
    /** The ids of the profile's enabled member providers, lower priority first. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun memberProviderIds(profileId: Long): Flow<List<Long>> =
        liveSources.observeCombinedProfile(profileId).flatMapLatest { profile ->
            flowOf(profile?.members.orEmpty().filter { it.enabled }.sortedBy { it.priority }.map { it.providerId })
        }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getCombinedChannels(profileId: Long): Flow<List<Channel>> =
        memberProviderIds(profileId).flatMapLatest { providerIds ->
            if (providerIds.isEmpty()) flowOf(emptyList())
            else combine(providerIds.map { channels.getChannels(it) }) { lists -> lists.toList().flatten() }
        }
}

/** The guide's programmes of a channel (LoadChannelInfoJob): live channels have them, stored and kept up to date. */
class PlayerProgramSource(private val epg: EpgRepository) {
    fun observePrograms(channelId: Long, type: ContentType): Flow<List<Program>> =
        if (type == ContentType.LIVE) epg.observePrograms(channelId, emptyList()) else flowOf(emptyList())
}

/** A channel with its stored programmes and its saved preference (LoadChannelInfoJob's value: PlayerStateListener's case 17). */
data class PlayerChannelInfo(val channel: Channel?, val programs: List<Program>, val preference: ChannelPreferenceEntity?)

/**
 * LoadChannelInfoJob's step for a channel asked for by id (kind 1): the channel as it comes, with the
 * programmes and preference of [channelId], combined as [app.common.CombineTransform] does.
 */
class ChannelInfoTransform(
    private val kind: Int,
    private val channelId: Long,
    private val continuation: kotlin.coroutines.Continuation<*>?,
    private val viewModel: PlayerViewModel,
) : suspend (FlowCollector<Any?>, Channel?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, channel: Channel?) {
        collector.emitAll(
            combine(
                flowOf(channel),
                viewModel.programRepository.observePrograms(channelId, ContentType.LIVE),
                viewModel.settingsRepository.observeChannelPreference(channelId),
                app.common.CombineTransform(4, 2, null),
            )
        )
    }
}

/** ChannelListUpdater's step once the list's playing channel is published: the overlay follows it. */
fun PlayerViewModel.Companion.onCurrentChannelUpdated(viewModel: PlayerViewModel) = viewModel.refreshOverlayChannel()

/*
 * The settings state's per-provider channels and guide-matching summaries (ChannelListUpdater.preloadEpgSummary):
 * kept in its `services` by name, as what no settings row of this build shows.
 */
@Suppress("UNCHECKED_CAST")
val app.ui.settings.SettingsUiState.channelsByProvider: Map<Long, List<Channel>>
    get() = services["channelsByProvider"] as? Map<Long, List<Channel>> ?: emptyMap()

@Suppress("UNCHECKED_CAST")
val app.ui.settings.SettingsUiState.epgSummaryByProvider: Map<Long, com.bririro.domain.model.EpgResolutionSummary>
    get() = services["epgSummaryByProvider"] as? Map<Long, com.bririro.domain.model.EpgResolutionSummary> ?: emptyMap()

fun app.ui.settings.SettingsUiState.copy(
    channelsByProvider: Map<Long, List<Channel>>,
    epgSummaryByProvider: Map<Long, com.bririro.domain.model.EpgResolutionSummary>,
): app.ui.settings.SettingsUiState =
    copy(services = services + mapOf("channelsByProvider" to channelsByProvider, "epgSummaryByProvider" to epgSummaryByProvider))
