/*
 * Maps an integer kind code to one fixed SQL statement over movies, series, playback history,
 * favorites, providers and related tables, runs it on a given SQLiteConnection, and returns the
 * decoded result as Any?. invoke dispatches with a single when expression, and each branch
 * prepares its statement inside use so that the statement is closed afterwards. Each branch binds
 * providerId then categoryId as the first two parameters, steps, and turns the rows into an
 * entity, a list, an Int count, null or Unit. The two browse statements also bind a fixed row
 * limit as a third parameter, and the series browse mapping sits in a private helper that invoke
 * calls for kind 14. Nothing is kept between calls except the three constructor values.
 */
package app.data.query

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.bririro.data.local.entity.MovieBrowseEntity
import com.bririro.data.local.entity.PlaybackHistoryEntity
import com.bririro.data.local.entity.SeriesBrowseEntity
import com.bririro.data.local.entity.SeriesCategoryHydrationEntity
import com.bririro.data.local.entity.SeriesEntity
import storage.sqlite.ContentTypeConverter

/**
 * Runs one of several catalog statements, picked by [kind]; [providerId] and [categoryId]
 * are bound to the statement's first and second parameters.
 */
class CatalogQuery(
    private val kind: Int,
    private val providerId: Long,
    private val categoryId: Long,
) : (SQLiteConnection) -> Any? {
    /**
     * The caller has to cast the result to the type of the chosen branch. Kind 0 gives
     * List<MovieBrowseEntity> and 14 gives List<SeriesBrowseEntity>. Kind 12 gives a list of
     * RemoteIdRef. Kinds 6 and 7 give a nullable PlaybackHistoryEntity, 10 a nullable
     * SeriesCategoryHydrationEntity and 13 a nullable SeriesEntity. Kinds 8, 9 and 11 give Unit,
     * and every other kind gives an Int count. Any kind not listed, including negatives, falls to
     * the series favorites count.
     */
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        // The inner SELECT * does the filtering, the name ordering and the limit, while the outer
        // query fixes the column order. The positional indexes 0 to 19 read below must therefore
        // follow that column list exactly: adding or reordering a column shifts every later index.
        0 -> connection.prepare(
            """SELECT `id`, `stream_id`, `name`, `poster_url`, `category_id`, `category_name`, `stream_url`, `container_extension`, `genre`, `release_date`, `duration_seconds`, `rating`, `year`, `tmdb_id`, `provider_id`, `watch_progress`, `last_watched_at`, `is_adult`, `is_user_protected`, `added_at` FROM (SELECT * FROM movies WHERE provider_id = ? AND category_id = ? ORDER BY name ASC LIMIT ?)""",
        ).use { statement ->
            var _argIndex = 1
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            _argIndex = 3
            // The third parameter is the LIMIT, fixed at 18, so at most the first 18 movies by
            // ascending name come back. A category with fewer movies, or none, gives a shorter or
            // empty list rather than null.
            statement.bindLong(_argIndex, 18L)
            buildList {
                // step() advances one row per call and returns false after the last row, which
                // ends the loop. Each row becomes one entity, appended in query order.
                while (statement.step()) {
                    // Nullable columns are checked with isNull before they are read, and the rest
                    // are read directly. Duration is narrowed from Long to Int and rating from
                    // Double to Float. Both flags are true for any non-zero stored value, so a
                    // stored 2 reads as true.
                    val _item: MovieBrowseEntity =
                        MovieBrowseEntity(
                            id = statement.getLong(0),
                            streamId = statement.getLong(1),
                            name = statement.getText(2),
                            posterUrl = if (statement.isNull(3)) null else statement.getText(3),
                            categoryId = if (statement.isNull(4)) null else statement.getLong(4),
                            categoryName = if (statement.isNull(5)) null else statement.getText(5),
                            streamUrl = statement.getText(6),
                            containerExtension = if (statement.isNull(7)) null else statement.getText(7),
                            genre =
                                if (statement.isNull(8)) {
                                    null
                                } else {
                                    statement.getText(8)
                                },
                            releaseDate =
                                if (statement.isNull(9)) {
                                    null
                                } else {
                                    statement.getText(9)
                                },
                            durationSeconds = statement.getLong(10).toInt(),
                            rating = statement.getDouble(11).toFloat(),
                            year =
                                if (statement.isNull(12)) {
                                    null
                                } else {
                                    statement.getText(12)
                                },
                            tmdbId = if (statement.isNull(13)) null else statement.getLong(13),
                            providerId = statement.getLong(14),
                            watchProgress = statement.getLong(15),
                            lastWatchedAt = statement.getLong(16),
                            isAdult = statement.getLong(17).toInt() != 0,
                            isUserProtected = statement.getLong(18).toInt() != 0,
                            addedAt = statement.getLong(19),
                        )
                    add(_item)
                }
            }
        }
        // Counts every movie in the provider and category, without the 18-row limit of kind 0, so
        // the result can exceed 18.
        1 -> connection.prepare("SELECT COUNT(*) FROM movies WHERE provider_id = ? AND category_id = ?").use { statement ->
            var _argIndex = 1
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            // COUNT(*) yields exactly one row even when nothing matches, so step() is true and an
            // empty category gives 0. The else 0 is reached only if no row comes back, and the
            // Long count is narrowed to Int.
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
        // Counts movies in progress. A movie qualifies if it has at least one 'MOVIE' history row
        // from the same provider whose resume position is positive and whose length is either
        // unknown (total_duration_ms at or below 0) or not yet reached to 95 percent. For a 100000
        // ms film the cutoff is CAST(95000.0 AS INTEGER) = 95000, so a resume of 94999 counts and
        // 95000 does not.
        2 -> connection.prepare(
            """
        SELECT COUNT(*)
        FROM movies
        WHERE provider_id = ?
          AND category_id = ?
          AND EXISTS (
              SELECT 1 FROM playback_history
              WHERE playback_history.provider_id = movies.provider_id
                AND playback_history.content_type = 'MOVIE'
                AND playback_history.content_id = movies.id
                AND playback_history.resume_position_ms > 0
                AND (
                    playback_history.total_duration_ms <= 0
                    OR playback_history.resume_position_ms < CAST(playback_history.total_duration_ms * 0.95 AS INTEGER)
                )
          )
        """,
        ).use { statement ->
            var _argIndex = 1
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            // EXISTS makes each movie count once, however many matching history rows it has.
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
        // Counts movies with no history row at a positive resume position, so a movie whose only
        // history rows sit at 0 still counts here. There is no 95 percent test as in kind 2, so a
        // movie resumed at or past 95 percent is counted by neither kind 2 nor kind 3.
        3 -> connection.prepare(
            """
        SELECT COUNT(*)
        FROM movies
        WHERE movies.provider_id = ?
          AND movies.category_id = ?
          AND NOT EXISTS (
              SELECT 1 FROM playback_history
              WHERE playback_history.provider_id = movies.provider_id
                AND playback_history.content_type = 'MOVIE'
                AND playback_history.content_id = movies.id
                AND playback_history.resume_position_ms > 0
          )
        """,
        ).use { statement ->
            var _argIndex = 1
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
        // Counts movies that have a favorites row from the same provider with group_id NULL.
        // Favorites rows that carry a group id do not make a movie count.
        4 -> connection.prepare(
            """
        SELECT COUNT(*)
        FROM movies
        WHERE provider_id = ?
          AND category_id = ?
          AND EXISTS (
              SELECT 1 FROM favorites
              WHERE favorites.content_type = 'MOVIE'
                                AND favorites.provider_id = movies.provider_id
                AND favorites.group_id IS NULL
                AND favorites.content_id = movies.id
          )
        """,
        ).use { statement ->
            var _argIndex = 1
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
        // Only ratings strictly above 0 count, so a movie stored with rating 0 is left out.
        5 -> connection.prepare(
            "SELECT COUNT(*) FROM movies WHERE provider_id = ? AND category_id = ? AND rating > 0",
        ).use { statement ->
            var _argIndex = 1
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
        // Finds the newest playback row for the same film across providers. The movie picked by
        // the two bound values must have a tmdb_id, and a tmdb_identity row of type 'MOVIE' must
        // exist for that id. Every movie sharing the tmdb_id is then a candidate, and the history
        // row must match that candidate's provider and id. For example, if movie 10 and another
        // provider's movie 77 both carry tmdb_id 550, and their history rows have last_watched_at
        // 1000 and 2000, the row for movie 77 is returned.
        6 -> connection.prepare(
            """
        SELECT ph.* FROM playback_history ph
        JOIN movies current_movie
          ON current_movie.id = ?
         AND current_movie.provider_id = ?
        JOIN tmdb_identity identity
          ON identity.tmdb_id = current_movie.tmdb_id
         AND identity.content_type = 'MOVIE'
        JOIN movies candidate_movie
          ON candidate_movie.tmdb_id = identity.tmdb_id
        WHERE current_movie.tmdb_id IS NOT NULL
          AND ph.content_type = 'MOVIE'
          AND ph.provider_id = candidate_movie.provider_id
          AND ph.content_id = candidate_movie.id
        ORDER BY ph.last_watched_at DESC
        LIMIT 1
        """,
        ).use { statement ->
            var _argIndex = 1
            // Following the placeholder order in the SQL, the first bound value, providerId, fills
            // current_movie.id, and the second, categoryId, fills current_movie.provider_id.
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            // SELECT ph.* returns columns in table order, so each one is found by name.
            // getColumnIndexOrThrow throws if a named column is missing from the result, before
            // any row is read.
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfContentId = getColumnIndexOrThrow(statement, "content_id")
            val _columnIndexOfContentType = getColumnIndexOrThrow(statement, "content_type")
            val _columnIndexOfProviderId = getColumnIndexOrThrow(statement, "provider_id")
            val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
            val _columnIndexOfPosterUrl = getColumnIndexOrThrow(statement, "poster_url")
            val _columnIndexOfStreamUrl = getColumnIndexOrThrow(statement, "stream_url")
            val _columnIndexOfResumePositionMs = getColumnIndexOrThrow(statement, "resume_position_ms")
            val _columnIndexOfTotalDurationMs = getColumnIndexOrThrow(statement, "total_duration_ms")
            val _columnIndexOfLastWatchedAt = getColumnIndexOrThrow(statement, "last_watched_at")
            val _columnIndexOfWatchCount = getColumnIndexOrThrow(statement, "watch_count")
            val _columnIndexOfWatchedStatus = getColumnIndexOrThrow(statement, "watched_status")
            val _columnIndexOfSeriesId = getColumnIndexOrThrow(statement, "series_id")
            val _columnIndexOfSeasonNumber = getColumnIndexOrThrow(statement, "season_number")
            val _columnIndexOfEpisodeNumber = getColumnIndexOrThrow(statement, "episode_number")
            // LIMIT 1 means one step is enough. If any join finds nothing, for example a NULL
            // tmdb_id or no identity row, the result is empty and the branch returns null.
            if (statement.step()) {
                // content_type must decode to a non-null value. If the column is NULL or
                // ContentTypeConverter yields null, error() throws IllegalStateException instead
                // of returning an entity. title, stream_url and watched_status are read without a
                // null check.
                PlaybackHistoryEntity(
                    id = statement.getLong(_columnIndexOfId),
                    contentId = statement.getLong(_columnIndexOfContentId),
                    contentType =
                        ContentTypeConverter.toContentType(
                            if (statement.isNull(_columnIndexOfContentType)) {
                                null
                            } else {
                                statement.getText(_columnIndexOfContentType)
                            },
                        ) ?: error("Expected NON-NULL 'com.bririro.domain.model.ContentType', but it was NULL."),
                    providerId = statement.getLong(_columnIndexOfProviderId),
                    title = statement.getText(_columnIndexOfTitle),
                    posterUrl =
                        if (statement.isNull(_columnIndexOfPosterUrl)) {
                            null
                        } else {
                            statement.getText(_columnIndexOfPosterUrl)
                        },
                    streamUrl = statement.getText(_columnIndexOfStreamUrl),
                    resumePositionMs = statement.getLong(_columnIndexOfResumePositionMs),
                    totalDurationMs = statement.getLong(_columnIndexOfTotalDurationMs),
                    lastWatchedAt = statement.getLong(_columnIndexOfLastWatchedAt),
                    watchCount = statement.getLong(_columnIndexOfWatchCount).toInt(),
                    watchedStatus =
                        statement.getText(
                            _columnIndexOfWatchedStatus,
                        ),
                    seriesId = if (statement.isNull(_columnIndexOfSeriesId)) null else statement.getLong(_columnIndexOfSeriesId),
                    seasonNumber = if (statement.isNull(_columnIndexOfSeasonNumber)) null else statement.getLong(_columnIndexOfSeasonNumber).toInt(),
                    episodeNumber = if (statement.isNull(_columnIndexOfEpisodeNumber)) null else statement.getLong(_columnIndexOfEpisodeNumber).toInt(),
                )
            } else {
                null
            }
        }
        // Series form of the kind 6 lookup. A history row matches in one of two ways: as a
        // whole-series entry whose content_id is a candidate series id, or as an episode entry
        // whose series_id column points at a candidate. In both cases it must come from that
        // candidate's provider, and the newest by last_watched_at wins.
        7 -> connection.prepare(
            """
        SELECT ph.* FROM playback_history ph
        JOIN series current_series
          ON current_series.id = ?
         AND current_series.provider_id = ?
        JOIN tmdb_identity identity
          ON identity.tmdb_id = current_series.tmdb_id
         AND identity.content_type = 'SERIES'
        JOIN series candidate_series
          ON candidate_series.tmdb_id = identity.tmdb_id
        WHERE current_series.tmdb_id IS NOT NULL
          AND (
              (ph.content_type = 'SERIES' AND ph.content_id = candidate_series.id)
              OR (
                  ph.content_type = 'SERIES_EPISODE'
                  AND ph.series_id = candidate_series.id
              )
          )
          AND ph.provider_id = candidate_series.provider_id
        ORDER BY ph.last_watched_at DESC
        LIMIT 1
        """,
        ).use { statement ->
            var _argIndex = 1
            // As in kind 6, providerId fills current_series.id and categoryId fills
            // current_series.provider_id.
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            // The column lookup and entity mapping here are the same as in kind 6, so a change to
            // the playback_history columns has to be made in both branches.
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfContentId = getColumnIndexOrThrow(statement, "content_id")
            val _columnIndexOfContentType = getColumnIndexOrThrow(statement, "content_type")
            val _columnIndexOfProviderId = getColumnIndexOrThrow(statement, "provider_id")
            val _columnIndexOfTitle = getColumnIndexOrThrow(statement, "title")
            val _columnIndexOfPosterUrl = getColumnIndexOrThrow(statement, "poster_url")
            val _columnIndexOfStreamUrl = getColumnIndexOrThrow(statement, "stream_url")
            val _columnIndexOfResumePositionMs = getColumnIndexOrThrow(statement, "resume_position_ms")
            val _columnIndexOfTotalDurationMs = getColumnIndexOrThrow(statement, "total_duration_ms")
            val _columnIndexOfLastWatchedAt = getColumnIndexOrThrow(statement, "last_watched_at")
            val _columnIndexOfWatchCount = getColumnIndexOrThrow(statement, "watch_count")
            val _columnIndexOfWatchedStatus = getColumnIndexOrThrow(statement, "watched_status")
            val _columnIndexOfSeriesId = getColumnIndexOrThrow(statement, "series_id")
            val _columnIndexOfSeasonNumber = getColumnIndexOrThrow(statement, "season_number")
            val _columnIndexOfEpisodeNumber = getColumnIndexOrThrow(statement, "episode_number")
            if (statement.step()) {
                PlaybackHistoryEntity(
                    id = statement.getLong(_columnIndexOfId),
                    contentId = statement.getLong(_columnIndexOfContentId),
                    contentType =
                        ContentTypeConverter.toContentType(
                            if (statement.isNull(_columnIndexOfContentType)) {
                                null
                            } else {
                                statement.getText(_columnIndexOfContentType)
                            },
                        ) ?: error("Expected NON-NULL 'com.bririro.domain.model.ContentType', but it was NULL."),
                    providerId = statement.getLong(_columnIndexOfProviderId),
                    title = statement.getText(_columnIndexOfTitle),
                    posterUrl =
                        if (statement.isNull(_columnIndexOfPosterUrl)) {
                            null
                        } else {
                            statement.getText(_columnIndexOfPosterUrl)
                        },
                    streamUrl = statement.getText(_columnIndexOfStreamUrl),
                    resumePositionMs = statement.getLong(_columnIndexOfResumePositionMs),
                    totalDurationMs = statement.getLong(_columnIndexOfTotalDurationMs),
                    lastWatchedAt = statement.getLong(_columnIndexOfLastWatchedAt),
                    watchCount = statement.getLong(_columnIndexOfWatchCount).toInt(),
                    watchedStatus =
                        statement.getText(
                            _columnIndexOfWatchedStatus,
                        ),
                    seriesId = if (statement.isNull(_columnIndexOfSeriesId)) null else statement.getLong(_columnIndexOfSeriesId),
                    seasonNumber = if (statement.isNull(_columnIndexOfSeasonNumber)) null else statement.getLong(_columnIndexOfSeasonNumber).toInt(),
                    episodeNumber = if (statement.isNull(_columnIndexOfEpisodeNumber)) null else statement.getLong(_columnIndexOfEpisodeNumber).toInt(),
                )
            } else {
                null
            }
        }
        // Writes the first bound value, providerId, into last_synced_at of the provider row whose
        // id equals the second value, categoryId. One step() runs the update. Its Boolean result
        // is ignored and the branch returns Unit, so the caller cannot tell whether any row
        // matched.
        8 -> connection.prepare("UPDATE providers SET last_synced_at = ? WHERE id = ?").use { statement ->
            var _argIndex = 1
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            statement.step()
            Unit
        }
        // Deletes the row whose provider_id is providerId and whose epg_source_id is categoryId.
        // Deleting a pair that does not exist raises nothing and still returns Unit.
        9 -> connection.prepare(
            "DELETE FROM provider_epg_sources WHERE provider_id = ? AND epg_source_id = ?",
        ).use { statement ->
            var _argIndex = 1
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            statement.step()
            Unit
        }
        // Returns the hydration record for one provider and category, or null when none exists. If
        // more than one row came back, only the first would be mapped.
        10 -> connection.prepare(
            "SELECT * FROM series_category_hydration WHERE provider_id = ? AND category_id = ?",
        ).use { statement ->
            var _argIndex = 1
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            val _columnIndexOfProviderId = getColumnIndexOrThrow(statement, "provider_id")
            val _columnIndexOfCategoryId = getColumnIndexOrThrow(statement, "category_id")
            val _columnIndexOfLastHydratedAt = getColumnIndexOrThrow(statement, "last_hydrated_at")
            val _columnIndexOfItemCount = getColumnIndexOrThrow(statement, "item_count")
            val _columnIndexOfLastStatus = getColumnIndexOrThrow(statement, "last_status")
            val _columnIndexOfLastError = getColumnIndexOrThrow(statement, "last_error")
            val _columnIndexOfLastLoadedPage = getColumnIndexOrThrow(statement, "last_loaded_page")
            val _columnIndexOfTotalPages = getColumnIndexOrThrow(statement, "total_pages")
            val _columnIndexOfIsComplete = getColumnIndexOrThrow(statement, "is_complete")
            val _columnIndexOfPageSize = getColumnIndexOrThrow(statement, "page_size")
            // Only last_error is null-checked: last_status is read as non-null text. is_complete
            // is true for any non-zero value.
            if (statement.step()) {
                SeriesCategoryHydrationEntity(
                    providerId = statement.getLong(_columnIndexOfProviderId),
                    categoryId = statement.getLong(_columnIndexOfCategoryId),
                    lastHydratedAt = statement.getLong(_columnIndexOfLastHydratedAt),
                    itemCount = statement.getLong(_columnIndexOfItemCount).toInt(),
                    lastStatus = statement.getText(_columnIndexOfLastStatus),
                    lastError =
                        if (statement.isNull(_columnIndexOfLastError)) {
                            null
                        } else {
                            statement.getText(_columnIndexOfLastError)
                        },
                    lastLoadedPage = statement.getLong(_columnIndexOfLastLoadedPage).toInt(),
                    totalPages = statement.getLong(_columnIndexOfTotalPages).toInt(),
                    isComplete = statement.getLong(_columnIndexOfIsComplete).toInt() != 0,
                    pageSize = statement.getLong(_columnIndexOfPageSize).toInt(),
                )
            } else {
                null
            }
        }
        // Deletes every series row in the provider and category with a single step(). An empty
        // category deletes nothing and still returns Unit.
        11 -> connection.prepare("DELETE FROM series WHERE provider_id = ? AND category_id = ?").use { statement ->
            var _argIndex = 1
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            statement.step()
            Unit
        }
        // Pairs each series' local id with a remote id string. NULLIF turns '' into NULL, so
        // COALESCE uses provider_series_id only when it is neither NULL nor empty and otherwise
        // falls back to series_id cast to text. A row with provider_series_id '' and series_id
        // 4521 gives remoteId "4521", while one with provider_series_id "abc" gives "abc".
        12 -> connection.prepare(
            """
        SELECT id, COALESCE(NULLIF(provider_series_id, ''), CAST(series_id AS TEXT)) AS remote_id
        FROM series
        WHERE provider_id = ? AND category_id = ?
        """,
        ).use { statement ->
            var _argIndex = 1
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            // There is no ORDER BY, so the list comes in whatever order SQLite returns. An empty
            // category gives an empty list.
            buildList {
                while (statement.step()) {
                    val localId = statement.getLong(0)
                    add(RemoteIdRef(remoteId = statement.getText(1), localId = localId))
                }
            }
        }
        // Looks up one series by provider and series_id, with categoryId supplying the series_id
        // value. LIMIT 1 returns the first match, or null if there is none.
        13 -> connection.prepare("SELECT * FROM series WHERE provider_id = ? AND series_id = ? LIMIT 1").use { statement ->
            var _argIndex = 1
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            // SELECT * again forces lookup by name, so each of these 22 columns must exist in the
            // series table or the lookup throws before any step.
            val _columnIndexOfId = getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfSeriesId = getColumnIndexOrThrow(statement, "series_id")
            val _columnIndexOfProviderSeriesId = getColumnIndexOrThrow(statement, "provider_series_id")
            val _columnIndexOfName = getColumnIndexOrThrow(statement, "name")
            val _columnIndexOfPosterUrl = getColumnIndexOrThrow(statement, "poster_url")
            val _columnIndexOfBackdropUrl = getColumnIndexOrThrow(statement, "backdrop_url")
            val _columnIndexOfCategoryId = getColumnIndexOrThrow(statement, "category_id")
            val _columnIndexOfCategoryName = getColumnIndexOrThrow(statement, "category_name")
            val _columnIndexOfPlot = getColumnIndexOrThrow(statement, "plot")
            val _columnIndexOfCast = getColumnIndexOrThrow(statement, "cast")
            val _columnIndexOfDirector = getColumnIndexOrThrow(statement, "director")
            val _columnIndexOfGenre = getColumnIndexOrThrow(statement, "genre")
            val _columnIndexOfReleaseDate = getColumnIndexOrThrow(statement, "release_date")
            val _columnIndexOfRating = getColumnIndexOrThrow(statement, "rating")
            val _columnIndexOfTmdbId = getColumnIndexOrThrow(statement, "tmdb_id")
            val _columnIndexOfYoutubeTrailer = getColumnIndexOrThrow(statement, "youtube_trailer")
            val _columnIndexOfEpisodeRunTime = getColumnIndexOrThrow(statement, "episode_run_time")
            val _columnIndexOfLastModified = getColumnIndexOrThrow(statement, "last_modified")
            val _columnIndexOfProviderId = getColumnIndexOrThrow(statement, "provider_id")
            val _columnIndexOfIsAdult = getColumnIndexOrThrow(statement, "is_adult")
            val _columnIndexOfIsUserProtected = getColumnIndexOrThrow(statement, "is_user_protected")
            val _columnIndexOfSyncFingerprint = getColumnIndexOrThrow(statement, "sync_fingerprint")
            // Every text column except name and sync_fingerprint is null-checked, and so are
            // category_id and tmdb_id. Rating is narrowed to Float, and the two protection flags
            // are true for any non-zero value.
            if (statement.step()) {
                SeriesEntity(
                    id = statement.getLong(_columnIndexOfId),
                    seriesId = statement.getLong(_columnIndexOfSeriesId),
                    providerSeriesId =
                        if (statement.isNull(_columnIndexOfProviderSeriesId)) {
                            null
                        } else {
                            statement.getText(
                                _columnIndexOfProviderSeriesId,
                            )
                        },
                    name = statement.getText(_columnIndexOfName),
                    posterUrl =
                        if (statement.isNull(_columnIndexOfPosterUrl)) {
                            null
                        } else {
                            statement.getText(
                                _columnIndexOfPosterUrl,
                            )
                        },
                    backdropUrl =
                        if (statement.isNull(_columnIndexOfBackdropUrl)) {
                            null
                        } else {
                            statement.getText(
                                _columnIndexOfBackdropUrl,
                            )
                        },
                    categoryId = if (statement.isNull(_columnIndexOfCategoryId)) null else statement.getLong(_columnIndexOfCategoryId),
                    categoryName =
                        if (statement.isNull(_columnIndexOfCategoryName)) {
                            null
                        } else {
                            statement.getText(
                                _columnIndexOfCategoryName,
                            )
                        },
                    plot =
                        if (statement.isNull(_columnIndexOfPlot)) {
                            null
                        } else {
                            statement.getText(
                                _columnIndexOfPlot,
                            )
                        },
                    cast =
                        if (statement.isNull(_columnIndexOfCast)) {
                            null
                        } else {
                            statement.getText(
                                _columnIndexOfCast,
                            )
                        },
                    director =
                        if (statement.isNull(_columnIndexOfDirector)) {
                            null
                        } else {
                            statement.getText(
                                _columnIndexOfDirector,
                            )
                        },
                    genre =
                        if (statement.isNull(_columnIndexOfGenre)) {
                            null
                        } else {
                            statement.getText(
                                _columnIndexOfGenre,
                            )
                        },
                    releaseDate =
                        if (statement.isNull(_columnIndexOfReleaseDate)) {
                            null
                        } else {
                            statement.getText(
                                _columnIndexOfReleaseDate,
                            )
                        },
                    rating = statement.getDouble(_columnIndexOfRating).toFloat(),
                    tmdbId = if (statement.isNull(_columnIndexOfTmdbId)) null else statement.getLong(_columnIndexOfTmdbId),
                    youtubeTrailer =
                        if (statement.isNull(_columnIndexOfYoutubeTrailer)) {
                            null
                        } else {
                            statement.getText(_columnIndexOfYoutubeTrailer)
                        },
                    episodeRunTime =
                        if (statement.isNull(_columnIndexOfEpisodeRunTime)) {
                            null
                        } else {
                            statement.getText(
                                _columnIndexOfEpisodeRunTime,
                            )
                        },
                    lastModified = statement.getLong(_columnIndexOfLastModified),
                    providerId = statement.getLong(_columnIndexOfProviderId),
                    isAdult = statement.getLong(_columnIndexOfIsAdult).toInt() != 0,
                    isUserProtected = statement.getLong(_columnIndexOfIsUserProtected).toInt() != 0,
                    syncFingerprint = statement.getText(_columnIndexOfSyncFingerprint),
                )
            } else {
                null
            }
        }
        // Kind 14 is the series counterpart of kind 0 and is handled in querySeriesBrowse.
        14 -> querySeriesBrowse(connection)
        // Counts all series in the provider and category, without the 18-row limit of kind 14.
        15 -> connection.prepare("SELECT COUNT(*) FROM series WHERE provider_id = ? AND category_id = ?").use { statement ->
            var _argIndex = 1
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
        // Counts series in progress using the same positive-resume and 95 percent rule as kind 2.
        // A series qualifies through either a whole-series history row or an episode row whose
        // content_id is an episodes.id belonging to the series. Unlike kind 7, episode rows are
        // tied to the series through the episodes table, not through playback_history.series_id.
        16 -> connection.prepare(
            """
        SELECT COUNT(*)
        FROM series
        WHERE provider_id = ?
          AND category_id = ?
          AND EXISTS (
              SELECT 1 FROM playback_history
              WHERE playback_history.provider_id = series.provider_id
                AND playback_history.resume_position_ms > 0
                AND (
                    playback_history.total_duration_ms <= 0
                    OR playback_history.resume_position_ms < CAST(playback_history.total_duration_ms * 0.95 AS INTEGER)
                )
                AND (
                    (playback_history.content_type = 'SERIES' AND playback_history.content_id = series.id)
                    OR (
                        playback_history.content_type = 'SERIES_EPISODE'
                        AND EXISTS (
                            SELECT 1 FROM episodes
                            WHERE episodes.id = playback_history.content_id
                              AND episodes.series_id = series.id
                        )
                    )
                )
          )
        """,
        ).use { statement ->
            var _argIndex = 1
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            // Each series counts once, no matter how many of its episodes have qualifying history.
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
        // Counts series with no history at all, from the same provider, for the series or any of
        // its episodes. Unlike kind 3 there is no resume-position filter, so even one history row
        // at position 0 removes the series from this count.
        17 -> connection.prepare(
            """
        SELECT COUNT(*)
        FROM series
        WHERE provider_id = ?
          AND category_id = ?
          AND NOT EXISTS (
              SELECT 1 FROM playback_history
              WHERE playback_history.provider_id = series.provider_id
                AND (
                    (playback_history.content_type = 'SERIES' AND playback_history.content_id = series.id)
                    OR (
                        playback_history.content_type = 'SERIES_EPISODE'
                        AND EXISTS (
                            SELECT 1 FROM episodes
                            WHERE episodes.id = playback_history.content_id
                              AND episodes.series_id = series.id
                        )
                    )
                )
          )
        """,
        ).use { statement ->
            var _argIndex = 1
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
        else -> connection.prepare(
            """
        SELECT COUNT(*)
        FROM series
        WHERE provider_id = ?
          AND category_id = ?
          AND EXISTS (
              SELECT 1 FROM favorites
              WHERE favorites.content_type = 'SERIES'
                                AND favorites.provider_id = series.provider_id
                AND favorites.group_id IS NULL
                AND favorites.content_id = series.id
          )
        """,
        ).use { statement ->
            var _argIndex = 1
            // This default branch counts series favorited with group_id NULL, the series
            // counterpart of kind 4. It is reached by every kind not handled above, including
            // negative values.
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            if (statement.step()) statement.getLong(0).toInt() else 0
        }
    }

    /**
     * Mirrors kind 0 for series. The inner query filters by the two bound values, sorts by name
     * and applies the LIMIT. The outer column list fixes positions 0 to 14, which the mapping
     * below reads by index.
     */
    private fun querySeriesBrowse(connection: SQLiteConnection): List<SeriesBrowseEntity> =
        connection.prepare(
            """SELECT `id`, `series_id`, `provider_series_id`, `name`, `poster_url`, `category_id`, `category_name`, `genre`, `release_date`, `rating`, `tmdb_id`, `last_modified`, `provider_id`, `is_adult`, `is_user_protected` FROM (SELECT * FROM series WHERE provider_id = ? AND category_id = ? ORDER BY name ASC LIMIT ?)""",
        ).use { statement ->
            var _argIndex = 1
            statement.bindLong(_argIndex, providerId)
            _argIndex = 2
            statement.bindLong(_argIndex, categoryId)
            _argIndex = 3
            // The LIMIT is fixed at 18, the same as in the movie browse branch, so at most 18
            // series come back.
            statement.bindLong(_argIndex, 18L)
            buildList {
                while (statement.step()) {
                    // Nullable columns are read after an isNull check. id, series_id, name,
                    // rating, last_modified, provider_id and the two flags are read directly, with
                    // rating narrowed to Float and the flags true for any non-zero value.
                    val _item: SeriesBrowseEntity =
                        SeriesBrowseEntity(
                            id = statement.getLong(0),
                            seriesId = statement.getLong(1),
                            providerSeriesId =
                                if (statement.isNull(2)) {
                                    null
                                } else {
                                    statement.getText(2)
                                },
                            name = statement.getText(3),
                            posterUrl =
                                if (statement.isNull(4)) {
                                    null
                                } else {
                                    statement.getText(4)
                                },
                            categoryId = if (statement.isNull(5)) null else statement.getLong(5),
                            categoryName =
                                if (statement.isNull(6)) {
                                    null
                                } else {
                                    statement.getText(6)
                                },
                            genre =
                                if (statement.isNull(7)) {
                                    null
                                } else {
                                    statement.getText(7)
                                },
                            releaseDate =
                                if (statement.isNull(8)) {
                                    null
                                } else {
                                    statement.getText(8)
                                },
                            rating = statement.getDouble(9).toFloat(),
                            tmdbId = if (statement.isNull(10)) null else statement.getLong(10),
                            lastModified = statement.getLong(11),
                            providerId = statement.getLong(12),
                            isAdult = statement.getLong(13).toInt() != 0,
                            isUserProtected = statement.getLong(14).toInt() != 0,
                        )
                    // Entries keep the name order from the inner query, and an empty category
                    // yields an empty list.
                    add(_item)
                }
            }
        }
}
