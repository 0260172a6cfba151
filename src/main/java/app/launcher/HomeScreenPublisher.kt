package app.launcher

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import app.library.browse.SeriesRepository
import com.bririro.domain.model.ContentType
import com.bririro.domain.repository.MovieRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.repository.ProviderRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Publishes the launcher's recommendations: one preview channel of this app on the home screen
 * whose programs are the active provider's recently watched movies and series.
 */
class HomeScreenPublisher(
    private val context: Context,
    private val providerRepository: ProviderRepository,
    private val playbackHistoryRepository: PlaybackHistoryRepository,
    private val movieRepository: MovieRepository,
    private val seriesRepository: SeriesRepository,
) {
    suspend fun refresh() {
        val provider = providerRepository.getActiveProvider().first() ?: return
        val recent = playbackHistoryRepository.getRecentlyWatched(MAX_PROGRAMS * 2, provider.id).first()
            .filter { it.contentType != ContentType.LIVE }
            .distinctBy { it.seriesId ?: it.contentId }
            .take(MAX_PROGRAMS)
        withContext(Dispatchers.IO) {
            val resolver = context.contentResolver
            val channelId = findOrCreateChannel() ?: return@withContext
            resolver.delete(TvContract.buildPreviewProgramsUriForChannel(channelId), null, null)
            for (entry in recent) {
                val values = ContentValues().apply {
                    put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId)
                    put(TvContract.PreviewPrograms.COLUMN_TYPE, if (entry.contentType == ContentType.MOVIE) TvContract.PreviewPrograms.TYPE_MOVIE else TvContract.PreviewPrograms.TYPE_TV_SERIES)
                    put(TvContract.PreviewPrograms.COLUMN_TITLE, entry.title)
                    entry.posterUrl?.let { put(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, it) }
                    put(TvContract.PreviewPrograms.COLUMN_INTERNAL_PROVIDER_ID, "${entry.providerId}:${entry.contentType.name}:${entry.contentId}")
                    launchIntentUri()?.let { put(TvContract.PreviewPrograms.COLUMN_INTENT_URI, it) }
                }
                resolver.insert(TvContract.PreviewPrograms.CONTENT_URI, values)
            }
        }
    }

    /** The app's preview channel: the one it published before, else a new one. */
    private fun findOrCreateChannel(): Long? {
        val resolver = context.contentResolver
        resolver.query(TvContract.Channels.CONTENT_URI, arrayOf(TvContract.Channels._ID, TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID), null, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                if (cursor.getString(1) == CHANNEL_KEY) return cursor.getLong(0)
            }
        }
        val values = ContentValues().apply {
            put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW)
            put(TvContract.Channels.COLUMN_DISPLAY_NAME, context.applicationInfo.loadLabel(context.packageManager).toString())
            put(TvContract.Channels.COLUMN_INTERNAL_PROVIDER_ID, CHANNEL_KEY)
            launchIntentUri()?.let { put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, it) }
        }
        val uri = resolver.insert(TvContract.Channels.CONTENT_URI, values) ?: return null
        val channelId = ContentUris.parseId(uri)
        TvContract.requestChannelBrowsable(context, channelId)
        return channelId
    }

    private fun launchIntentUri(): String? =
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.toUri(Intent.URI_INTENT_SCHEME)

    companion object {
        private const val MAX_PROGRAMS = 12
        private const val CHANNEL_KEY = "recommendations"
    }
}
