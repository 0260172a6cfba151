package app.command

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.bririro.app.ui.screens.dashboard.ContinueWatchingItem
import com.bririro.domain.model.ContentType
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.usecase.ContinueWatchingScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The dashboard's continue-watching row: a provider's movies and episodes left part-way, the most
 * recently watched first, as the watch-next items are built (CallbackAdapter, WatchNextPublisher).
 */
class GetContinueWatching(
    private val context: Context,
    private val playbackHistoryRepository: PlaybackHistoryRepository,
) {
    /** [includeFinished] also lists titles watched to their end. */
    operator fun invoke(
        providerId: Long,
        limit: Int,
        scope: ContinueWatchingScope,
        includeFinished: Boolean,
    ): Flow<List<ContinueWatchingItem>> = items(providerId, limit, includeFinished) { true }

    /** The continue-watching items of [type] only (the given ProviderMoviesLoader's movies); [includeFinished] as [invoke]'s. */
    fun observeItems(providerId: Long, limit: Int, type: ContentType, includeFinished: Boolean): Flow<List<ContinueWatchingItem>> =
        items(providerId, limit, includeFinished) { it == type }

    private fun items(providerId: Long, limit: Int, includeFinished: Boolean, ofType: (ContentType) -> Boolean): Flow<List<ContinueWatchingItem>> =
        playbackHistoryRepository.observeHistory(providerId).map { history ->
        history
            .filter { it.contentType != ContentType.LIVE && ofType(it.contentType) && it.totalDurationMs > 0L && it.resumePositionMs > 0L }
            .filter { includeFinished || it.resumePositionMs < it.totalDurationMs }
            .sortedByDescending { it.lastWatchedAt }
            .take(limit)
            .map { entry ->
                ContinueWatchingItem(
                    id = "cw:${entry.contentType.name}:${entry.contentId}",
                    title = entry.title,
                    subtitle = context.getString(2131756078),
                    imageUrl = entry.posterUrl?.let { Uri.parse(it) },
                    intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                        ?.toUri(Intent.URI_INTENT_SCHEME).orEmpty(),
                    progress = (entry.resumePositionMs.coerceAtMost(entry.totalDurationMs) * 100 / entry.totalDurationMs).toInt(),
                    durationMs = entry.totalDurationMs,
                    positionMs = entry.resumePositionMs,
                    type = entry.contentType,
                )
            }
    }
}
