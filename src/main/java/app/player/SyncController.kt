package app.player

import android.content.ComponentName
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.media.tv.TvContract
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.EpgRepository
import com.bririro.domain.repository.ProviderRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Publishes the active provider's live channels, with their guide's programmes, to the system's
 * TV provider as the channels of the app's TV input (BririRoTvInputService). [ChannelSyncer] runs
 * one pass; the rows it writes are what FeedSource tunes to.
 */
@Singleton
class SyncController @Inject constructor(
    @ApplicationContext internal val context: Context,
    internal val providerRepository: ProviderRepository,
    internal val channelRepository: ChannelRepository,
    internal val epgRepository: EpgRepository,
) {
    companion object {
        /** Shared by every pass, so two passes never write the same rows at once. */
        internal val mutex = Mutex()

        /** The TV input's service, named here so publishing needs no reference to the service class. */
        private const val INPUT_SERVICE_CLASS = "com.bririro.app.tvinput.BririRoTvInputService"

        /** How far ahead the published programmes reach. */
        private const val EPG_WINDOW_MS = 24 * 3_600_000L

        /** Stable key of a provider channel, stored as the row's internal provider id. */
        fun channelKey(channel: Channel): String =
            channel.providerId.toString() + ":" + (if (channel.streamId != 0L) channel.streamId else channel.id)
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The id the system gives the app's TV input. */
    val inputId: String
        get() = TvContract.buildInputId(ComponentName(context.packageName, INPUT_SERVICE_CLASS))

    /** One publishing pass; failures come back as a failed Result. */
    suspend fun syncChannels(): Result<Unit> = ChannelSyncer(this).sync()

    /** Publishes the channels; a failed pass throws. */
    suspend fun sync() {
        syncChannels().getOrThrow()
    }

    /** Runs one publishing pass. */
    suspend fun step() {
        syncChannels()
    }

    /** Republishes the channels in the background, after the provider's channels or guide changed. */
    fun refreshChannels() {
        scope.launch { syncChannels() }
    }

    /** Post-sync maintenance: the published channels follow the freshly synced playlists. */
    fun triggerPostSyncMaintenance() {
        refreshChannels()
    }

    /** Rows already published for this input, by channel key. */
    fun existingChannelIds(): Map<String, Long> {
        val ids = LinkedHashMap<String, Long>()
        context.contentResolver.query(
            TvContract.buildChannelsUriForInput(inputId),
            arrayOf(TvContract.Channels._ID, TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID),
            null,
            null,
            null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val key = cursor.getString(1) ?: continue
                ids[key] = cursor.getLong(0)
            }
        }
        return ids
    }

    /** The guide's programmes for each guide channel id of [channels], from now over the next day (the EPG repository's). */
    suspend fun fetchEpgMappings(providerId: Long, channels: List<Channel>): Map<String?, List<Program>> {
        val epgIds = channels.filter { it.providerId == providerId }.mapNotNull { it.epgChannelId?.takeIf(String::isNotBlank) }.distinct()
        if (epgIds.isEmpty()) return emptyMap()
        val now = System.currentTimeMillis()
        return epgRepository.getProgramsForEpgChannelIds(providerId, epgIds, now, now + EPG_WINDOW_MS)
            .mapValues { (_, programs) ->
                programs.filter { it.endTime > now && it.endTime > it.startTime }.distinctBy { it.startTime }.sortedBy { it.startTime }
            }
    }

    /** Writes the channel's row (new, or over [existingRowId]); returns its row id, or null if none was written. */
    fun syncChannel(resolver: ContentResolver, existingRowId: Long?, providerId: Long, channel: Channel): Long? {
        val values = ContentValues().apply {
            put(TvContract.Channels.COLUMN_INPUT_ID, inputId)
            put(TvContract.Channels.COLUMN_DISPLAY_NAME, channel.name)
            put(TvContract.Channels.COLUMN_DISPLAY_NUMBER, channel.number.toString())
            put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_OTHER)
            put(TvContract.Channels.COLUMN_SERVICE_TYPE, TvContract.Channels.SERVICE_TYPE_AUDIO_VIDEO)
            put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID, channelKey(channel))
            put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_FLAG1, channel.id)
            put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_FLAG2, providerId)
        }
        if (existingRowId != null) {
            resolver.update(TvContract.buildChannelUri(existingRowId), values, null, null)
            return existingRowId
        }
        return resolver.insert(TvContract.Channels.CONTENT_URI, values)?.let { ContentUris.parseId(it) }
    }

    /** Replaces the programmes published for the channel row with [mappings]. */
    fun updateEpgMappings(
        channelRowId: Long,
        mappings: List<Program>,
        providerId: Long,
        data: Channel,
        channelIds: Map<String, Long>,
    ) {
        val resolver = context.contentResolver
        resolver.delete(TvContract.buildProgramsUriForChannel(channelRowId), null, null)
        if (mappings.isEmpty()) return
        val rows = mappings.map { program ->
            ContentValues().apply {
                put(TvContract.Programs.COLUMN_CHANNEL_ID, channelRowId)
                put(TvContract.Programs.COLUMN_TITLE, program.title)
                put(TvContract.Programs.COLUMN_SHORT_DESCRIPTION, program.description)
                put(TvContract.Programs.COLUMN_START_TIME_UTC_MILLIS, program.startTime)
                put(TvContract.Programs.COLUMN_END_TIME_UTC_MILLIS, program.endTime)
                program.imageUrl?.let { put(TvContract.Programs.COLUMN_POSTER_ART_URI, it) }
            }
        }
        resolver.bulkInsert(TvContract.Programs.CONTENT_URI, rows.toTypedArray())
    }
}
