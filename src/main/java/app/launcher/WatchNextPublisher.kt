package app.launcher

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.media.tv.TvContract
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.repository.PlaybackHistoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Keeps the launcher's "Continue watching" row (the system Watch Next programs) in step with the
 * movies and episodes that were left part-way: this app's rows are replaced by the most recent
 * unfinished entries of the playback history.
 */
class WatchNextPublisher(
    private val context: Context,
    private val playbackHistoryRepository: PlaybackHistoryRepository,
) {
    suspend fun sync() {
        val entries = playbackHistoryRepository.observeHistory(null).first()
            .filter { it.contentType != ContentType.LIVE && it.totalDurationMs > 0L && it.resumePositionMs in 1 until it.totalDurationMs }
            .sortedByDescending { it.lastWatchedAt }
            .take(MAX_ENTRIES)
        withContext(Dispatchers.IO) {
            val resolver = context.contentResolver
            // An app can only delete its own rows, so this clears what the last sync published.
            resolver.delete(TvContract.WatchNextPrograms.CONTENT_URI, null, null)
            for (entry in entries) {
                resolver.insert(TvContract.WatchNextPrograms.CONTENT_URI, valuesOf(entry))
            }
        }
    }

    private fun valuesOf(entry: PlaybackHistory): ContentValues = ContentValues().apply {
        val episode = entry.seriesId != null || entry.episodeNumber != null
        put(TvContract.WatchNextPrograms.COLUMN_TYPE, if (episode) TvContract.WatchNextPrograms.TYPE_TV_EPISODE else TvContract.WatchNextPrograms.TYPE_MOVIE)
        put(TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE, TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_CONTINUE)
        put(TvContract.WatchNextPrograms.COLUMN_TITLE, entry.title)
        entry.posterUrl?.let { put(TvContract.WatchNextPrograms.COLUMN_POSTER_ART_URI, it) }
        entry.seasonNumber?.let { put(TvContract.WatchNextPrograms.COLUMN_SEASON_DISPLAY_NUMBER, it.toString()) }
        entry.episodeNumber?.let { put(TvContract.WatchNextPrograms.COLUMN_EPISODE_DISPLAY_NUMBER, it.toString()) }
        put(TvContract.WatchNextPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS, entry.resumePositionMs.toInt())
        put(TvContract.WatchNextPrograms.COLUMN_DURATION_MILLIS, entry.totalDurationMs.toInt())
        put(TvContract.WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS, entry.lastWatchedAt)
        put(TvContract.WatchNextPrograms.COLUMN_INTERNAL_PROVIDER_ID, "${entry.providerId}:${entry.contentType.name}:${entry.contentId}")
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            put(TvContract.WatchNextPrograms.COLUMN_INTENT_URI, it.toUri(Intent.URI_INTENT_SCHEME))
        }
    }

    private companion object {
        const val MAX_ENTRIES = 20
    }
}
