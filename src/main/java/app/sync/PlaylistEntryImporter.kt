/*
 * Handles one parsed playlist entry per call: it counts the entry, reports progress every 5000
 * entries and drops entries whose URL fails the scheme check. It then sends the rest to either the
 * movie batch or the live-channel batch. Movie routing happens only when the provider enables VOD
 * classification and the URL or group title looks like on-demand content. Counters, seen-id sets
 * and batches are mutable references shared with the caller, so state carries across calls. A
 * batch is flushed only once it reaches batchSize, so a smaller remainder stays in the list after
 * the last entry.
 */
package app.sync

import app.time.CategoryCache
import app.m3u.ParsedEntry
import app.classification.UrlSchemes.isAllowedUrl
import app.util.isAdult
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.MovieEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Provider
import java.util.Locale
import kotlin.jvm.internal.Ref

internal class PlaylistEntryImporter(
    private val processedCount: Ref.IntRef,
    private val nextReportThreshold: Ref.IntRef,
    private val importer: M3uImporter,
    private val provider: Provider,
    private val onProgress: (String) -> Unit,
    private val skippedCount: Ref.IntRef,
    private val movieImportEnabled: Boolean,
    private val categoryCache: CategoryCache,
    private val seenMovieIds: MutableSet<Long>?,
    private val movieCategoryResolver: CategoryResolver,
    private val movieBatch: MutableList<MovieEntity>,
    private val movieCount: Ref.IntRef,
    private val batchSize: Int,
    private val syncTimestamp: Long,
    private val liveImportEnabled: Boolean,
    private val seenLiveIds: MutableSet<Long>?,
    private val liveCategoryResolver: CategoryResolver,
    private val channelBatch: MutableList<ChannelEntity>,
    private val channelCount: Ref.IntRef
) {
    suspend operator fun invoke(entry: ParsedEntry) {
        processedCount.element += 1
        // Example: with the threshold at 5000, the 5000th entry triggers a report and moves the
        // threshold to 10000. The message uses the count including this entry.
        if (processedCount.element >= nextReportThreshold.element) {
            importer.progressReporter(
                provider.id,
                onProgress,
                "Imported ${processedCount.element} playlist entries..."
            )
            nextReportThreshold.element += 5000
        }
        // Rejected entries still count toward processedCount, because it was incremented before
        // this check.
        if (!isAllowedUrl(entry.url)) {
            skippedCount.element++
            return
        }

        // Blank logo and catch-up source strings become null, so the entities store an absent
        // value instead of an empty string.
        val logoUrl = entry.tvgLogo?.takeIf { it.isNotBlank() }
        val catchUpSource = entry.catchUpSource?.takeIf { it.isNotBlank() }
        var group = entry.groupTitle
        // Entries are treated as movies when the URL or group title looks like VOD content
        val inferredVod = if (provider.m3uVodClassificationEnabled) {
            val url = entry.url.lowercase(Locale.ROOT)
            val groupLower = group.lowercase(Locale.ROOT)
            // Matching is by substring on the lowercased values. A group such as "Movies HD" or
            // "VOD Drama" matches, and a URL ending in .mkv matches by extension alone.
            url.endsWith(".mp4") || url.endsWith(".mkv") || url.endsWith(".avi") ||
                url.contains("/movie/") || groupLower.contains("movie") ||
                groupLower.contains("vod") || groupLower.contains("film")
        } else {
            false
        }

        if (inferredVod) {
            // Entries that look like VOD are never demoted to live channels; when movie import is
            // off they are simply dropped.
            if (!movieImportEnabled) return
            // The fallback name is applied before id resolution, so resolveStreamId, the category
            // id and isAdult all see the same group.
            if (group.isBlank()) group = "Uncategorized"
            val streamId = importer.resolveStreamId(
                provider.id,
                ContentType.MOVIE,
                entry.tvgId,
                entry.url,
                entry.name,
                group,
                categoryCache
            )
            // A null seen set drops every movie. Otherwise add returns false for a stream id
            // already imported in this sync, and that duplicate is skipped.
            if (seenMovieIds != null && seenMovieIds.add(streamId)) {
                movieBatch.add(
                    MovieEntity(
                        categoryId = movieCategoryResolver.resolveId(group),
                        isAdult = isAdult(group),
                        providerId = provider.id,
                        rating = entry.rating?.toFloatOrNull() ?: 0f,
                        streamId = streamId,
                        name = entry.name,
                        posterUrl = logoUrl,
                        categoryName = group,
                        streamUrl = entry.url,
                        duration = entry.duration,
                        year = entry.year
                    )
                )
                movieCount.element++
                if (movieBatch.size >= batchSize) {
                    // The flush runs once the batch size reaches batchSize, passing the same sync
                    // timestamp as every other flush in this run.
                    importer.flushMovieBatch(provider.id, syncTimestamp, movieBatch)
                }
            }
            return
        }

        if (!liveImportEnabled) return
        if (group.isBlank()) group = "Uncategorized"
        val streamId = importer.resolveStreamId(
            provider.id,
            ContentType.LIVE,
            entry.tvgId,
            entry.url,
            entry.name,
            group,
            categoryCache
        )
        // Same dedup rule as for movies, but with a separate live id set, so a movie and a channel
        // may share one stream id.
        if (seenLiveIds == null || !seenLiveIds.add(streamId)) return
        // Catch-up support is set by any non-blank catch-up, catch-up-source or timeshift
        // attribute, even when catchUpDays falls back to 0. The EPG id falls back to tvg-name when
        // tvg-id is absent.
        channelBatch.add(
            ChannelEntity(
                categoryId = liveCategoryResolver.resolveId(group),
                isAdult = isAdult(group),
                streamId = streamId,
                name = entry.name,
                logoUrl = logoUrl,
                groupTitle = group,
                categoryName = group,
                streamUrl = entry.url,
                epgChannelId = entry.tvgId ?: entry.tvgName,
                number = entry.tvgChno ?: 0,
                catchUpSupported = !entry.catchUp.isNullOrBlank() ||
                    !entry.catchUpSource.isNullOrBlank() ||
                    !entry.timeshift.isNullOrBlank(),
                catchUpDays = entry.catchUpDays ?: 0,
                catchUpSource = catchUpSource,
                providerId = provider.id
            )
        )
        // The count is incremented before the size check, so it includes channels still waiting in
        // an unflushed batch.
        channelCount.element++
        if (channelBatch.size < batchSize) return
        importer.flushChannelBatch(provider.id, syncTimestamp, channelBatch)
    }
}
