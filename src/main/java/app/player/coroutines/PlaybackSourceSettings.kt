package app.player.coroutines

import androidx.datastore.preferences.core.Preferences
import app.playback.ResizeMode
import app.settings.ContentSettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/*
 * The player settings the given PlaybackSourceLoader combines, under the names it reads them by.
 */

/** The player's stored settings as one snapshot (the settings store's data). */
val ContentSettingsRepository.playerSettings: Flow<Preferences> get() = changes

/** The stored picture scaling (video_scaling_mode) as a resize mode: fit until one is stored. */
val ContentSettingsRepository.playerAspectRatioMode: Flow<ResizeMode>
    get() = videoScalingMode.map { name -> ResizeMode.entries.firstOrNull { it.name == name } ?: ResizeMode.FIT }.distinctUntilChanged()

/** Whether local live rewind is on (player_timeshift_enabled: FlowCollectWrapper's kind 26). */
@Suppress("UNCHECKED_CAST")
val ContentSettingsRepository.playerTimeshiftEnabled: Flow<Boolean>
    get() = (app.browse.filter.FlowCollectWrapper(changes, 26) as Flow<Boolean>).distinctUntilChanged()

/** The player settings PlaybackSourceLoader builds a source from: the snapshot, the picture scaling and live rewind. */
data class PlaybackSourceTransform(
    val settings: Preferences,
    val aspectMode: ResizeMode,
    val timeshiftEnabled: Boolean,
)

/** PlaybackSourceLoader's collector: keeps the latest settings with the parental level they came with. */
object PlaybackSettingsCollector : FlowCollector<Pair<PlaybackSourceTransform, Int?>> {
    val latest = MutableStateFlow<Pair<PlaybackSourceTransform, Int?>?>(null)

    override suspend fun emit(value: Pair<PlaybackSourceTransform, Int?>) {
        latest.value = value
    }
}

/**
 * A combined category's channels (CategoryMapCollector): each bound provider category's channels, one binding after
 * another, as they change. [profileId] is the combined profile the category belongs to.
 */
@Suppress("UNUSED_PARAMETER")
fun com.bririro.domain.repository.LiveSourceRepository.categoryChannelsFlow(
    profileId: Long,
    category: com.bririro.domain.model.CombinedCategory,
    filter: Any?,
): Flow<List<com.bririro.domain.model.Channel>> {
    val channels = (this as app.library.browse.LiveSourceRepositoryImpl).channelRepository
    if (category.bindings.isEmpty()) return kotlinx.coroutines.flow.flowOf(emptyList())
    return kotlinx.coroutines.flow.combine(category.bindings.map { channels.getChannelsByCategory(it.providerId, it.categoryId) }) { lists ->
        lists.toList().flatten()
    }
}
