/*
 * Builds a database action that fetches one page of movie or series browse rows by keyset
 * pagination: the caller passes the sort key of the previous page's last row, and only rows that
 * sort strictly after it come back. The returned lambda picks a SQL statement by mode, binds the
 * cursor values in placeholder order, steps through the rows and maps each column by fixed
 * position into an entity. It then closes the statement. Each invocation prepares and closes its
 * own statement on the connection it is given, so nothing is shared between calls. The page comes
 * back typed as Any, so callers must know which entity type their mode yields.
 */
package app.data.query

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement as SQLiteStatement2
import com.bririro.data.local.entity.MovieBrowseEntity
import com.bririro.data.local.entity.SeriesBrowseEntity

/**
 * Returns a lambda instead of running the query, so the caller decides when it runs and on which
 * connection. Mode 0 yields List<MovieBrowseEntity>, and mode 1 and every other value yield
 * List<SeriesBrowseEntity>. limit caps the page size: zero gives an empty list, and in SQLite a
 * negative LIMIT means no cap. The arguments are bound but never checked, so any cursor simply
 * returns whatever sorts after it.
 */
fun BrowseCategoryPageQuery2(providerId: Long, categoryId: Long, lastName: String, lastId: Long, limit: Int, mode: Int): Function1<SQLiteConnection, Any> = { _connection: SQLiteConnection ->
    when (mode) {
        // Movies in one provider and category, ordered by name and then id. id breaks ties between
        // equal names, which makes the order total, so a page boundary inside a run of same-named
        // rows neither skips nor repeats rows.
        0 -> {
            // The outer SELECT lists its columns explicitly so their positions match the fixed
            // indexes read below. Example: if the last page ended at name "B", id 7, the next page
            // may hold ("B", 9) and ("C", 2) but never ("B", 7), ("B", 3) or ("A", 20). If the
            // ORDER BY changes, the WHERE cursor test must change with it, or pages will overlap
            // or skip rows.
            val _sql: String = "SELECT `id`, `stream_id`, `name`, `poster_url`, `category_id`, `category_name`, `stream_url`, `container_extension`, `genre`, `release_date`, `duration_seconds`, `rating`, `year`, `tmdb_id`, `provider_id`, `watch_progress`, `last_watched_at`, `is_adult`, `is_user_protected`, `added_at` FROM (\n        SELECT * FROM movies\n        WHERE provider_id = ?\n          AND category_id = ?\n          AND (name > ? OR (name = ? AND id > ?))\n        ORDER BY name ASC, id ASC\n        LIMIT ?\n        )"
            val _stmt: SQLiteStatement2 = _connection.prepare(_sql)
            // finally closes the statement whether the loop finishes or a read throws. The try
            // block's last expression, the list, becomes the value of the branch.
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, categoryId)
                _argIndex = 3
                // lastName is bound twice because placeholders are positional and the SQL uses it
                // for both name > ? and name = ?.
                _stmt.bindText(_argIndex, lastName)
                _argIndex = 4
                _stmt.bindText(_argIndex, lastName)
                _argIndex = 5
                _stmt.bindLong(_argIndex, lastId)
                _argIndex = 6
                // LIMIT is bound as a 64-bit integer, and the Int widens to it without loss.
                _stmt.bindLong(_argIndex, limit.toLong())
                val _result: MutableList<MovieBrowseEntity> = mutableListOf<MovieBrowseEntity>()
                // step() advances one row per call and returns false once the rows run out, so an
                // empty page yields an empty list.
                while (_stmt.step()) {
                    val _item: MovieBrowseEntity
                    val _tmpId: Long
                    // Column indexes are positions in the SELECT list above, counted from 0.
                    // Adding or reordering a column in the SQL shifts every later index.
                    _tmpId = _stmt.getLong(0)
                    val _tmpStreamId: Long
                    _tmpStreamId = _stmt.getLong(1)
                    val _tmpName: String
                    _tmpName = _stmt.getText(2)
                    // Nullable columns are checked with isNull before reading, so SQL NULL becomes
                    // Kotlin null. Columns read without this check map to non-null Kotlin types.
                    val _tmpPosterUrl: String?
                    if (_stmt.isNull(3)) {
                        _tmpPosterUrl = null
                    } else {
                        _tmpPosterUrl = _stmt.getText(3)
                    }
                    val _tmpCategoryId: Long?
                    if (_stmt.isNull(4)) {
                        _tmpCategoryId = null
                    } else {
                        _tmpCategoryId = _stmt.getLong(4)
                    }
                    val _tmpCategoryName: String?
                    if (_stmt.isNull(5)) {
                        _tmpCategoryName = null
                    } else {
                        _tmpCategoryName = _stmt.getText(5)
                    }
                    val _tmpStreamUrl: String
                    _tmpStreamUrl = _stmt.getText(6)
                    val _tmpContainerExtension: String?
                    if (_stmt.isNull(7)) {
                        _tmpContainerExtension = null
                    } else {
                        _tmpContainerExtension = _stmt.getText(7)
                    }
                    val _tmpGenre: String?
                    if (_stmt.isNull(8)) {
                        _tmpGenre = null
                    } else {
                        _tmpGenre = _stmt.getText(8)
                    }
                    val _tmpReleaseDate: String?
                    if (_stmt.isNull(9)) {
                        _tmpReleaseDate = null
                    } else {
                        _tmpReleaseDate = _stmt.getText(9)
                    }
                    val _tmpDuration: Int
                    // duration_seconds is read as a 64-bit value and narrowed with toInt(), which
                    // keeps only the low 32 bits, so values outside Int range come back wrapped.
                    _tmpDuration = _stmt.getLong(10).toInt()
                    val _tmpRating: Float
                    // rating is read as Double and narrowed to Float. For example, 7.25 survives
                    // exactly, but most decimals lose precision.
                    _tmpRating = _stmt.getDouble(11).toFloat()
                    val _tmpYear: String?
                    if (_stmt.isNull(12)) {
                        _tmpYear = null
                    } else {
                        _tmpYear = _stmt.getText(12)
                    }
                    val _tmpTmdbId: Long?
                    if (_stmt.isNull(13)) {
                        _tmpTmdbId = null
                    } else {
                        _tmpTmdbId = _stmt.getLong(13)
                    }
                    val _tmpProviderId: Long
                    _tmpProviderId = _stmt.getLong(14)
                    val _tmpWatchProgress: Long
                    _tmpWatchProgress = _stmt.getLong(15)
                    val _tmpLastWatchedAt: Long
                    _tmpLastWatchedAt = _stmt.getLong(16)
                    val _tmpIsAdult: Boolean
                    // Flags are stored as integers: any nonzero value, such as 1 or 2, maps to
                    // true, and 0 maps to false.
                    _tmpIsAdult = _stmt.getLong(17).toInt() != 0
                    val _tmpIsUserProtected: Boolean
                    _tmpIsUserProtected = _stmt.getLong(18).toInt() != 0
                    val _tmpAddedAt: Long
                    _tmpAddedAt = _stmt.getLong(19)
                    _item = MovieBrowseEntity(_tmpId, _tmpStreamId, _tmpName, _tmpPosterUrl, _tmpCategoryId, _tmpCategoryName, _tmpStreamUrl, _tmpContainerExtension, _tmpGenre, _tmpReleaseDate, _tmpDuration, _tmpRating, _tmpYear, _tmpTmdbId, _tmpProviderId, _tmpWatchProgress, _tmpLastWatchedAt, _tmpIsAdult, _tmpIsUserProtected, _tmpAddedAt)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        // Series for a provider across all categories, newest last_modified first, with name and
        // id as tie-breakers. The WHERE clause mirrors that three-level order. Example: a cursor
        // of (last_modified 500, "K", 4) admits rows with last_modified 400, rows with 500 and a
        // name after "K", and rows with 500, "K" and an id above 4.
        1 -> {
            val _sql: String = "SELECT `id`, `series_id`, `provider_series_id`, `name`, `poster_url`, `category_id`, `category_name`, `genre`, `release_date`, `rating`, `tmdb_id`, `last_modified`, `provider_id`, `is_adult`, `is_user_protected` FROM (\n        SELECT * FROM series\n        WHERE provider_id = ?\n          AND (\n              last_modified < ?\n              OR (last_modified = ? AND (name > ? OR (name = ? AND id > ?)))\n          )\n        ORDER BY last_modified DESC, name ASC, id ASC\n        LIMIT ?\n        )"
            val _stmt: SQLiteStatement2 = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                // Binding follows placeholder order, so in this mode categoryId fills both
                // last_modified comparisons and acts as the last_modified cursor. This query has
                // no category filter.
                _stmt.bindLong(_argIndex, categoryId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, categoryId)
                _argIndex = 4
                _stmt.bindText(_argIndex, lastName)
                _argIndex = 5
                _stmt.bindText(_argIndex, lastName)
                _argIndex = 6
                _stmt.bindLong(_argIndex, lastId)
                _argIndex = 7
                _stmt.bindLong(_argIndex, limit.toLong())
                val _result: MutableList<SeriesBrowseEntity> = mutableListOf<SeriesBrowseEntity>()
                // Both series branches share one column layout, so this mapping matches the else
                // branch index for index.
                while (_stmt.step()) {
                    val _item: SeriesBrowseEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(0)
                    val _tmpSeriesId: Long
                    _tmpSeriesId = _stmt.getLong(1)
                    val _tmpProviderSeriesId: String?
                    if (_stmt.isNull(2)) {
                        _tmpProviderSeriesId = null
                    } else {
                        _tmpProviderSeriesId = _stmt.getText(2)
                    }
                    val _tmpName: String
                    // In the series layout, name sits at index 3, after series_id and
                    // provider_series_id, not at index 2 as for movies.
                    _tmpName = _stmt.getText(3)
                    val _tmpPosterUrl: String?
                    if (_stmt.isNull(4)) {
                        _tmpPosterUrl = null
                    } else {
                        _tmpPosterUrl = _stmt.getText(4)
                    }
                    val _tmpCategoryId: Long?
                    if (_stmt.isNull(5)) {
                        _tmpCategoryId = null
                    } else {
                        _tmpCategoryId = _stmt.getLong(5)
                    }
                    val _tmpCategoryName: String?
                    if (_stmt.isNull(6)) {
                        _tmpCategoryName = null
                    } else {
                        _tmpCategoryName = _stmt.getText(6)
                    }
                    val _tmpGenre: String?
                    if (_stmt.isNull(7)) {
                        _tmpGenre = null
                    } else {
                        _tmpGenre = _stmt.getText(7)
                    }
                    val _tmpReleaseDate: String?
                    if (_stmt.isNull(8)) {
                        _tmpReleaseDate = null
                    } else {
                        _tmpReleaseDate = _stmt.getText(8)
                    }
                    val _tmpRating: Float
                    _tmpRating = _stmt.getDouble(9).toFloat()
                    val _tmpTmdbId: Long?
                    if (_stmt.isNull(10)) {
                        _tmpTmdbId = null
                    } else {
                        _tmpTmdbId = _stmt.getLong(10)
                    }
                    val _tmpLastModified: Long
                    _tmpLastModified = _stmt.getLong(11)
                    val _tmpProviderId: Long
                    _tmpProviderId = _stmt.getLong(12)
                    val _tmpIsAdult: Boolean
                    _tmpIsAdult = _stmt.getLong(13).toInt() != 0
                    val _tmpIsUserProtected: Boolean
                    _tmpIsUserProtected = _stmt.getLong(14).toInt() != 0
                    _item = SeriesBrowseEntity(_tmpId, _tmpSeriesId, _tmpProviderSeriesId, _tmpName, _tmpPosterUrl, _tmpCategoryId, _tmpCategoryName, _tmpGenre, _tmpReleaseDate, _tmpRating, _tmpTmdbId, _tmpLastModified, _tmpProviderId, _tmpIsAdult, _tmpIsUserProtected)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        else -> {
            // Series in one provider and category, paged by name and then id exactly like the
            // movie branch. This branch is reached for every mode other than 0 and 1.
            val _sql: String = "SELECT `id`, `series_id`, `provider_series_id`, `name`, `poster_url`, `category_id`, `category_name`, `genre`, `release_date`, `rating`, `tmdb_id`, `last_modified`, `provider_id`, `is_adult`, `is_user_protected` FROM (\n        SELECT * FROM series\n        WHERE provider_id = ?\n          AND category_id = ?\n          AND (name > ? OR (name = ? AND id > ?))\n        ORDER BY name ASC, id ASC\n        LIMIT ?\n        )"
            val _stmt: SQLiteStatement2 = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, categoryId)
                _argIndex = 3
                _stmt.bindText(_argIndex, lastName)
                _argIndex = 4
                _stmt.bindText(_argIndex, lastName)
                _argIndex = 5
                _stmt.bindLong(_argIndex, lastId)
                _argIndex = 6
                _stmt.bindLong(_argIndex, limit.toLong())
                val _result: MutableList<SeriesBrowseEntity> = mutableListOf<SeriesBrowseEntity>()
                while (_stmt.step()) {
                    val _item: SeriesBrowseEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(0)
                    val _tmpSeriesId: Long
                    _tmpSeriesId = _stmt.getLong(1)
                    val _tmpProviderSeriesId: String?
                    if (_stmt.isNull(2)) {
                        _tmpProviderSeriesId = null
                    } else {
                        _tmpProviderSeriesId = _stmt.getText(2)
                    }
                    val _tmpName: String
                    _tmpName = _stmt.getText(3)
                    val _tmpPosterUrl: String?
                    if (_stmt.isNull(4)) {
                        _tmpPosterUrl = null
                    } else {
                        _tmpPosterUrl = _stmt.getText(4)
                    }
                    val _tmpCategoryId: Long?
                    if (_stmt.isNull(5)) {
                        _tmpCategoryId = null
                    } else {
                        _tmpCategoryId = _stmt.getLong(5)
                    }
                    val _tmpCategoryName: String?
                    if (_stmt.isNull(6)) {
                        _tmpCategoryName = null
                    } else {
                        _tmpCategoryName = _stmt.getText(6)
                    }
                    val _tmpGenre: String?
                    if (_stmt.isNull(7)) {
                        _tmpGenre = null
                    } else {
                        _tmpGenre = _stmt.getText(7)
                    }
                    val _tmpReleaseDate: String?
                    if (_stmt.isNull(8)) {
                        _tmpReleaseDate = null
                    } else {
                        _tmpReleaseDate = _stmt.getText(8)
                    }
                    val _tmpRating: Float
                    _tmpRating = _stmt.getDouble(9).toFloat()
                    val _tmpTmdbId: Long?
                    if (_stmt.isNull(10)) {
                        _tmpTmdbId = null
                    } else {
                        _tmpTmdbId = _stmt.getLong(10)
                    }
                    val _tmpLastModified: Long
                    _tmpLastModified = _stmt.getLong(11)
                    val _tmpProviderId: Long
                    _tmpProviderId = _stmt.getLong(12)
                    val _tmpIsAdult: Boolean
                    _tmpIsAdult = _stmt.getLong(13).toInt() != 0
                    val _tmpIsUserProtected: Boolean
                    _tmpIsUserProtected = _stmt.getLong(14).toInt() != 0
                    _item = SeriesBrowseEntity(_tmpId, _tmpSeriesId, _tmpProviderSeriesId, _tmpName, _tmpPosterUrl, _tmpCategoryId, _tmpCategoryName, _tmpGenre, _tmpReleaseDate, _tmpRating, _tmpTmdbId, _tmpLastModified, _tmpProviderId, _tmpIsAdult, _tmpIsUserProtected)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }
}
