package app.data.query

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.MovieBrowseEntity
import com.bririro.data.local.entity.SeriesBrowseEntity

// The keyset pages of the library (the given app.library.browse.BrowsePageLoader): a first page, then the page after
// a cursor (the last row's sort keys, with the id breaking ties), of films or series, by name, by rating or newest.

/** A provider's first page (BrowseQuery's film and series pages, under the loader's name). */
typealias FirstPageQuery = BrowseQuery

/** The series DAO (the loader reads its database). */
typealias SeriesDaoImpl = SeriesSourceRepository

/** A category's page after a name cursor: mode 0 films, 2 series (and 1 a provider's series after a newest cursor). */
fun BrowsePageQuery(providerId: Long, categoryId: Long, lastName: String, lastId: Long, limit: Int, mode: Int): (SQLiteConnection) -> Any =
    BrowseCategoryPageQuery2(providerId, categoryId, lastName, lastId, limit, mode)

/** A category's page after a rating cursor: mode 0 films, else series. */
fun RatingPageQuery(providerId: Long, categoryId: Long, rating: Float, lastName: String, lastId: Long, limit: Int, mode: Int): (SQLiteConnection) -> Any =
    BrowseCategoryPageByRatingQuery(providerId, categoryId, rating, lastName, lastId, limit, mode)

/**
 * A category's first page by [queryKind]: films by name (12), by rating (11, rated ones), newest added (5); series by
 * name (22), by rating (13, all), last modified (21).
 */
class CategoryFirstPageQuery(val limit: Int, val queryKind: Int, val providerId: Long, val categoryId: Long) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val series = queryKind == 22 || queryKind == 13 || queryKind == 21
        val order = when (queryKind) {
            11 -> "AND rating > 0 ORDER BY rating DESC, name ASC, id ASC"
            13 -> "ORDER BY rating DESC, name ASC, id ASC"
            5 -> "ORDER BY added_at DESC, release_date DESC, name ASC, id ASC"
            21 -> "ORDER BY last_modified DESC, name ASC, id ASC"
            else -> "ORDER BY name ASC, id ASC"
        }
        val table = if (series) "series" else "movies"
        return keysetPage(connection, series, "SELECT ${columns(series)} FROM $table WHERE provider_id = ? AND category_id = ? $order LIMIT ?") {
            bindLong(1, providerId); bindLong(2, categoryId); bindLong(3, limit.toLong())
        }
    }
}

/** A provider's page after a name cursor: films (1) or series (2). */
class BrowseQuery2(val providerId: Long, val lastName: String, val lastId: Long, val limit: Int, val queryKind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val series = queryKind == 2
        val sql = "SELECT ${columns(series)} FROM ${if (series) "series" else "movies"} WHERE provider_id = ? " +
            "AND (name > ? OR (name = ? AND id > ?)) ORDER BY name ASC, id ASC LIMIT ?"
        return keysetPage(connection, series, sql) {
            bindLong(1, providerId); bindText(2, lastName); bindText(3, lastName); bindLong(4, lastId); bindLong(5, limit.toLong())
        }
    }
}

/** A provider's page after a rating cursor: rated films (0) or series (1). */
class BrowseRatingQuery(val providerId: Long, val rating: Float, val lastName: String, val lastId: Long, val limit: Int, val queryKind: Int) :
    (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val series = queryKind == 1
        val sql = "SELECT ${columns(series)} FROM ${if (series) "series" else "movies"} WHERE provider_id = ? ${if (series) "" else "AND rating > 0 "}" +
            "AND (rating < ? OR (rating = ? AND (name > ? OR (name = ? AND id > ?)))) ORDER BY rating DESC, name ASC, id ASC LIMIT ?"
        return keysetPage(connection, series, sql) {
            bindLong(1, providerId); bindDouble(2, rating.toDouble()); bindDouble(3, rating.toDouble())
            bindText(4, lastName); bindText(5, lastName); bindLong(6, lastId); bindLong(7, limit.toLong())
        }
    }
}

/** A provider's films after a newest cursor (added, then release date, name and id). */
class ProgrammeBrowseQueryFunction(
    val providerId: Long, val releaseDate: String?, val lastName: String, val addedAt: Long, val lastId: Long, val limit: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        keysetPage(connection, false, "SELECT ${columns(false)} FROM movies WHERE provider_id = ? AND $NEWEST_FILMS_AFTER $NEWEST_FILMS_ORDER LIMIT ?") {
            bindLong(1, providerId); bindNewestFilm(2, addedAt, releaseDate, lastName, lastId); bindLong(9, limit.toLong())
        }
}

/** A category's films after a newest cursor. */
class MovieCategoryPageQuery(
    val providerId: Long, val categoryId: Long, val addedAt: Long, val releaseDate: String?, val lastName: String, val lastId: Long, val limit: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        keysetPage(connection, false,
            "SELECT ${columns(false)} FROM movies WHERE provider_id = ? AND category_id = ? AND $NEWEST_FILMS_AFTER $NEWEST_FILMS_ORDER LIMIT ?") {
            bindLong(1, providerId); bindLong(2, categoryId); bindNewestFilm(3, addedAt, releaseDate, lastName, lastId); bindLong(10, limit.toLong())
        }
}

