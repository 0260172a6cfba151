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
import kotlinx.coroutines.flow.flowOf

/** The settings the player's lists follow (PlaybackSourceResolver): how live channels are numbered. */
class PlayerPreferenceFlows(private val settings: ContentSettingsRepository) {
    val channelListPreferences: Flow<ChannelNumberingMode> get() = settings.liveTvChannelNumberingMode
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
