/*
 * Builds a database action that pages movie or series rows in one provider and category from the
 * highest rating down. Each page resumes strictly after the (rating, name, id) key of the previous
 * page's last row. The lambda picks the statement for the chosen mode, binds the cursor parts in
 * placeholder order, maps each row by fixed column position into a browse entity and closes the
 * statement in finally. Mode 0 yields a list of MovieBrowseEntity and every other mode a list of
 * SeriesBrowseEntity, both returned as Any for the caller to cast.
 */
package app.data.query

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement as SQLiteStatement2
import com.bririro.data.local.entity.MovieBrowseEntity
import com.bririro.data.local.entity.SeriesBrowseEntity

/**
 * This only builds the query; nothing runs until the lambda is invoked with a connection.
 * ratingCursor, lastName and lastId together describe the final row of the previous page, so all
 * three must come from the same row, or the next page may skip or repeat rows.
 */
fun BrowseCategoryPageByRatingQuery(providerId: Long, categoryId: Long, ratingCursor: Float, lastName: String, lastId: Long, limit: Int, mode: Int): Function1<SQLiteConnection, Any> = { _connection: SQLiteConnection ->
    when (mode) {
        0 -> {
            // Movies rated 0 or below are left out entirely. Example: a cursor of (8.0, "M", 5)
            // admits (7.5, "A", 1), (8.0, "N", 2) and (8.0, "M", 6), but not (9.0, any name) or
            // (8.0, "M", 5). Rows with a NULL rating fail every comparison in SQL and never
            // appear.
            val _sql: String = "SELECT `id`, `stream_id`, `name`, `poster_url`, `category_id`, `category_name`, `stream_url`, `container_extension`, `genre`, `release_date`, `duration_seconds`, `rating`, `year`, `tmdb_id`, `provider_id`, `watch_progress`, `last_watched_at`, `is_adult`, `is_user_protected`, `added_at` FROM (\n        SELECT * FROM movies\n        WHERE provider_id = ?\n          AND category_id = ?\n          AND rating > 0\n          AND (\n              rating < ?\n              OR (rating = ? AND (name > ? OR (name = ? AND id > ?)))\n          )\n        ORDER BY rating DESC, name ASC, id ASC\n        LIMIT ?\n        )"
            // The statement is prepared inside the lambda, so it is tied to the connection the
            // caller supplies, and it is closed before the lambda returns.
            val _stmt: SQLiteStatement2 = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, categoryId)
                _argIndex = 3
                // The Float widens exactly to Double, so rating = ? matches only rows whose stored
                // REAL equals that widened value. It is bound twice, once for the < comparison and
                // once for =.
                _stmt.bindDouble(_argIndex, ratingCursor.toDouble())
                _argIndex = 4
                _stmt.bindDouble(_argIndex, ratingCursor.toDouble())
                _argIndex = 5
                // lastName is bound for both name > ? and name = ?, and lastId for id > ?. These
                // are the tie-breakers within equal ratings.
                _stmt.bindText(_argIndex, lastName)
                _argIndex = 6
                _stmt.bindText(_argIndex, lastName)
                _argIndex = 7
                _stmt.bindLong(_argIndex, lastId)
                _argIndex = 8
                // The page size is bound last because LIMIT is the final placeholder in the SQL.
                _stmt.bindLong(_argIndex, limit.toLong())
                val _result: MutableList<MovieBrowseEntity> = mutableListOf<MovieBrowseEntity>()
                // One row is read per step until the result set ends, so an empty result yields an
                // empty list.
                while (_stmt.step()) {
                    val _item: MovieBrowseEntity
                    val _tmpId: Long
                    // Indexes follow the outer SELECT column list, which is identical to the movie
                    // branch of the name-ordered page query, so the mapping matches it column for
                    // column.
                    _tmpId = _stmt.getLong(0)
                    val _tmpStreamId: Long
                    _tmpStreamId = _stmt.getLong(1)
                    val _tmpName: String
                    _tmpName = _stmt.getText(2)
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
                    _tmpDuration = _stmt.getLong(10).toInt()
                    val _tmpRating: Float
                    // Rating comes back as Double and is narrowed to Float to fit the entity
                    // field.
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
                    // Integer flags map to true for any nonzero value.
                    _tmpIsAdult = _stmt.getLong(17).toInt() != 0
                    val _tmpIsUserProtected: Boolean
                    _tmpIsUserProtected = _stmt.getLong(18).toInt() != 0
                    val _tmpAddedAt: Long
                    _tmpAddedAt = _stmt.getLong(19)
                    _item = MovieBrowseEntity(_tmpId, _tmpStreamId, _tmpName, _tmpPosterUrl, _tmpCategoryId, _tmpCategoryName, _tmpStreamUrl, _tmpContainerExtension, _tmpGenre, _tmpReleaseDate, _tmpDuration, _tmpRating, _tmpYear, _tmpTmdbId, _tmpProviderId, _tmpWatchProgress, _tmpLastWatchedAt, _tmpIsAdult, _tmpIsUserProtected, _tmpAddedAt)
                    _result.add(_item)
                }
                // The list becomes the branch value, and finally still closes the statement after
                // it is produced.
                _result
            } finally {
                _stmt.close()
            }
        }
        else -> {
            // Series branch, used for every mode other than 0. It keeps the same three-level order
            // and cursor test as the movie branch but drops the rating > 0 filter. Series rated 0
            // therefore sort after all positively rated ones and appear on the final pages.
            val _sql: String = "SELECT `id`, `series_id`, `provider_series_id`, `name`, `poster_url`, `category_id`, `category_name`, `genre`, `release_date`, `rating`, `tmdb_id`, `last_modified`, `provider_id`, `is_adult`, `is_user_protected` FROM (\n        SELECT * FROM series\n        WHERE provider_id = ?\n          AND category_id = ?\n          AND (\n              rating < ?\n              OR (rating = ? AND (name > ? OR (name = ? AND id > ?)))\n          )\n        ORDER BY rating DESC, name ASC, id ASC\n        LIMIT ?\n        )"
            val _stmt: SQLiteStatement2 = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, categoryId)
                _argIndex = 3
                // Bind order matches the movie branch, so callers pass the same arguments whatever
                // the mode.
                _stmt.bindDouble(_argIndex, ratingCursor.toDouble())
                _argIndex = 4
                _stmt.bindDouble(_argIndex, ratingCursor.toDouble())
                _argIndex = 5
                _stmt.bindText(_argIndex, lastName)
                _argIndex = 6
                _stmt.bindText(_argIndex, lastName)
                _argIndex = 7
                _stmt.bindLong(_argIndex, lastId)
                _argIndex = 8
                _stmt.bindLong(_argIndex, limit.toLong())
                // This collects SeriesBrowseEntity values, so callers using any mode other than 0
                // must cast the Any result to a series list.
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
                    // Here name sits at index 3, after series_id and provider_series_id, while in
                    // the movie branch it sits at index 2.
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