/** A category's series after a last-modified cursor. */
class CategoryNameRangeQuery(
    val providerId: Long, val categoryId: Long, val lastModified: Long, val lastName: String, val lastId: Long, val limit: Int,
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        keysetPage(connection, true, "SELECT ${columns(true)} FROM series WHERE provider_id = ? AND category_id = ? " +
            "AND (last_modified < ? OR (last_modified = ? AND (name > ? OR (name = ? AND id > ?)))) " +
            "ORDER BY last_modified DESC, name ASC, id ASC LIMIT ?") {
            bindLong(1, providerId); bindLong(2, categoryId); bindLong(3, lastModified); bindLong(4, lastModified)
            bindText(5, lastName); bindText(6, lastName); bindLong(7, lastId); bindLong(8, limit.toLong())
        }
}

private const val NEWEST_FILMS_AFTER = "(added_at < ? OR (added_at = ? AND (IFNULL(release_date, '') < ? OR " +
    "(IFNULL(release_date, '') = ? AND (name > ? OR (name = ? AND id > ?))))))"
private const val NEWEST_FILMS_ORDER = "ORDER BY added_at DESC, IFNULL(release_date, '') DESC, name ASC, id ASC"

/** Binds the newest-films cursor from [first] on (seven arguments). */
private fun SQLiteStatement.bindNewestFilm(first: Int, addedAt: Long, releaseDate: String?, name: String, id: Long) {
    bindLong(first, addedAt); bindLong(first + 1, addedAt)
    bindText(first + 2, releaseDate.orEmpty()); bindText(first + 3, releaseDate.orEmpty())
    bindText(first + 4, name); bindText(first + 5, name); bindLong(first + 6, id)
}

private fun columns(series: Boolean) = if (series) SERIES_BROWSE_COLUMNS else MOVIE_BROWSE_COLUMNS

private fun keysetPage(connection: SQLiteConnection, series: Boolean, sql: String, bind: SQLiteStatement.() -> Unit): Any =
    connection.prepare(sql).use { statement ->
        statement.bind()
        if (series) readSeriesBrowseRows(statement) else readMovieBrowseRows(statement)
    }

internal const val MOVIE_BROWSE_COLUMNS = "movies.id, movies.stream_id, movies.name, movies.poster_url, movies.category_id, " +
    "movies.category_name, movies.stream_url, movies.container_extension, movies.genre, movies.release_date, " +
    "movies.duration_seconds, movies.rating, movies.year, movies.tmdb_id, movies.provider_id, " +
    "movies.watch_progress, movies.last_watched_at, movies.is_adult, movies.is_user_protected, movies.added_at"

internal const val SERIES_BROWSE_COLUMNS = "id, series_id, provider_series_id, name, poster_url, category_id, category_name, genre, " +
    "release_date, rating, tmdb_id, last_modified, provider_id, is_adult, is_user_protected"

/** The film browse rows of a statement selecting [MOVIE_BROWSE_COLUMNS]. */
internal fun readMovieBrowseRows(statement: SQLiteStatement): ArrayList<MovieBrowseEntity> {
    val rows = ArrayList<MovieBrowseEntity>()
    while (statement.step()) {
        fun text(i: Int) = if (statement.isNull(i)) null else statement.getText(i)
        rows += MovieBrowseEntity(
            statement.getLong(0), statement.getLong(1), statement.getText(2), text(3),
            if (statement.isNull(4)) null else statement.getLong(4), text(5), statement.getText(6), text(7),
            text(8), text(9), statement.getLong(10).toInt(), statement.getDouble(11).toFloat(), text(12),
            if (statement.isNull(13)) null else statement.getLong(13), statement.getLong(14),
            statement.getLong(15), statement.getLong(16), statement.getLong(17) != 0L,
            statement.getLong(18) != 0L, statement.getLong(19),
        )
    }
    return rows
}

/** The series browse rows of a statement selecting [SERIES_BROWSE_COLUMNS]. */
internal fun readSeriesBrowseRows(statement: SQLiteStatement): ArrayList<SeriesBrowseEntity> {
    val rows = ArrayList<SeriesBrowseEntity>()
    while (statement.step()) {
        fun text(i: Int) = if (statement.isNull(i)) null else statement.getText(i)
        rows += SeriesBrowseEntity(
            statement.getLong(0), statement.getLong(1), text(2), statement.getText(3), text(4),
            if (statement.isNull(5)) null else statement.getLong(5), text(6), text(7), text(8),
            statement.getDouble(9).toFloat(), if (statement.isNull(10)) null else statement.getLong(10),
            statement.getLong(11), statement.getLong(12), statement.getLong(13) != 0L, statement.getLong(14) != 0L,
        )
    }
    return rows
}
