/*
 * Filters provider catalog items (channels, movies, series) into staging rows, dropping any item
 * whose key is not positive or was already seen, and records the accepted items' categories in the
 * shared collector. A list stage call opens a staging session only when no session id is passed in
 * and at least one item is accepted, clearing the provider's old staging data first; it returns
 * the session id for the caller to pass back on the next batch. The stream variants buffer 500
 * items at a time and feed each full buffer to the list variants, carrying the session id and a
 * running count between flushes. The seenIds set and the category collector are mutated across
 * calls, so sharing them across calls extends deduplication and category collection over a whole
 * sync. The continuation-taking overloads run the same steps through
 * startCoroutineUninterceptedOrReturn, and the companion's batch functions keep their state in Ref
 * holders.
 */
package app.sync

import app.epg.mapper.toChannelEntity
import app.epg.mapper.toMovieEntity
import app.epg.mapper.toSeriesEntity
import com.bririro.data.local.entity.SeriesImportStageEntity
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The only field is the repository; all per-sync state (seen keys, categories, session id) travels
 * in the arguments and the returned snapshot.
 */
internal class CatalogStager(
    private val repository: CatalogRepository
) {
    /**
     * The key is streamId when positive, else id: streamId 7 with id 3 gives key 7; streamId 0
     * with id 42 gives key 42. A key seen earlier in this call, or in any earlier call that shared
     * seenIds, drops the item, and only kept items add categories.
     */
    suspend fun stageChannels(
        providerId: Long,
        items: List<Channel>,
        seenIds: MutableSet<Long>,
        categories: PlaybackCollector,
        sessionIdSeed: Long?
    ): StagedCatalogSnapshot {
        val entities = items.mapNotNull { channel ->
            val key = channel.streamId.takeIf { it > 0L } ?: channel.id
            // seenIds.add returns false for a key already present, so the first occurrence of a
            // key wins.
            if (key <= 0L || !seenIds.add(key)) return@mapNotNull null
            categories.upsertCategory(channel.categoryId, channel.categoryName, channel.isAdult)
            channel.toChannelEntity()
        }
        // With nothing accepted, no session is opened and nothing is inserted; the seed comes back
        // as is, possibly null. A batch made only of duplicates therefore never clears staging.
        if (entities.isEmpty()) {
            return StagedCatalogSnapshot(
                sessionId = sessionIdSeed,
                acceptedCount = entities.size,
                fallbackCategories = categories.categories().takeIf { it.isNotEmpty() }
            )
        }
        // Clearing comes before creating, and only when the seed is null. Later batches pass the
        // returned id and append to that session instead of wiping the earlier rows.
        val sessionId = sessionIdSeed ?: run {
            // No session yet: clear this provider's staging data and open a new session.
            repository.clearStaging(providerId)
            repository.createStagingSession()
        }
        repository.insertChannelStages(providerId, sessionId, entities)
        return StagedCatalogSnapshot(
            sessionId = sessionId,
            acceptedCount = entities.size,
            fallbackCategories = categories.categories().takeIf { it.isNotEmpty() }
        )
    }

    /**
     * Same key rule, dedup, empty case and session handling as stageChannels, with the rows going
     * to insertMovieStages.
     */
    suspend fun stageMovies(
        providerId: Long,
        items: List<Movie>,
        seenIds: MutableSet<Long>,
        categories: PlaybackCollector,
        sessionIdSeed: Long?
    ): StagedCatalogSnapshot {
        val entities = items.mapNotNull { movie ->
            val key = movie.streamId.takeIf { it > 0L } ?: movie.id
            if (key <= 0L || !seenIds.add(key)) return@mapNotNull null
            categories.upsertCategory(movie.categoryId, movie.categoryName, movie.isAdult)
            movie.toMovieEntity()
        }
        if (entities.isEmpty()) {
            return StagedCatalogSnapshot(
                sessionId = sessionIdSeed,
                acceptedCount = entities.size,
                fallbackCategories = categories.categories().takeIf { it.isNotEmpty() }
            )
        }
        val sessionId = sessionIdSeed ?: run {
            // No session yet: clear this provider's staging data and open a new session.
            repository.clearStaging(providerId)
            repository.createStagingSession()
        }
        repository.insertMovieStages(providerId, sessionId, entities)
        return StagedCatalogSnapshot(
            sessionId = sessionId,
            acceptedCount = entities.size,
            fallbackCategories = categories.categories().takeIf { it.isNotEmpty() }
        )
    }

    /**
     * The sequence is read lazily, 500 at a time. For 1,234 movies, flushes happen after the 500th
     * and the 1,000th item, plus a final one for the last 234. The first flush that accepts
     * anything opens the session, and later flushes reuse it.
     */
    suspend fun stageMovieStream(
        providerId: Long,
        items: Sequence<Movie>,
        seenIds: MutableSet<Long>,
        categories: PlaybackCollector,
        sessionIdSeed: Long?
    ): StagedCatalogSnapshot {
        var sessionId = sessionIdSeed
        var acceptedCount = 0
        val buffer = ArrayList<Movie>(500)
        suspend fun flush() {
            // Without this guard, a count that is an exact multiple of 500 would make the final
            // flush stage an empty list.
            if (buffer.isEmpty()) return
            val staged = stageMovies(providerId, buffer, seenIds, categories, sessionId)
            // Writing the id back is what keeps later flushes from clearing staging and opening a
            // second session.
            sessionId = staged.sessionId
            acceptedCount += staged.acceptedCount
            // stageMovies receives the buffer itself, so it can only be cleared after that call
            // returns.
            buffer.clear()
        }
        items.forEach { movie ->
            buffer += movie
            // The check runs after each append, so no flush ever holds more than 500 items.
            if (buffer.size >= 500) flush()
        }
        // Stages the remainder that did not fill a whole buffer.
        flush()
        return StagedCatalogSnapshot(
            sessionId = sessionId,
            acceptedCount = acceptedCount,
            fallbackCategories = categories.categories().takeIf { it.isNotEmpty() }
        )
    }

    /**
     * The key is seriesId when positive, else id. Each accepted entity becomes a
     * SeriesImportStageEntity carrying the session id and the repository's fingerprint of that
     * entity, and the rows are written through insertAll using the DAO's series insert.
     */
    suspend fun stageSeries(
        providerId: Long,
        items: List<Series>,
        seenIds: MutableSet<Long>,
        categories: PlaybackCollector,
        sessionIdSeed: Long?
    ): StagedCatalogSnapshot {
        val entities = items.mapNotNull { series ->
            val key = series.seriesId.takeIf { it > 0L } ?: series.id
            if (key <= 0L || !seenIds.add(key)) return@mapNotNull null
            categories.upsertCategory(series.categoryId, series.categoryName, series.isAdult)
            series.toSeriesEntity()
        }
        if (entities.isEmpty()) {
            return StagedCatalogSnapshot(
                sessionId = sessionIdSeed,
                acceptedCount = entities.size,
                fallbackCategories = categories.categories().takeIf { it.isNotEmpty() }
            )
        }
        val sessionId = sessionIdSeed ?: run {
            // No session yet: clear this provider's staging data and open a new session.
            repository.clearStaging(providerId)
            repository.createStagingSession()
        }
        repository.insertAll(
            entities
                .distinctBy { it.seriesId }
                .map { entity ->
                    SeriesImportStageEntity(
                        syncSessionId = sessionId,
                        providerId = providerId,
                        seriesId = entity.seriesId,
                        name = entity.name,
                        posterUrl = entity.posterUrl,
                        backdropUrl = entity.backdropUrl,
                        categoryId = entity.categoryId,
                        categoryName = entity.categoryName,
                        plot = entity.plot,
                        cast = entity.cast,
                        director = entity.director,
                        genre = entity.genre,
                        releaseDate = entity.releaseDate,
                        rating = entity.rating,
                        tmdbId = entity.tmdbId,
                        youtubeTrailer = entity.youtubeTrailer,
                        episodeRunTime = entity.episodeRunTime,
                        lastModified = entity.lastModified,
                        isAdult = entity.isAdult,
                        contentFingerprint = repository.fingerprint(entity)
                    )
                },
            repository.stagingDao::insertSeriesStages
        )
        return StagedCatalogSnapshot(
            sessionId = sessionId,
            acceptedCount = entities.size,
            fallbackCategories = categories.categories().takeIf { it.isNotEmpty() }
        )
    }

    /**
     * Same buffering and session threading as stageMovieStream, with each flush going through
     * stageSeries.
     */
    suspend fun stageSeriesStream(
        providerId: Long,
        items: Sequence<Series>,
        seenIds: MutableSet<Long>,
        categories: PlaybackCollector,
        sessionIdSeed: Long?
    ): StagedCatalogSnapshot {
        var sessionId = sessionIdSeed
        var acceptedCount = 0
        val buffer = ArrayList<Series>(500)
        suspend fun flush() {
            if (buffer.isEmpty()) return
            val staged = stageSeries(providerId, buffer, seenIds, categories, sessionId)
            sessionId = staged.sessionId
            acceptedCount += staged.acceptedCount
            buffer.clear()
        }
        items.forEach { series ->
            buffer += series
            if (buffer.size >= 500) flush()
        }
        flush()
        return StagedCatalogSnapshot(
            sessionId = sessionId,
            acceptedCount = acceptedCount,
            fallbackCategories = categories.categories().takeIf { it.isNotEmpty() }
        )
    }

    // The staging steps as SyncFunctionAdapter calls them: untyped lists and the caller's CategoryBuilder,
    // which collects the accepted items' categories.
    @Suppress("UNCHECKED_CAST")
    suspend fun stageChannels(providerId: Long, items: List<*>, seenIds: Set<*>, categories: CategoryBuilder, sessionIdSeed: Long?) =
        stageChannels(providerId, items as List<Channel>, seenIds as MutableSet<Long>, PlaybackCollector(categories), sessionIdSeed)

    /**
     * The casts are unchecked: a list with elements of another type fails only when an element is
     * read, and seenIds must really be a mutable set of Long. Each call wraps the CategoryBuilder
     * in a new PlaybackCollector.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun stageMovies(providerId: Long, items: List<*>, seenIds: Set<*>, categories: CategoryBuilder, sessionIdSeed: Long?) =
        stageMovies(providerId, items as List<Movie>, seenIds as MutableSet<Long>, PlaybackCollector(categories), sessionIdSeed)

    @Suppress("UNCHECKED_CAST")
    suspend fun stageMovieStream(providerId: Long, items: Sequence<Movie>, seenIds: Set<*>, categories: CategoryBuilder, sessionIdSeed: Long?) =
        stageMovieStream(providerId, items, seenIds as MutableSet<Long>, PlaybackCollector(categories), sessionIdSeed)

    @Suppress("UNCHECKED_CAST")
    suspend fun stageSeries(providerId: Long, items: List<*>, seenIds: Set<*>, categories: CategoryBuilder, sessionIdSeed: Long?) =
        stageSeries(providerId, items as List<Series>, seenIds as MutableSet<Long>, PlaybackCollector(categories), sessionIdSeed)

    @Suppress("UNCHECKED_CAST")
    suspend fun stageSeriesStream(providerId: Long, items: Sequence<Series>, seenIds: Set<*>, categories: CategoryBuilder, sessionIdSeed: Long?) =
        stageSeriesStream(providerId, items, seenIds as MutableSet<Long>, PlaybackCollector(categories), sessionIdSeed)

    /**
     * A movie sync's staging: [movies] of [provider] staged [batchSize] at a time (500 when not positive) in one
     * session; [onProgress] gets the count staged so far and [onBatch] each batch's number and count. [baseUrl]
     * and [cursor] name where the list came from and are kept by the resume frame only.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    suspend fun syncMovies(
        provider: com.bririro.domain.model.Provider,
        movies: List<*>,
        batchSize: Int,
        baseUrl: String?,
        cursor: String?,
        onProgress: ((Int) -> Unit)?,
        onBatch: ((Int, Int) -> Unit)?,
    ): StagedCatalogSnapshot {
        // A new collector and seen set are made for each call, so deduplication spans every batch
        // of this sync but not other syncs.
        val categories = PlaybackCollector(provider.id, com.bririro.domain.model.ContentType.MOVIE)
        val seen = HashSet<Long>()
        // The initial null session makes the first batch that accepts anything open a session, and
        // each later batch reuses it.
        var snapshot = StagedCatalogSnapshot(sessionId = null, acceptedCount = 0, fallbackCategories = null)
        var staged = 0
        (movies as List<Movie>).chunked(if (batchSize > 0) batchSize else 500).forEachIndexed { index, batch ->
            snapshot = stageMovies(provider.id, batch, seen, categories, snapshot.sessionId)
            staged += snapshot.acceptedCount
            onBatch?.invoke(index, snapshot.acceptedCount)
            onProgress?.invoke(staged)
        }
        // The last batch's snapshot holds only that batch's count, so the total replaces it. An
        // empty list returns the initial snapshot: a null session and zero.
        return snapshot.copy(acceptedCount = staged)
    }

    /** [syncMovies] in its compiled form (MovieSyncContinuation resumes through it). */
    @JvmName("syncMoviesFrom")
    @Suppress("UNCHECKED_CAST")
    fun syncMovies(
        provider: com.bririro.domain.model.Provider?,
        movies: List<*>?,
        batchSize: Int,
        baseUrl: String?,
        cursor: String?,
        onProgress: Function1<*, *>?,
        onBatch: Function2<*, *, *>?,
        continuation: kotlin.coroutines.Continuation<Any?>,
    ): Any? {
        // A null provider is replaced by a default Provider(), and a null list by an empty one.
        val step: suspend () -> Any? = {
            syncMovies(provider ?: com.bririro.domain.model.Provider(), movies.orEmpty(), batchSize, baseUrl, cursor,
                onProgress as ((Int) -> Unit)?, onBatch as ((Int, Int) -> Unit)?)
        }
        // Runs the step in the caller's thread. It returns the result, or COROUTINE_SUSPENDED with
        // the continuation resumed later.
        return step.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** [stageSeries] in its compiled form (FetchProviderContinuation resumes through it). */
    @JvmName("stageSeriesFrom")
    fun stageSeries(
        providerId: Long,
        items: List<Series>?,
        seenIds: MutableSet<Long>?,
        categories: PlaybackCollector?,
        sessionIdSeed: Long?,
        continuation: kotlin.coroutines.Continuation<Any?>,
    ): Any? {
        // Null arguments become a new empty set and a new SERIES collector for this provider, so
        // deduplication and categories then cover this call only.
        val step: suspend () -> Any? = {
            stageSeries(
                providerId, items.orEmpty(), seenIds ?: HashSet(),
                categories ?: PlaybackCollector(providerId, com.bririro.domain.model.ContentType.SERIES), sessionIdSeed,
            )
        }
        return step.startCoroutineUninterceptedOrReturn(continuation)
    }

    /**
     * These static entry points hold the caller's session id and count in Ref objects, so each
     * flush updates them in place.
     */
    companion object {
        /**
         * One batch flush of [stageMovieStream] in its compiled form (SuspendResumeState resumes through it): the
         * buffered movies are staged under the session that [sessionId] holds, which it then holds, and counted.
         */
        @JvmStatic
        fun stageMovieBatch(
            stager: CatalogStager?,
            buffer: ArrayList<Movie>?,
            providerId: Long,
            seenIds: MutableSet<Long>?,
            categories: PlaybackCollector?,
            sessionId: kotlin.jvm.internal.Ref.ObjectRef<Any?>?,
            acceptedCount: kotlin.jvm.internal.Ref.IntRef?,
            continuation: kotlin.coroutines.Continuation<Any?>,
        ): Any? {
            // stager, buffer and categories must be non-null or the !! throws. A null seenIds gets
            // a new set, so deduplication then covers this batch only.
            return flushBatch(buffer, sessionId, acceptedCount, continuation) { seed ->
                stager!!.stageMovies(providerId, buffer!!, seenIds ?: HashSet(), categories!!, seed)
            }
        }

        /** One batch flush of [stageSeriesStream] in its compiled form (GroupFetchContinuation resumes through it). */
        @JvmStatic
        fun stageSeriesBatch(
            stager: CatalogStager?,
            buffer: ArrayList<Series>?,
            providerId: Long,
            seenIds: MutableSet<Long>?,
            categories: PlaybackCollector?,
            sessionId: kotlin.jvm.internal.Ref.ObjectRef<Any?>?,
            acceptedCount: kotlin.jvm.internal.Ref.IntRef?,
            continuation: kotlin.coroutines.Continuation<Any?>,
        ): Any? {
            return flushBatch(buffer, sessionId, acceptedCount, continuation) { seed ->
                stager!!.stageSeries(providerId, buffer!!, seenIds ?: HashSet(), categories!!, seed)
            }
        }

        /** Stages [buffer] (when it holds items) under [sessionId]'s session, keeps the session and counts what was accepted. */
        private fun flushBatch(
            buffer: ArrayList<*>?,
            sessionId: kotlin.jvm.internal.Ref.ObjectRef<Any?>?,
            acceptedCount: kotlin.jvm.internal.Ref.IntRef?,
            continuation: kotlin.coroutines.Continuation<Any?>,
            stage: suspend (Long?) -> StagedCatalogSnapshot,
        ): Any? {
            val step: suspend () -> Any? = {
                if (!buffer.isNullOrEmpty()) {
                    // The held value must be a Long or null; null makes stageMovies or stageSeries
                    // open a new session.
                    val staged = stage(sessionId?.element as Long?)
                    // Storing the returned id lets the next flush reuse the session.
                    sessionId?.element = staged.sessionId
                    // A null counter simply skips the counting.
                    acceptedCount?.let { it.element += staged.acceptedCount }
                    // The buffer is cleared only after staging returns, because stage reads it.
                    buffer.clear()
                }
                Unit
            }
            // Returns Unit when the step finishes at once, or COROUTINE_SUSPENDED if staging
            // suspends.
            return step.startCoroutineUninterceptedOrReturn(continuation)
        }
    }
}
