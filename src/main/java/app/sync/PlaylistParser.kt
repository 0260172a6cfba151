/*
 * Opens a provider playlist stream, decompresses it when any sign points to gzip, and hands it to
 * the importer's parser. The parser gets a header handler and a PlaylistEntryImporter built from
 * this object's shared state. Counters, batches and seen-id sets pass through unchanged, so
 * parsing updates the caller's objects directly. Both handlers are created fresh on each call,
 * while the state they touch persists. The stream is closed whether parsing finishes or throws.
 */
package app.sync

import app.time.CategoryCache
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.MovieEntity
import com.bririro.domain.model.Provider
import java.util.zip.GZIPInputStream
import kotlin.jvm.internal.Ref

internal class PlaylistParser(
    private val importer: M3uImporter,
    private val provider: Provider,
    private val onProgress: (String) -> Unit,
    private val headerItems: MutableList<String>,
    private val headerState: Ref.ObjectRef<String?>,
    private val processedCount: Ref.IntRef,
    private val nextReportThreshold: Ref.IntRef,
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
    suspend operator fun invoke(source: PlaylistSourceHolder) {
        importer.progressReporter(provider.id, onProgress, "Parsing Playlist...")
        // The 64 KiB buffered stream supports mark and reset, which the byte peek below relies on.
        val rawInput = source.inputStream.buffered(65536)
        // A read limit of 2 lets the two leading bytes be inspected and then rewound, so the
        // parser still sees the full input.
        rawInput.mark(2)
        val firstByte = rawInput.read()
        val secondByte = rawInput.read()
        rawInput.reset()
        // Gzip data starts with 0x1F 0x8B. read returns -1 at end of stream, so empty input never
        // matches this test.
        val isGzipByMagic = firstByte == 0x1F && secondByte == 0x8B
        val isGzipByHeader = source.contentEncoding?.contains("gzip", ignoreCase = true) == true
        val isGzipByName = source.url.lowercase().endsWith(".gz")
        // Any one of the three signals is enough. GZIPInputStream reads the gzip header when
        // constructed and throws if the bytes are not gzip.
        val input = if (isGzipByMagic || isGzipByHeader || isGzipByName) {
            GZIPInputStream(rawInput, 65536)
        } else {
            rawInput
        }

        // use closes the outermost stream, which closes the buffered and source streams it wraps.
        input.use { stream ->
            importer.parser.parse(
                stream,
                PlaylistHeaderHandler(headerItems, headerState)::invoke,
                PlaylistEntryImporter(
                    processedCount = processedCount,
                    nextReportThreshold = nextReportThreshold,
                    importer = importer,
                    provider = provider,
                    onProgress = onProgress,
                    skippedCount = skippedCount,
                    movieImportEnabled = movieImportEnabled,
                    categoryCache = categoryCache,
                    seenMovieIds = seenMovieIds,
                    movieCategoryResolver = movieCategoryResolver,
                    movieBatch = movieBatch,
                    movieCount = movieCount,
                    batchSize = batchSize,
                    syncTimestamp = syncTimestamp,
                    liveImportEnabled = liveImportEnabled,
                    seenLiveIds = seenLiveIds,
                    liveCategoryResolver = liveCategoryResolver,
                    channelBatch = channelBatch,
                    channelCount = channelCount
                )::invoke
            )
        }
    }
}
