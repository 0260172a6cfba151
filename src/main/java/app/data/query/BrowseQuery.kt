/*
 * Runs one of twenty-four fixed SQL statements on a SQLite connection and returns the mapped rows.
 * Because the instance is itself a function from connection to result, it can be passed wherever a
 * `(SQLiteConnection) -> Any?` is expected. The constructor fixes queryKind, limit and providerId,
 * and invoke dispatches on queryKind. Kinds 0 to 2 give channel lists, 3 to 12 movie lists, 14 and
 * every other unmatched value give series lists, and 13 runs an UPDATE and gives Unit. The work is
 * split two ways: prepare helpers bind arguments and hand back an open statement that invoke reads
 * by position inside use, while query helpers bind, read columns by name and close their own
 * statement.
 */
package app.data.query

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.bririro.data.local.entity.ChannelBrowseEntity
import com.bririro.data.local.entity.MovieBrowseEntity
import com.bririro.data.local.entity.SeriesBrowseEntity

/**
 * Runs one of the browse queries selected by [queryKind] on a Room connection.
 * Kind 13 instead stores [limit] as the provider's maximum connection count.
 */
class BrowseQuery(
    val limit: Int,
    val queryKind: Int,
    val providerId: Long
) : (SQLiteConnection) -> Any? {

    /**
     * Sets queryKind to 13, the only kind that writes instead of reads. Callers pass the new
     * max_connections value as limit, and invoke then yields Unit rather than a list. providerId
     * keeps its usual role as the key of the row to change, here matched against the providers
     * table's id column.
     */
    constructor(limit: Int, providerId: Long) : this(limit, 13, providerId)

    /**
     * Yields a List of ChannelBrowseEntity, MovieBrowseEntity or SeriesBrowseEntity depending on
     * the branch, or Unit for kind 13. The return type is Any?, so callers must cast to the list
     * type that matches the kind they built; a wrong cast fails only at the caller. Each branch
     * opens one statement and closes it before returning, so the connection holds no open
     * statement afterwards. An exception from prepare, a bind, step or a getter propagates to the
     * caller after the statement has been closed.
     */
    override fun invoke(conn: SQLiteConnection): Any? {
        // queryKind is read once and the conditions below are tried top to bottom, so the first
        // match wins. Any value not listed, including 23, negatives and numbers above 23, falls
        // through to the final else branch and runs the top-rated series query. No value is
        // rejected, so a mistyped kind still returns a series list instead of failing.
        val kind = queryKind
        return when {
            // Paged channel list. The page size is fixed inside prepareChannelPage, and limit only
            // moves the window. Rows come from channels ordered by number ascending, and every one
            // of the eighteen selected columns is mapped by position into a ChannelBrowseEntity.
            kind == 0 -> {
                val queryProviderId = providerId
                val connection = conn
                // The helper binds providerId, the page size and limit as OFFSET, then hands the
                // open statement back. With limit 120 the rows returned are the 121st to 180th
                // channels by number, and with limit 0 the first page. If prepare itself throws,
                // no statement exists yet; a failure while binding is closed inside the helper
                // before it rethrows.
                val statement = prepareChannelPage(connection, queryProviderId, limit)
                // Filled one entity per stepped row. It stays empty when the provider has no
                // channels or the offset lies past the last row, and in that case the empty list
                // is returned, never null.
                val destination = ArrayList<ChannelBrowseEntity>()
                // use closes the statement when the block ends, whether the loop finishes or a
                // getter throws midway. The block's last expression, the filled list, becomes the
                // value of this when branch.
                statement.use { stmt ->
                    while (stmt.step()) {
                        // Columns are read by position, so indexes 0 to 17 must follow the SELECT
                        // list in prepareChannelPage exactly. Adding, removing or reordering a
                        // column there without changing these reads shifts every later value into
                        // the wrong field, and matching types mean it may compile and run without
                        // any error.
                        val idValue = stmt.getLong(0)
                        val idFinal = idValue
                        val id = idFinal
                        val idValue2 = stmt.getLong(1)
                        val streamIdFinal = idValue2
                        val streamId = streamIdFinal
                        // name at position 2 is read without an isNull check, so it is handled as
                        // a column that always holds text. logo_url at position 3 is the first
                        // column that goes through isNull before it is read.
                        val name = stmt.getText(2)
                        // Each nullable column is tested with isNull before reading, so a SQL NULL
                        // becomes Kotlin null instead of whatever a getter would produce for a
                        // missing value. The same pattern repeats for group_title, category_id,
                        // category_name, epg_channel_id and catchUpSource.
                        val index3 = 3; val logoUrlIsNull = stmt.isNull(index3); var logoUrl: String? = if (logoUrlIsNull) { null } else { stmt.getText(index3) }
                        val index4 = 4; val groupTitleIsNull = stmt.isNull(index4); var groupTitle: String? = if (groupTitleIsNull) { null } else { stmt.getText(index4) }
                        // category_id is an integer column. getLong returns a primitive that
                        // cannot hold null, so the isNull test is the only way to keep a missing
                        // category distinct from a stored number such as 0.
                        val idValue3 = 5; val categoryIdIsNull = stmt.isNull(idValue3); var categoryId: Long? = if (categoryIdIsNull) { null } else { stmt.getLong(idValue3) }
                        val index6 = 6; val categoryNameIsNull = stmt.isNull(index6); var categoryName: String? = if (categoryNameIsNull) { null } else { stmt.getText(index6) }
                        // stream_url at position 7 is read as non-null text with no isNull check,
                        // like name.
                        val streamUrl = stmt.getText(7)
                        val index8 = 8; val epgChannelIdIsNull = stmt.isNull(index8); var epgChannelId: String? = if (epgChannelIdIsNull) { null } else { stmt.getText(index8) }
                        // number is fetched as a 64-bit value and narrowed with toInt; values
                        // within the Int range pass through unchanged. It is also the column the
                        // query sorts on, so the list order follows these values.
                        val numberValue = stmt.getLong(9)
                        val numberFinal = numberValue.toInt()
                        val number = numberFinal
                        val catchUpValue = stmt.getLong(10)
                        val catchUpFalse = 0
                        // SQLite has no boolean type, so the flag is stored as an integer and
                        // decoded here. A stored 1 reads as true and 0 as false. The Long is
                        // narrowed to Int before the comparison, so only its low 32 bits decide
                        // the result. The same decoding is applied to is_adult and
                        // is_user_protected below.
                        val catchUpFlag = catchUpValue.toInt() != catchUpFalse
                        val catchUpSupportedFinal = catchUpFlag
                        val catchUpSupported = catchUpSupportedFinal
                        // catch_up_days at position 11 is read as a plain integer with no null
                        // check, whatever the value of the catch-up flag just decoded.
                        val catchUpDaysValue = stmt.getLong(11)
                        val catchUpDaysFinal = catchUpDaysValue.toInt()
                        val catchUpDays = catchUpDaysFinal
                        // catchUpSource is the only selected column written in camel case, and the
                        // SQL must use that exact name for prepare to succeed.
                        val index12 = 12; val catchUpSourceIsNull = stmt.isNull(index12); var catchUpSource: String? = if (catchUpSourceIsNull) { null } else { stmt.getText(index12) }
                        // The row's own provider_id. The query filters on the instance's
                        // providerId, so for every row returned this equals providerId. It is
                        // still read from the row, so the entity reflects what is stored.
                        val providerIdValue = stmt.getLong(13)
                        val providerIdFinal = providerIdValue
                        val rowProviderId = providerIdFinal
                        val adultValue = stmt.getLong(14)
                        val adultFalse = 0
                        val adultFlag = adultValue.toInt() != adultFalse
                        val isAdultFinal = adultFlag
                        val isAdult = isAdultFinal
                        val protectedValue = stmt.getLong(15)
                        val protectedFalse = 0
                        val protectedFlag = protectedValue.toInt() != protectedFalse
                        val isUserProtectedFinal = protectedFlag
                        val isUserProtected = isUserProtectedFinal
                        // logical_group_id at position 16 is read as non-null text, with no isNull
                        // check.
                        val logicalGroupIdValue = stmt.getText(16)
                        val logicalGroupIdFinal = logicalGroupIdValue
                        val logicalGroupId = logicalGroupIdFinal
                        // error_count, narrowed to Int. Kind 0 returns channels with any count;
                        // kind 1 filters on this same column in SQL.
                        val errorValue = stmt.getLong(17)
                        val errorFinal = errorValue.toInt()
                        val errorCount = errorFinal
                        // Constructor arguments are passed by position, so their order must match
                        // ChannelBrowseEntity's parameter order. Swapping two arguments of the
                        // same type, such as two Strings or two Longs, would compile and quietly
                        // put data in the wrong field.
                        destination.add(ChannelBrowseEntity(id, streamId, name, logoUrl, groupTitle, categoryId, categoryName, streamUrl, epgChannelId, number, catchUpSupported, catchUpDays, catchUpSource, rowProviderId, isAdult, isUserProtected, logicalGroupId, errorCount))
                    }
                    // Returned out of the use block as the branch value, and typed as Any? by
                    // invoke.
                    destination
                }
            }

            // Same fixed page size and offset handling as kind 0, but only channels whose
            // error_count is 0. Because the selected columns and their order match kind 0, the row
            // mapping below is the same. It must change together with prepareHealthyChannelPage's
            // SELECT list.
            kind == 1 -> {
                val queryProviderId = providerId
                val connection = conn
                // limit is the offset here as well: limit 0 gives the first page of error-free
                // channels by number, and limit 60 the page after it. The filter runs before the
                // offset is applied. If a channel's error_count changes between two calls, the
                // page boundaries shift, and a channel can appear twice or be skipped while
                // paging.
                val statement = prepareHealthyChannelPage(connection, queryProviderId, limit)
                val destination = ArrayList<ChannelBrowseEntity>()
                // Closes the statement on every exit path, exactly as in kind 0.
                statement.use { stmt ->
                    while (stmt.step()) {
                        // Positions 0 to 17 line up with the SELECT list in
                        // prepareHealthyChannelPage, which names the same columns in the same
                        // order as prepareChannelPage.
                        val idValue = stmt.getLong(0)
                        val idFinal = idValue
                        val id = idFinal
                        val idValue2 = stmt.getLong(1)
                        val streamIdFinal = idValue2
                        val streamId = streamIdFinal
                        val name = stmt.getText(2)
                        val index3 = 3; val logoUrlIsNull = stmt.isNull(index3); var logoUrl: String? = if (logoUrlIsNull) { null } else { stmt.getText(index3) }
                        val index4 = 4; val groupTitleIsNull = stmt.isNull(index4); var groupTitle: String? = if (groupTitleIsNull) { null } else { stmt.getText(index4) }
                        val idValue3 = 5; val categoryIdIsNull = stmt.isNull(idValue3); var categoryId: Long? = if (categoryIdIsNull) { null } else { stmt.getLong(idValue3) }
                        val index6 = 6; val categoryNameIsNull = stmt.isNull(index6); var categoryName: String? = if (categoryNameIsNull) { null } else { stmt.getText(index6) }
                        val streamUrl = stmt.getText(7)
                        val index8 = 8; val epgChannelIdIsNull = stmt.isNull(index8); var epgChannelId: String? = if (epgChannelIdIsNull) { null } else { stmt.getText(index8) }
                        val numberValue = stmt.getLong(9)
                        val numberFinal = numberValue.toInt()
                        val number = numberFinal
                        val catchUpValue = stmt.getLong(10)
                        val catchUpFalse = 0
                        val catchUpFlag = catchUpValue.toInt() != catchUpFalse
                        val catchUpSupportedFinal = catchUpFlag
                        val catchUpSupported = catchUpSupportedFinal
                        val catchUpDaysValue = stmt.getLong(11)
                        val catchUpDaysFinal = catchUpDaysValue.toInt()
                        val catchUpDays = catchUpDaysFinal
                        val index12 = 12; val catchUpSourceIsNull = stmt.isNull(index12); var catchUpSource: String? = if (catchUpSourceIsNull) { null } else { stmt.getText(index12) }
                        val providerIdValue = stmt.getLong(13)
                        val providerIdFinal = providerIdValue
                        val rowProviderId = providerIdFinal
                        val adultValue = stmt.getLong(14)
                        val adultFalse = 0
                        val adultFlag = adultValue.toInt() != adultFalse
                        val isAdultFinal = adultFlag
                        val isAdult = isAdultFinal
                        val protectedValue = stmt.getLong(15)
                        val protectedFalse = 0
                        val protectedFlag = protectedValue.toInt() != protectedFalse
                        val isUserProtectedFinal = protectedFlag
                        val isUserProtected = isUserProtectedFinal
                        val logicalGroupIdValue = stmt.getText(16)
                        val logicalGroupIdFinal = logicalGroupIdValue
                        val logicalGroupId = logicalGroupIdFinal
                        // Every row reaching this point has error_count 0 because of the WHERE
                        // clause. The column is still read, so the entity is built the same way as
                        // in kind 0.
                        val errorValue = stmt.getLong(17)
                        val errorFinal = errorValue.toInt()
                        val errorCount = errorFinal
                        destination.add(ChannelBrowseEntity(id, streamId, name, logoUrl, groupTitle, categoryId, categoryName, streamUrl, epgChannelId, number, catchUpSupported, catchUpDays, catchUpSource, rowProviderId, isAdult, isUserProtected, logicalGroupId, errorCount))
                    }
                    destination
                }
            }

            // Unlike kinds 0 and 1, limit is the real row cap here and there is no offset. Limit
            // 10 returns at most the first 10 channels by number, and limit 0 returns an empty
            // list.
            kind == 2 -> {
                val queryProviderId = providerId
                val connection = conn
                // Only providerId and limit are bound; prepareTopChannels has no OFFSET
                // placeholder.
                val statement = prepareTopChannels(connection, queryProviderId, limit)
                val destination = ArrayList<ChannelBrowseEntity>()
                statement.use { stmt ->
                    while (stmt.step()) {
                        // Same column positions as the paged channel queries, because
                        // prepareTopChannels selects an identical list.
                        val idValue = stmt.getLong(0)
                        val idFinal = idValue
                        val id = idFinal
                        val idValue2 = stmt.getLong(1)
                        val streamIdFinal = idValue2
                        val streamId = streamIdFinal
                        val name = stmt.getText(2)
                        val index3 = 3; val logoUrlIsNull = stmt.isNull(index3); var logoUrl: String? = if (logoUrlIsNull) { null } else { stmt.getText(index3) }
                        val index4 = 4; val groupTitleIsNull = stmt.isNull(index4); var groupTitle: String? = if (groupTitleIsNull) { null } else { stmt.getText(index4) }
                        val idValue3 = 5; val categoryIdIsNull = stmt.isNull(idValue3); var categoryId: Long? = if (categoryIdIsNull) { null } else { stmt.getLong(idValue3) }
                        val index6 = 6; val categoryNameIsNull = stmt.isNull(index6); var categoryName: String? = if (categoryNameIsNull) { null } else { stmt.getText(index6) }
                        val streamUrl = stmt.getText(7)
                        val index8 = 8; val epgChannelIdIsNull = stmt.isNull(index8); var epgChannelId: String? = if (epgChannelIdIsNull) { null } else { stmt.getText(index8) }
                        val numberValue = stmt.getLong(9)
                        val numberFinal = numberValue.toInt()
                        val number = numberFinal
                        val catchUpValue = stmt.getLong(10)
                        val catchUpFalse = 0
                        val catchUpFlag = catchUpValue.toInt() != catchUpFalse
                        val catchUpSupportedFinal = catchUpFlag
                        val catchUpSupported = catchUpSupportedFinal
                        val catchUpDaysValue = stmt.getLong(11)
                        val catchUpDaysFinal = catchUpDaysValue.toInt()
                        val catchUpDays = catchUpDaysFinal
                        val index12 = 12; val catchUpSourceIsNull = stmt.isNull(index12); var catchUpSource: String? = if (catchUpSourceIsNull) { null } else { stmt.getText(index12) }
                        val providerIdValue = stmt.getLong(13)
                        val providerIdFinal = providerIdValue
                        val rowProviderId = providerIdFinal
                        val adultValue = stmt.getLong(14)
                        val adultFalse = 0
                        val adultFlag = adultValue.toInt() != adultFalse
                        val isAdultFinal = adultFlag
                        val isAdult = isAdultFinal
                        val protectedValue = stmt.getLong(15)
                        val protectedFalse = 0
                        val protectedFlag = protectedValue.toInt() != protectedFalse
                        val isUserProtectedFinal = protectedFlag
                        val isUserProtected = isUserProtectedFinal
                        val logicalGroupIdValue = stmt.getText(16)
                        val logicalGroupIdFinal = logicalGroupIdValue
                        val logicalGroupId = logicalGroupIdFinal
                        val errorValue = stmt.getLong(17)
                        val errorFinal = errorValue.toInt()
                        val errorCount = errorFinal
                        // Positional arguments again; the order must match ChannelBrowseEntity's
                        // constructor.
                        destination.add(ChannelBrowseEntity(id, streamId, name, logoUrl, groupTitle, categoryId, categoryName, streamUrl, epgChannelId, number, catchUpSupported, catchUpDays, catchUpSource, rowProviderId, isAdult, isUserProtected, logicalGroupId, errorCount))
                    }
                    destination
                }
            }

            // Latest movies capped at limit. Rows are ordered by added_at descending, with ties
            // broken by release_date descending, then name, then id. The final id key fixes the
            // order even when two movies share both dates and a name.
            kind == 3 -> {
                val queryProviderId = providerId
                val connection = conn
                // Binds providerId and limit; there is no offset, so only the first limit rows of
                // that ordering are produced.
                val statement = prepareLatestMoviesById(connection, queryProviderId, limit)
                // Holds MovieBrowseEntity rows. The movie layout has twenty positions, 0 to 19,
                // different from the channel layout.
                val destination = ArrayList<MovieBrowseEntity>()
                statement.use { stmt ->
                    while (stmt.step()) {
                        // Positions follow the outer SELECT list in prepareLatestMoviesById.
                        // Because that list names every column, the inner SELECT * may return the
                        // table's columns in any order without moving these indexes.
                        val idValue = stmt.getLong(0)
                        val idFinal = idValue
                        val id = idFinal
                        val streamIdValue = stmt.getLong(1)
                        val streamIdFinal = streamIdValue
                        val streamId = streamIdFinal
                        // name at position 2 is read as non-null text, like stream_url at 6.
                        val name = stmt.getText(2)
                        // poster_url, category_id, category_name, container_extension, genre,
                        // release_date, year and the id at 13 are the nullable columns in the
                        // movie layout, and each goes through isNull first.
                        val index3 = 3; val posterUrlIsNull = stmt.isNull(index3); var posterUrl: String? = if (posterUrlIsNull) { null } else { stmt.getText(index3) }
                        val index4 = 4; val categoryIdIsNull = stmt.isNull(index4); var categoryId: Long? = if (categoryIdIsNull) { null } else { stmt.getLong(index4) }
                        val idValue3 = 5; val categoryNameIsNull = stmt.isNull(idValue3); var categoryName: String? = if (categoryNameIsNull) { null } else { stmt.getText(idValue3) }
                        val streamUrl = stmt.getText(6)
                        val index7 = 7; val containerExtensionIsNull = stmt.isNull(index7); var containerExtension: String? = if (containerExtensionIsNull) { null } else { stmt.getText(index7) }
                        val index8 = 8; val genreIsNull = stmt.isNull(index8); var genre: String? = if (genreIsNull) { null } else { stmt.getText(index8) }
                        val index9 = 9; val releaseDateIsNull = stmt.isNull(index9); var releaseDate: String? = if (releaseDateIsNull) { null } else { stmt.getText(index9) }
                        // duration_seconds is fetched as a Long and narrowed to Int, with no null
                        // check.
                        val durationValue = stmt.getLong(10)
                        val durationFinal = durationValue.toInt()
                        val duration = durationFinal
                        // rating is read as a Double and narrowed to Float, so a stored 8.1 comes
                        // back as the nearest Float, about 8.1000004. It is not null-checked.
                        val ratingValue = stmt.getDouble(11)
                        val ratingFinal = ratingValue.toFloat()
                        val rating = ratingFinal
                        // year is kept as nullable text rather than a number, so it comes through
                        // exactly as stored.
                        val index13 = 12; val yearIsNull = stmt.isNull(index13); var year: String? = if (yearIsNull) { null } else { stmt.getText(index13) }
                        val index14 = 13; val tmdbIdIsNull = stmt.isNull(index14); var tmdbId: Long? = if (tmdbIdIsNull) { null } else { stmt.getLong(index14) }
                        val providerIdValue = stmt.getLong(14)
                        val providerIdFinal = providerIdValue
                        val rowProviderId = providerIdFinal
                        // watch_progress at 15 and last_watched_at at 16 are plain Longs with no
                        // isNull check.
                        val watchProgressValue = stmt.getLong(15)
                        val watchProgressFinal = watchProgressValue
                        val watchProgress = watchProgressFinal
                        val lastWatchedValue = stmt.getLong(16)
                        val lastWatchedFinal = lastWatchedValue
                        val lastWatchedAt = lastWatchedFinal
                        // is_adult at 17 and is_user_protected at 18 use the non-zero test: 1
                        // reads as true, 0 as false.
                        val adultValue = stmt.getLong(17)
                        val adultFalse = 0
                        val adultFlag = adultValue.toInt() != adultFalse
                        val isAdultFinal = adultFlag
                        val isAdult = isAdultFinal
                        val protectedValue = stmt.getLong(18)
                        val protectedFalse = 0
                        val protectedFlag = protectedValue.toInt() != protectedFalse
                        val isUserProtectedFinal = protectedFlag
                        val isUserProtected = isUserProtectedFinal
                        // added_at at position 19 is the last movie column. It is also the primary
                        // sort key of this branch's query.
                        val addedAtValue = stmt.getLong(19)
                        val addedAtFinal = addedAtValue
                        val addedAt = addedAtFinal
                        // Positional arguments; the order must match MovieBrowseEntity's
                        // constructor, which takes twenty values.
                        destination.add(MovieBrowseEntity(id, streamId, name, posterUrl, categoryId, categoryName, streamUrl, containerExtension, genre, releaseDate, duration, rating, year, tmdbId, rowProviderId, watchProgress, lastWatchedAt, isAdult, isUserProtected, addedAt))
                    }
                    destination
                }
            }

            // Top rated with recency: rating descending first, then added_at descending, then
            // name. There is no id key, unlike kind 3. Unlike kind 11, this query keeps movies
            // whose rating is 0 or lower; they come after every positively rated movie.
            kind == 4 -> {
                val queryProviderId = providerId
                val connection = conn
                // Two parameters, providerId then limit; no offset.
                val statement = prepareTopRatedRecentMovies(connection, queryProviderId, limit)
                val destination = ArrayList<MovieBrowseEntity>()
                statement.use { stmt ->
                    while (stmt.step()) {
                        // Same twenty-column layout as kind 3, because prepareTopRatedRecentMovies
                        // selects the same named list.
                        val idValue = stmt.getLong(0)
                        val idFinal = idValue
                        val id = idFinal
                        val streamIdValue = stmt.getLong(1)
                        val streamIdFinal = streamIdValue
                        val streamId = streamIdFinal
                        val name = stmt.getText(2)
                        val index3 = 3; val posterUrlIsNull = stmt.isNull(index3); var posterUrl: String? = if (posterUrlIsNull) { null } else { stmt.getText(index3) }
                        val index4 = 4; val categoryIdIsNull = stmt.isNull(index4); var categoryId: Long? = if (categoryIdIsNull) { null } else { stmt.getLong(index4) }
                        val idValue3 = 5; val categoryNameIsNull = stmt.isNull(idValue3); var categoryName: String? = if (categoryNameIsNull) { null } else { stmt.getText(idValue3) }
                        val streamUrl = stmt.getText(6)
                        val index7 = 7; val containerExtensionIsNull = stmt.isNull(index7); var containerExtension: String? = if (containerExtensionIsNull) { null } else { stmt.getText(index7) }
                        val index8 = 8; val genreIsNull = stmt.isNull(index8); var genre: String? = if (genreIsNull) { null } else { stmt.getText(index8) }
                        val index9 = 9; val releaseDateIsNull = stmt.isNull(index9); var releaseDate: String? = if (releaseDateIsNull) { null } else { stmt.getText(index9) }
                        val durationValue = stmt.getLong(10)
                        val durationFinal = durationValue.toInt()
                        val duration = durationFinal
                        // The rating used for ordering in SQL is the Double; the value stored in
                        // the entity is its Float narrowing.
                        val ratingValue = stmt.getDouble(11)
                        val ratingFinal = ratingValue.toFloat()
                        val rating = ratingFinal
                        val index13 = 12; val yearIsNull = stmt.isNull(index13); var year: String? = if (yearIsNull) { null } else { stmt.getText(index13) }
                        val index14 = 13; val tmdbIdIsNull = stmt.isNull(index14); var tmdbId: Long? = if (tmdbIdIsNull) { null } else { stmt.getLong(index14) }
                        val providerIdValue = stmt.getLong(14)
                        val providerIdFinal = providerIdValue
                        val rowProviderId = providerIdFinal
                        val watchProgressValue = stmt.getLong(15)
                        val watchProgressFinal = watchProgressValue
                        val watchProgress = watchProgressFinal
                        val lastWatchedValue = stmt.getLong(16)
                        val lastWatchedFinal = lastWatchedValue
                        val lastWatchedAt = lastWatchedFinal
                        val adultValue = stmt.getLong(17)
                        val adultFalse = 0
                        val adultFlag = adultValue.toInt() != adultFalse
                        val isAdultFinal = adultFlag
                        val isAdult = isAdultFinal
                        val protectedValue = stmt.getLong(18)
                        val protectedFalse = 0
                        val protectedFlag = protectedValue.toInt() != protectedFalse
                        val isUserProtectedFinal = protectedFlag
                        val isUserProtected = isUserProtectedFinal
                        val addedAtValue = stmt.getLong(19)
                        val addedAtFinal = addedAtValue
                        val addedAt = addedAtFinal
                        destination.add(MovieBrowseEntity(id, streamId, name, posterUrl, categoryId, categoryName, streamUrl, containerExtension, genre, releaseDate, duration, rating, year, tmdbId, rowProviderId, watchProgress, lastWatchedAt, isAdult, isUserProtected, addedAt))
                    }
                    destination
                }
            }

            // Ordered exactly like kind 3 apart from the final id key. The results match kind 3
            // except where movies tie on added_at, release_date and name, whose relative order is
            // then left to SQLite.
            kind == 5 -> {
                val queryProviderId = providerId
                val connection = conn
                // Binds providerId and limit; the movie mapping below is the same as in kinds 3
                // and 4.
                val statement = prepareLatestMovies(connection, queryProviderId, limit)
                val destination = ArrayList<MovieBrowseEntity>()
                statement.use { stmt ->
                    while (stmt.step()) {
                        // Positions 0 to 19 follow prepareLatestMovies' outer SELECT list.
                        val idValue = stmt.getLong(0)
                        val idFinal = idValue
                        val id = idFinal
                        val streamIdValue = stmt.getLong(1)
                        val streamIdFinal = streamIdValue
                        val streamId = streamIdFinal
                        val name = stmt.getText(2)
                        val index3 = 3; val posterUrlIsNull = stmt.isNull(index3); var posterUrl: String? = if (posterUrlIsNull) { null } else { stmt.getText(index3) }
                        val index4 = 4; val categoryIdIsNull = stmt.isNull(index4); var categoryId: Long? = if (categoryIdIsNull) { null } else { stmt.getLong(index4) }
                        val idValue3 = 5; val categoryNameIsNull = stmt.isNull(idValue3); var categoryName: String? = if (categoryNameIsNull) { null } else { stmt.getText(idValue3) }
                        val streamUrl = stmt.getText(6)
                        val index7 = 7; val containerExtensionIsNull = stmt.isNull(index7); var containerExtension: String? = if (containerExtensionIsNull) { null } else { stmt.getText(index7) }
                        val index8 = 8; val genreIsNull = stmt.isNull(index8); var genre: String? = if (genreIsNull) { null } else { stmt.getText(index8) }
                        val index9 = 9; val releaseDateIsNull = stmt.isNull(index9); var releaseDate: String? = if (releaseDateIsNull) { null } else { stmt.getText(index9) }
                        val durationValue = stmt.getLong(10)
                        val durationFinal = durationValue.toInt()
                        val duration = durationFinal
                        val ratingValue = stmt.getDouble(11)
                        val ratingFinal = ratingValue.toFloat()
                        val rating = ratingFinal
                        val index13 = 12; val yearIsNull = stmt.isNull(index13); var year: String? = if (yearIsNull) { null } else { stmt.getText(index13) }
                        val index14 = 13; val tmdbIdIsNull = stmt.isNull(index14); var tmdbId: Long? = if (tmdbIdIsNull) { null } else { stmt.getLong(index14) }
                        val providerIdValue = stmt.getLong(14)
                        val providerIdFinal = providerIdValue
                        val rowProviderId = providerIdFinal
                        val watchProgressValue = stmt.getLong(15)
                        val watchProgressFinal = watchProgressValue
                        val watchProgress = watchProgressFinal
                        val lastWatchedValue = stmt.getLong(16)
                        val lastWatchedFinal = lastWatchedValue
                        val lastWatchedAt = lastWatchedFinal
                        val adultValue = stmt.getLong(17)
                        val adultFalse = 0
                        val adultFlag = adultValue.toInt() != adultFalse
                        val isAdultFinal = adultFlag
                        val isAdult = isAdultFinal
                        val protectedValue = stmt.getLong(18)
                        val protectedFalse = 0
                        val protectedFlag = protectedValue.toInt() != protectedFalse
                        val isUserProtectedFinal = protectedFlag
                        val isUserProtected = isUserProtectedFinal
                        val addedAtValue = stmt.getLong(19)
                        val addedAtFinal = addedAtValue
                        val addedAt = addedAtFinal
                        destination.add(MovieBrowseEntity(id, streamId, name, posterUrl, categoryId, categoryName, streamUrl, containerExtension, genre, releaseDate, duration, rating, year, tmdbId, rowProviderId, watchProgress, lastWatchedAt, isAdult, isUserProtected, addedAt))
                    }
                    destination
                }
            }

            // Unwatched movies. The helper binds, reads by column name and closes its own
            // statement, so nothing here wraps the call in use. It returns
            // List<MovieBrowseEntity>.
            kind == 6 -> {
                queryUnwatchedMovies(conn)
            }

            // In-progress movies: started but below the 95 percent cutoff explained at
            // queryInProgressMovies. The helper returns a closed, fully read list.
            kind == 7 -> {
                queryInProgressMovies(conn)
            }

            // Favourite movies that are not in any group. The helper closes its own statement.
            kind == 8 -> {
                queryFavoriteMovies(conn)
            }

            // All movies ranked by stored watch count; see queryPopularMovies for how a NULL count
            // is ordered.
            kind == 9 -> {
                queryPopularMovies(conn)
            }

            // Movies alphabetically by name, with limit as the cap and OFFSET bound to 0. Movies
            // that share a name have no further sort key here; kind 12 adds id for that.
            kind == 10 -> {
                val queryProviderId = providerId
                val connection = conn
                // Binds three values: providerId, limit and a fixed 0 offset.
                val statement = prepareMoviesByName(connection, queryProviderId, limit)
                val destination = ArrayList<MovieBrowseEntity>()
                statement.use { stmt ->
                    while (stmt.step()) {
                        // Positions follow prepareMoviesByName's outer SELECT list, the same named
                        // list as the other movie queries.
                        val idValue = stmt.getLong(0)
                        val idFinal = idValue
                        val id = idFinal
                        val streamIdValue = stmt.getLong(1)
                        val streamIdFinal = streamIdValue
                        val streamId = streamIdFinal
                        val name = stmt.getText(2)
                        val index3 = 3; val posterUrlIsNull = stmt.isNull(index3); var posterUrl: String? = if (posterUrlIsNull) { null } else { stmt.getText(index3) }
                        val index4 = 4; val categoryIdIsNull = stmt.isNull(index4); var categoryId: Long? = if (categoryIdIsNull) { null } else { stmt.getLong(index4) }
                        val idValue3 = 5; val categoryNameIsNull = stmt.isNull(idValue3); var categoryName: String? = if (categoryNameIsNull) { null } else { stmt.getText(idValue3) }
                        val streamUrl = stmt.getText(6)
                        val index7 = 7; val containerExtensionIsNull = stmt.isNull(index7); var containerExtension: String? = if (containerExtensionIsNull) { null } else { stmt.getText(index7) }
                        val index8 = 8; val genreIsNull = stmt.isNull(index8); var genre: String? = if (genreIsNull) { null } else { stmt.getText(index8) }
                        val index9 = 9; val releaseDateIsNull = stmt.isNull(index9); var releaseDate: String? = if (releaseDateIsNull) { null } else { stmt.getText(index9) }
                        val durationValue = stmt.getLong(10)
                        val durationFinal = durationValue.toInt()
                        val duration = durationFinal
                        val ratingValue = stmt.getDouble(11)
                        val ratingFinal = ratingValue.toFloat()
                        val rating = ratingFinal
                        val index13 = 12; val yearIsNull = stmt.isNull(index13); var year: String? = if (yearIsNull) { null } else { stmt.getText(index13) }
                        val index14 = 13; val tmdbIdIsNull = stmt.isNull(index14); var tmdbId: Long? = if (tmdbIdIsNull) { null } else { stmt.getLong(index14) }
                        val providerIdValue = stmt.getLong(14)
                        val providerIdFinal = providerIdValue
                        val rowProviderId = providerIdFinal
                        val watchProgressValue = stmt.getLong(15)
                        val watchProgressFinal = watchProgressValue
                        val watchProgress = watchProgressFinal
                        val lastWatchedValue = stmt.getLong(16)
                        val lastWatchedFinal = lastWatchedValue
                        val lastWatchedAt = lastWatchedFinal
                        val adultValue = stmt.getLong(17)
                        val adultFalse = 0
                        val adultFlag = adultValue.toInt() != adultFalse
                        val isAdultFinal = adultFlag
                        val isAdult = isAdultFinal
                        val protectedValue = stmt.getLong(18)
                        val protectedFalse = 0
                        val protectedFlag = protectedValue.toInt() != protectedFalse
                        val isUserProtectedFinal = protectedFlag
                        val isUserProtected = isUserProtectedFinal
                        val addedAtValue = stmt.getLong(19)
                        val addedAtFinal = addedAtValue
                        val addedAt = addedAtFinal
                        destination.add(MovieBrowseEntity(id, streamId, name, posterUrl, categoryId, categoryName, streamUrl, containerExtension, genre, releaseDate, duration, rating, year, tmdbId, rowProviderId, watchProgress, lastWatchedAt, isAdult, isUserProtected, addedAt))
                    }
                    destination
                }
            }

            // Only movies with a rating above 0, highest first, then name and id. A movie with
            // rating 0 never appears, even when fewer than limit rated movies exist.
            kind == 11 -> {
                val queryProviderId = providerId
                val connection = conn
                // Two parameters, providerId then limit.
                val statement = prepareTopRatedMovies(connection, queryProviderId, limit)
                val destination = ArrayList<MovieBrowseEntity>()
                statement.use { stmt ->
                    while (stmt.step()) {
                        // Same positional movie layout, 0 to 19.
                        val idValue = stmt.getLong(0)
                        val idFinal = idValue
                        val id = idFinal
                        val streamIdValue = stmt.getLong(1)
                        val streamIdFinal = streamIdValue
                        val streamId = streamIdFinal
                        val name = stmt.getText(2)
                        val index3 = 3; val posterUrlIsNull = stmt.isNull(index3); var posterUrl: String? = if (posterUrlIsNull) { null } else { stmt.getText(index3) }
                        val index4 = 4; val categoryIdIsNull = stmt.isNull(index4); var categoryId: Long? = if (categoryIdIsNull) { null } else { stmt.getLong(index4) }
                        val idValue3 = 5; val categoryNameIsNull = stmt.isNull(idValue3); var categoryName: String? = if (categoryNameIsNull) { null } else { stmt.getText(idValue3) }
                        val streamUrl = stmt.getText(6)
                        val index7 = 7; val containerExtensionIsNull = stmt.isNull(index7); var containerExtension: String? = if (containerExtensionIsNull) { null } else { stmt.getText(index7) }
                        val index8 = 8; val genreIsNull = stmt.isNull(index8); var genre: String? = if (genreIsNull) { null } else { stmt.getText(index8) }
                        val index9 = 9; val releaseDateIsNull = stmt.isNull(index9); var releaseDate: String? = if (releaseDateIsNull) { null } else { stmt.getText(index9) }
                        val durationValue = stmt.getLong(10)
                        val durationFinal = durationValue.toInt()
                        val duration = durationFinal
                        val ratingValue = stmt.getDouble(11)
                        val ratingFinal = ratingValue.toFloat()
                        val rating = ratingFinal
                        val index13 = 12; val yearIsNull = stmt.isNull(index13); var year: String? = if (yearIsNull) { null } else { stmt.getText(index13) }
                        val index14 = 13; val tmdbIdIsNull = stmt.isNull(index14); var tmdbId: Long? = if (tmdbIdIsNull) { null } else { stmt.getLong(index14) }
                        val providerIdValue = stmt.getLong(14)
                        val providerIdFinal = providerIdValue
                        val rowProviderId = providerIdFinal
                        val watchProgressValue = stmt.getLong(15)
                        val watchProgressFinal = watchProgressValue
                        val watchProgress = watchProgressFinal
                        val lastWatchedValue = stmt.getLong(16)
                        val lastWatchedFinal = lastWatchedValue
                        val lastWatchedAt = lastWatchedFinal
                        val adultValue = stmt.getLong(17)
                        val adultFalse = 0
                        val adultFlag = adultValue.toInt() != adultFalse
                        val isAdultFinal = adultFlag
                        val isAdult = isAdultFinal
                        val protectedValue = stmt.getLong(18)
                        val protectedFalse = 0
                        val protectedFlag = protectedValue.toInt() != protectedFalse
                        val isUserProtectedFinal = protectedFlag
                        val isUserProtected = isUserProtectedFinal
                        val addedAtValue = stmt.getLong(19)
                        val addedAtFinal = addedAtValue
                        val addedAt = addedAtFinal
                        destination.add(MovieBrowseEntity(id, streamId, name, posterUrl, categoryId, categoryName, streamUrl, containerExtension, genre, releaseDate, duration, rating, year, tmdbId, rowProviderId, watchProgress, lastWatchedAt, isAdult, isUserProtected, addedAt))
                    }
                    destination
                }
            }

            // Alphabetical like kind 10, but with id as a tiebreak and no OFFSET parameter.
            kind == 12 -> {
                val queryProviderId = providerId
                val connection = conn
                // Binds providerId and limit only.
                val statement = prepareMoviesByNameAndId(connection, queryProviderId, limit)
                val destination = ArrayList<MovieBrowseEntity>()
                statement.use { stmt ->
                    while (stmt.step()) {
                        // Positions follow prepareMoviesByNameAndId's outer SELECT list.
                        val idValue = stmt.getLong(0)
                        val idFinal = idValue
                        val id = idFinal
                        val streamIdValue = stmt.getLong(1)
                        val streamIdFinal = streamIdValue
                        val streamId = streamIdFinal
                        val name = stmt.getText(2)
                        val index3 = 3; val posterUrlIsNull = stmt.isNull(index3); var posterUrl: String? = if (posterUrlIsNull) { null } else { stmt.getText(index3) }
                        val index4 = 4; val categoryIdIsNull = stmt.isNull(index4); var categoryId: Long? = if (categoryIdIsNull) { null } else { stmt.getLong(index4) }
                        val idValue3 = 5; val categoryNameIsNull = stmt.isNull(idValue3); var categoryName: String? = if (categoryNameIsNull) { null } else { stmt.getText(idValue3) }
                        val streamUrl = stmt.getText(6)
                        val index7 = 7; val containerExtensionIsNull = stmt.isNull(index7); var containerExtension: String? = if (containerExtensionIsNull) { null } else { stmt.getText(index7) }
                        val index8 = 8; val genreIsNull = stmt.isNull(index8); var genre: String? = if (genreIsNull) { null } else { stmt.getText(index8) }
                        val index9 = 9; val releaseDateIsNull = stmt.isNull(index9); var releaseDate: String? = if (releaseDateIsNull) { null } else { stmt.getText(index9) }
                        val durationValue = stmt.getLong(10)
                        val durationFinal = durationValue.toInt()
                        val duration = durationFinal
                        val ratingValue = stmt.getDouble(11)
                        val ratingFinal = ratingValue.toFloat()
                        val rating = ratingFinal
                        val index13 = 12; val yearIsNull = stmt.isNull(index13); var year: String? = if (yearIsNull) { null } else { stmt.getText(index13) }
                        val index14 = 13; val tmdbIdIsNull = stmt.isNull(index14); var tmdbId: Long? = if (tmdbIdIsNull) { null } else { stmt.getLong(index14) }
                        val providerIdValue = stmt.getLong(14)
                        val providerIdFinal = providerIdValue
                        val rowProviderId = providerIdFinal
                        val watchProgressValue = stmt.getLong(15)
                        val watchProgressFinal = watchProgressValue
                        val watchProgress = watchProgressFinal
                        val lastWatchedValue = stmt.getLong(16)
                        val lastWatchedFinal = lastWatchedValue
                        val lastWatchedAt = lastWatchedFinal
                        val adultValue = stmt.getLong(17)
                        val adultFalse = 0
                        val adultFlag = adultValue.toInt() != adultFalse
                        val isAdultFinal = adultFlag
                        val isAdult = isAdultFinal
                        val protectedValue = stmt.getLong(18)
                        val protectedFalse = 0
                        val protectedFlag = protectedValue.toInt() != protectedFalse
                        val isUserProtectedFinal = protectedFlag
                        val isUserProtected = isUserProtectedFinal
                        val addedAtValue = stmt.getLong(19)
                        val addedAtFinal = addedAtValue
                        val addedAt = addedAtFinal
                        destination.add(MovieBrowseEntity(id, streamId, name, posterUrl, categoryId, categoryName, streamUrl, containerExtension, genre, releaseDate, duration, rating, year, tmdbId, rowProviderId, watchProgress, lastWatchedAt, isAdult, isUserProtected, addedAt))
                    }
                    destination
                }
            }

            // The one writing branch. updateMaxConnections returns Unit, which becomes invoke's
            // result, so callers of kind 13 get no list and no count of changed rows.
            kind == 13 -> {
                updateMaxConnections(conn)
            }

            // Series by last_modified descending, then name, capped at limit. Rows map to
            // SeriesBrowseEntity, whose layout has fifteen positions, 0 to 14.
            kind == 14 -> {
                val queryProviderId = providerId
                val connection = conn
                // Binds providerId and limit; there is no offset.
                val statement = prepareRecentlyModifiedSeries(connection, queryProviderId, limit)
                val destination = ArrayList<SeriesBrowseEntity>()
                statement.use { stmt ->
                    while (stmt.step()) {
                        // Positions follow the series SELECT list: id, series_id,
                        // provider_series_id, name and so on, through is_user_protected at 14.
                        val idValue = stmt.getLong(0)
                        val idFinal = idValue
                        val id = idFinal
                        val seriesIdValue = stmt.getLong(1)
                        val seriesIdFinal = seriesIdValue
                        val seriesId = seriesIdFinal
                        // provider_series_id at position 2 is nullable text, and name comes after
                        // it at 3. This differs from the movie layout, where name sits at 2, so
                        // the two mappings cannot share index constants.
                        val index3 = 2; val providerSeriesIdIsNull = stmt.isNull(index3); var providerSeriesId: String? = if (providerSeriesIdIsNull) { null } else { stmt.getText(index3) }
                        val name = stmt.getText(3)
                        val index4 = 4; val posterUrlIsNull = stmt.isNull(index4); var posterUrl: String? = if (posterUrlIsNull) { null } else { stmt.getText(index4) }
                        val index5 = 5; val categoryIdIsNull = stmt.isNull(index5); var categoryId: Long? = if (categoryIdIsNull) { null } else { stmt.getLong(index5) }
                        val index6 = 6; val categoryNameIsNull = stmt.isNull(index6); var categoryName: String? = if (categoryNameIsNull) { null } else { stmt.getText(index6) }
                        val index7 = 7; val genreIsNull = stmt.isNull(index7); var genre: String? = if (genreIsNull) { null } else { stmt.getText(index7) }
                        val index8 = 8; val releaseDateIsNull = stmt.isNull(index8); var releaseDate: String? = if (releaseDateIsNull) { null } else { stmt.getText(index8) }
                        // rating at 9 is read as a Double and narrowed to Float, with no null
                        // check.
                        val ratingValue = stmt.getDouble(9)
                        val ratingFinal = ratingValue.toFloat()
                        val rating = ratingFinal
                        // The nullable integer id at position 10 becomes null on SQL NULL.
                        val index10 = 10; val tmdbIdIsNull = stmt.isNull(index10); var tmdbId: Long? = if (tmdbIdIsNull) { null } else { stmt.getLong(index10) }
                        // last_modified at 11 is read as a plain Long without isNull. It is the
                        // value this branch sorts on.
                        val idValue3 = 11; val lastModifiedValue = stmt.getLong(idValue3)
                        val lastModifiedFinal = lastModifiedValue
                        val lastModified = lastModifiedFinal
                        val providerIdValue = stmt.getLong(12)
                        val providerIdFinal = providerIdValue
                        val rowProviderId = providerIdFinal
                        val adultValue = stmt.getLong(13)
                        // 0.toInt() is still the Int 0, so the test is the same non-zero check
                        // used for channels and movies.
                        val adultFalse = 0.toInt()
                        val adultFlag = adultValue.toInt() != adultFalse
                        val isAdultFinal = adultFlag
                        val isAdult = isAdultFinal
                        val protectedValue = stmt.getLong(14)
                        val protectedFalse = 0.toInt()
                        val protectedFlag = protectedValue.toInt() != protectedFalse
                        val isUserProtectedFinal = protectedFlag
                        val isUserProtected = isUserProtectedFinal
                        // Positional arguments; the order must match SeriesBrowseEntity's
                        // fifteen-parameter constructor.
                        destination.add(SeriesBrowseEntity(id, seriesId, providerSeriesId, name, posterUrl, categoryId, categoryName, genre, releaseDate, rating, tmdbId, lastModified, rowProviderId, isAdult, isUserProtected))
                    }
                    destination
                }
            }

            // Same ordering as kind 14, plus id as the final tiebreak, so series that share
            // last_modified and name come back in a fixed order.
            kind == 15 -> {
                val queryProviderId = providerId
                val connection = conn
                // Binds providerId and limit.
                val statement = prepareRecentlyModifiedSeriesById(connection, queryProviderId, limit)
                val destination = ArrayList<SeriesBrowseEntity>()
                statement.use { stmt ->
                    while (stmt.step()) {
                        // Same fifteen-position series layout as kind 14.
                        val idValue = stmt.getLong(0)
                        val idFinal = idValue
                        val id = idFinal
                        val seriesIdValue = stmt.getLong(1)
                        val seriesIdFinal = seriesIdValue
                        val seriesId = seriesIdFinal
                        val index3 = 2; val providerSeriesIdIsNull = stmt.isNull(index3); var providerSeriesId: String? = if (providerSeriesIdIsNull) { null } else { stmt.getText(index3) }
                        val name = stmt.getText(3)
                        val index4 = 4; val posterUrlIsNull = stmt.isNull(index4); var posterUrl: String? = if (posterUrlIsNull) { null } else { stmt.getText(index4) }
                        val index5 = 5; val categoryIdIsNull = stmt.isNull(index5); var categoryId: Long? = if (categoryIdIsNull) { null } else { stmt.getLong(index5) }
                        val index6 = 6; val categoryNameIsNull = stmt.isNull(index6); var categoryName: String? = if (categoryNameIsNull) { null } else { stmt.getText(index6) }
                        val index7 = 7; val genreIsNull = stmt.isNull(index7); var genre: String? = if (genreIsNull) { null } else { stmt.getText(index7) }
                        val index8 = 8; val releaseDateIsNull = stmt.isNull(index8); var releaseDate: String? = if (releaseDateIsNull) { null } else { stmt.getText(index8) }
                        val ratingValue = stmt.getDouble(9)
                        val ratingFinal = ratingValue.toFloat()
                        val rating = ratingFinal
                        val index10 = 10; val tmdbIdIsNull = stmt.isNull(index10); var tmdbId: Long? = if (tmdbIdIsNull) { null } else { stmt.getLong(index10) }
                        val idValue3 = 11; val lastModifiedValue = stmt.getLong(idValue3)
                        val lastModifiedFinal = lastModifiedValue
                        val lastModified = lastModifiedFinal
                        val providerIdValue = stmt.getLong(12)
                        val providerIdFinal = providerIdValue
                        val rowProviderId = providerIdFinal
                        val adultValue = stmt.getLong(13)
                        val adultFalse = 0.toInt()
                        val adultFlag = adultValue.toInt() != adultFalse
                        val isAdultFinal = adultFlag
                        val isAdult = isAdultFinal
                        val protectedValue = stmt.getLong(14)
                        val protectedFalse = 0.toInt()
                        val protectedFlag = protectedValue.toInt() != protectedFalse
                        val isUserProtectedFinal = protectedFlag
                        val isUserProtected = isUserProtectedFinal
                        destination.add(SeriesBrowseEntity(id, seriesId, providerSeriesId, name, posterUrl, categoryId, categoryName, genre, releaseDate, rating, tmdbId, lastModified, rowProviderId, isAdult, isUserProtected))
                    }
                    destination
                }
            }

            // Series by rating descending, then name, with no rating filter. Series rated 0 still
            // fill the list after every positively rated one. There is no id key here; the else
            // branch adds one.
            kind == 16 -> {
                val queryProviderId = providerId
                val connection = conn
                // Two parameters, providerId then limit.
                val statement = prepareTopRatedSeries(connection, queryProviderId, limit)
                val destination = ArrayList<SeriesBrowseEntity>()
                statement.use { stmt ->
                    while (stmt.step()) {
                        // Positions follow prepareTopRatedSeries' outer SELECT list.
                        val idValue = stmt.getLong(0)
                        val idFinal = idValue
                        val id = idFinal
                        val seriesIdValue = stmt.getLong(1)
                        val seriesIdFinal = seriesIdValue
                        val seriesId = seriesIdFinal
                        val index3 = 2; val providerSeriesIdIsNull = stmt.isNull(index3); var providerSeriesId: String? = if (providerSeriesIdIsNull) { null } else { stmt.getText(index3) }
                        val name = stmt.getText(3)
                        val index4 = 4; val posterUrlIsNull = stmt.isNull(index4); var posterUrl: String? = if (posterUrlIsNull) { null } else { stmt.getText(index4) }
                        val index5 = 5; val categoryIdIsNull = stmt.isNull(index5); var categoryId: Long? = if (categoryIdIsNull) { null } else { stmt.getLong(index5) }
                        val index6 = 6; val categoryNameIsNull = stmt.isNull(index6); var categoryName: String? = if (categoryNameIsNull) { null } else { stmt.getText(index6) }
                        val index7 = 7; val genreIsNull = stmt.isNull(index7); var genre: String? = if (genreIsNull) { null } else { stmt.getText(index7) }
                        val index8 = 8; val releaseDateIsNull = stmt.isNull(index8); var releaseDate: String? = if (releaseDateIsNull) { null } else { stmt.getText(index8) }
                        val ratingValue = stmt.getDouble(9)
                        val ratingFinal = ratingValue.toFloat()
                        val rating = ratingFinal
                        val index10 = 10; val tmdbIdIsNull = stmt.isNull(index10); var tmdbId: Long? = if (tmdbIdIsNull) { null } else { stmt.getLong(index10) }
                        val idValue3 = 11; val lastModifiedValue = stmt.getLong(idValue3)
                        val lastModifiedFinal = lastModifiedValue
                        val lastModified = lastModifiedFinal
                        val providerIdValue = stmt.getLong(12)
                        val providerIdFinal = providerIdValue
                        val rowProviderId = providerIdFinal
                        val adultValue = stmt.getLong(13)
                        val adultFalse = 0.toInt()
                        val adultFlag = adultValue.toInt() != adultFalse
                        val isAdultFinal = adultFlag
                        val isAdult = isAdultFinal
                        val protectedValue = stmt.getLong(14)
                        val protectedFalse = 0.toInt()
                        val protectedFlag = protectedValue.toInt() != protectedFalse
                        val isUserProtectedFinal = protectedFlag
                        val isUserProtected = isUserProtectedFinal
                        destination.add(SeriesBrowseEntity(id, seriesId, providerSeriesId, name, posterUrl, categoryId, categoryName, genre, releaseDate, rating, tmdbId, lastModified, rowProviderId, isAdult, isUserProtected))
                    }
                    destination
                }
            }

            // Favourite series outside any group. The helper returns List<SeriesBrowseEntity> and
            // closes its own statement.
            kind == 17 -> {
                queryFavoriteSeries(conn)
            }

            // Series ranked by their highest watch count across the series and its episodes; see
            // queryPopularSeries for the worked example.
            kind == 18 -> {
                queryPopularSeries(conn)
            }

            // Series with no playback history at all, for the series or any of its episodes.
            kind == 19 -> {
                queryUnwatchedSeries(conn)
            }

            // Series alphabetically by name, with OFFSET bound to 0. There is no tiebreak for
            // equal names; kind 22 adds id.
            kind == 20 -> {
                val queryProviderId = providerId
                val connection = conn
                // Three bindings: providerId, limit and a fixed 0 offset.
                val statement = prepareSeriesByName(connection, queryProviderId, limit)
                val destination = ArrayList<SeriesBrowseEntity>()
                statement.use { stmt ->
                    while (stmt.step()) {
                        // Positions follow prepareSeriesByName's outer SELECT list.
                        val idValue = stmt.getLong(0)
                        val idFinal = idValue
                        val id = idFinal
                        val seriesIdValue = stmt.getLong(1)
                        val seriesIdFinal = seriesIdValue
                        val seriesId = seriesIdFinal
                        val index3 = 2; val providerSeriesIdIsNull = stmt.isNull(index3); var providerSeriesId: String? = if (providerSeriesIdIsNull) { null } else { stmt.getText(index3) }
                        val name = stmt.getText(3)
                        val index4 = 4; val posterUrlIsNull = stmt.isNull(index4); var posterUrl: String? = if (posterUrlIsNull) { null } else { stmt.getText(index4) }
                        val index5 = 5; val categoryIdIsNull = stmt.isNull(index5); var categoryId: Long? = if (categoryIdIsNull) { null } else { stmt.getLong(index5) }
                        val index6 = 6; val categoryNameIsNull = stmt.isNull(index6); var categoryName: String? = if (categoryNameIsNull) { null } else { stmt.getText(index6) }
                        val index7 = 7; val genreIsNull = stmt.isNull(index7); var genre: String? = if (genreIsNull) { null } else { stmt.getText(index7) }
                        val index8 = 8; val releaseDateIsNull = stmt.isNull(index8); var releaseDate: String? = if (releaseDateIsNull) { null } else { stmt.getText(index8) }
                        val ratingValue = stmt.getDouble(9)
                        val ratingFinal = ratingValue.toFloat()
                        val rating = ratingFinal
                        val index10 = 10; val tmdbIdIsNull = stmt.isNull(index10); var tmdbId: Long? = if (tmdbIdIsNull) { null } else { stmt.getLong(index10) }
                        val idValue3 = 11; val lastModifiedValue = stmt.getLong(idValue3)
                        val lastModifiedFinal = lastModifiedValue
                        val lastModified = lastModifiedFinal
                        val providerIdValue = stmt.getLong(12)
                        val providerIdFinal = providerIdValue
                        val rowProviderId = providerIdFinal
                        val adultValue = stmt.getLong(13)
                        val adultFalse = 0.toInt()
                        val adultFlag = adultValue.toInt() != adultFalse
                        val isAdultFinal = adultFlag
                        val isAdult = isAdultFinal
                        val protectedValue = stmt.getLong(14)
                        val protectedFalse = 0.toInt()
                        val protectedFlag = protectedValue.toInt() != protectedFalse
                        val isUserProtectedFinal = protectedFlag
                        val isUserProtected = isUserProtectedFinal
                        destination.add(SeriesBrowseEntity(id, seriesId, providerSeriesId, name, posterUrl, categoryId, categoryName, genre, releaseDate, rating, tmdbId, lastModified, rowProviderId, isAdult, isUserProtected))
                    }
                    destination
                }
            }

            // Series with at least one started but unfinished playback entry, by the 95 percent
            // rule in queryInProgressSeries.
            kind == 21 -> {
                queryInProgressSeries(conn)
            }

            // Alphabetical series with id as the tiebreak and no offset.
            kind == 22 -> {
                val queryProviderId = providerId
                val connection = conn
                // Binds providerId and limit only.
                val statement = prepareSeriesByNameAndId(connection, queryProviderId, limit)
                val destination = ArrayList<SeriesBrowseEntity>()
                statement.use { stmt ->
                    while (stmt.step()) {
                        // Same series layout, positions 0 to 14.
                        val idValue = stmt.getLong(0)
                        val idFinal = idValue
                        val id = idFinal
                        val seriesIdValue = stmt.getLong(1)
                        val seriesIdFinal = seriesIdValue
                        val seriesId = seriesIdFinal
                        val index3 = 2; val providerSeriesIdIsNull = stmt.isNull(index3); var providerSeriesId: String? = if (providerSeriesIdIsNull) { null } else { stmt.getText(index3) }
                        val name = stmt.getText(3)
                        val index4 = 4; val posterUrlIsNull = stmt.isNull(index4); var posterUrl: String? = if (posterUrlIsNull) { null } else { stmt.getText(index4) }
                        val index5 = 5; val categoryIdIsNull = stmt.isNull(index5); var categoryId: Long? = if (categoryIdIsNull) { null } else { stmt.getLong(index5) }
                        val index6 = 6; val categoryNameIsNull = stmt.isNull(index6); var categoryName: String? = if (categoryNameIsNull) { null } else { stmt.getText(index6) }
                        val index7 = 7; val genreIsNull = stmt.isNull(index7); var genre: String? = if (genreIsNull) { null } else { stmt.getText(index7) }
                        val index8 = 8; val releaseDateIsNull = stmt.isNull(index8); var releaseDate: String? = if (releaseDateIsNull) { null } else { stmt.getText(index8) }
                        val ratingValue = stmt.getDouble(9)
                        val ratingFinal = ratingValue.toFloat()
                        val rating = ratingFinal
                        val index10 = 10; val tmdbIdIsNull = stmt.isNull(index10); var tmdbId: Long? = if (tmdbIdIsNull) { null } else { stmt.getLong(index10) }
                        val idValue3 = 11; val lastModifiedValue = stmt.getLong(idValue3)
                        val lastModifiedFinal = lastModifiedValue
                        val lastModified = lastModifiedFinal
                        val providerIdValue = stmt.getLong(12)
                        val providerIdFinal = providerIdValue
                        val rowProviderId = providerIdFinal
                        val adultValue = stmt.getLong(13)
                        val adultFalse = 0.toInt()
                        val adultFlag = adultValue.toInt() != adultFalse
                        val isAdultFinal = adultFlag
                        val isAdult = isAdultFinal
                        val protectedValue = stmt.getLong(14)
                        val protectedFalse = 0.toInt()
                        val protectedFlag = protectedValue.toInt() != protectedFalse
                        val isUserProtectedFinal = protectedFlag
                        val isUserProtected = isUserProtectedFinal
                        destination.add(SeriesBrowseEntity(id, seriesId, providerSeriesId, name, posterUrl, categoryId, categoryName, genre, releaseDate, rating, tmdbId, lastModified, rowProviderId, isAdult, isUserProtected))
                    }
                    destination
                }
            }

            else -> {
                // Reached for kind 23 and for every value not matched above. Returns series by
                // rating descending, then name, then id, capped at limit.
                val queryProviderId = providerId
                val connection = conn
                // Binds providerId and limit; the statement is closed by the use call below.
                val statement = prepareTopRatedSeriesById(connection, queryProviderId, limit)
                val destination = ArrayList<SeriesBrowseEntity>()
                statement.use { stmt ->
                    while (stmt.step()) {
                        // Positions follow prepareTopRatedSeriesById's outer SELECT list.
                        val idValue = stmt.getLong(0)
                        val idFinal = idValue
                        val id = idFinal
                        val seriesIdValue = stmt.getLong(1)
                        val seriesIdFinal = seriesIdValue
                        val seriesId = seriesIdFinal
                        val index3 = 2; val providerSeriesIdIsNull = stmt.isNull(index3); var providerSeriesId: String? = if (providerSeriesIdIsNull) { null } else { stmt.getText(index3) }
                        val name = stmt.getText(3)
                        val index4 = 4; val posterUrlIsNull = stmt.isNull(index4); var posterUrl: String? = if (posterUrlIsNull) { null } else { stmt.getText(index4) }
                        val index5 = 5; val categoryIdIsNull = stmt.isNull(index5); var categoryId: Long? = if (categoryIdIsNull) { null } else { stmt.getLong(index5) }
                        val index6 = 6; val categoryNameIsNull = stmt.isNull(index6); var categoryName: String? = if (categoryNameIsNull) { null } else { stmt.getText(index6) }
                        val index7 = 7; val genreIsNull = stmt.isNull(index7); var genre: String? = if (genreIsNull) { null } else { stmt.getText(index7) }
                        val index8 = 8; val releaseDateIsNull = stmt.isNull(index8); var releaseDate: String? = if (releaseDateIsNull) { null } else { stmt.getText(index8) }
                        val ratingValue = stmt.getDouble(9)
                        val ratingFinal = ratingValue.toFloat()
                        val rating = ratingFinal
                        val index10 = 10; val tmdbIdIsNull = stmt.isNull(index10); var tmdbId: Long? = if (tmdbIdIsNull) { null } else { stmt.getLong(index10) }
                        val idValue3 = 11; val lastModifiedValue = stmt.getLong(idValue3)
                        val lastModifiedFinal = lastModifiedValue
                        val lastModified = lastModifiedFinal
                        val providerIdValue = stmt.getLong(12)
                        val providerIdFinal = providerIdValue
                        val rowProviderId = providerIdFinal
                        val adultValue = stmt.getLong(13)
                        val adultFalse = 0.toInt()
                        val adultFlag = adultValue.toInt() != adultFalse
                        val isAdultFinal = adultFlag
                        val isAdult = isAdultFinal
                        val protectedValue = stmt.getLong(14)
                        val protectedFalse = 0.toInt()
                        val protectedFlag = protectedValue.toInt() != protectedFalse
                        val isUserProtectedFinal = protectedFlag
                        val isUserProtected = isUserProtectedFinal
                        destination.add(SeriesBrowseEntity(id, seriesId, providerSeriesId, name, posterUrl, categoryId, categoryName, genre, releaseDate, rating, tmdbId, lastModified, rowProviderId, isAdult, isUserProtected))
                    }
                    destination
                }
            }
        }
    }

    // Pages of 60 channels; limit is used as the offset here.
    private fun prepareChannelPage(sqLiteConnection: SQLiteConnection, providerId: Long, limit: Int): SQLiteStatement {
        val _connection = sqLiteConnection
        // Selects from channels directly rather than through a subquery, so this column order is
        // exactly what invoke's positional reads rely on. The three placeholders are, in order,
        // provider, row count and offset.
        val _sql = "\n        SELECT id, stream_id, name, logo_url, group_title, category_id, category_name, stream_url,\n               epg_channel_id, number, catch_up_supported, catch_up_days, catchUpSource,\n               provider_id, is_adult, is_user_protected, logical_group_id, error_count\n        FROM channels\n        WHERE provider_id = ?\n        ORDER BY number ASC\n        LIMIT ? OFFSET ?\n        "
        // prepare compiles the SQL. If it throws, no statement exists and there is nothing to
        // close, which is why the call sits outside the try.
        val _stmt = _connection.prepare(_sql)
        // On success the open, bound statement is returned and ownership passes to the caller;
        // invoke closes it with use after stepping.
        return try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, providerId)
            _argIndex = 2
            // Binds the fixed page size to the LIMIT placeholder, parameter 2. Parameter indexes
            // start at 1, not 0.
            _stmt.bindLong(_argIndex, 0x3c.toLong())
            _argIndex = 3
            // limit fills OFFSET. SQLite treats a negative offset as zero, so limit -5 gives the
            // first page.
            _stmt.bindLong(_argIndex, limit.toLong())
            _stmt
        } catch (e: Throwable) {
            // Closing before rethrowing keeps a half-bound statement from staying open, because
            // the caller never receives it when a bind fails.
            _stmt.close()
            throw e
        }
    }

    // Pages of 60 channels without errors; limit is used as the offset here.
    private fun prepareHealthyChannelPage(sqLiteConnection: SQLiteConnection, providerId: Long, limit: Int): SQLiteStatement {
        val _connection = sqLiteConnection
        // Differs from prepareChannelPage only by error_count = 0 in the WHERE clause. The offset
        // counts only rows that pass that filter, so limit 60 skips the first 60 healthy channels,
        // not the first 60 overall.
        val _sql = "\n        SELECT id, stream_id, name, logo_url, group_title, category_id, category_name, stream_url,\n               epg_channel_id, number, catch_up_supported, catch_up_days, catchUpSource,\n               provider_id, is_adult, is_user_protected, logical_group_id, error_count\n        FROM channels\n        WHERE provider_id = ? AND error_count = 0\n        ORDER BY number ASC\n        LIMIT ? OFFSET ?\n        "
        val _stmt = _connection.prepare(_sql)
        return try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, providerId)
            _argIndex = 2
            // Page size into LIMIT, parameter 2, as in prepareChannelPage.
            _stmt.bindLong(_argIndex, 0x3c.toLong())
            _argIndex = 3
            // limit into OFFSET, parameter 3.
            _stmt.bindLong(_argIndex, limit.toLong())
            _stmt
        } catch (e: Throwable) {
            // Closes the statement only on a bind failure; on success the caller closes it.
            _stmt.close()
            throw e
        }
    }

    /**
     * Returns an open statement over the provider's first limit channels, ordered by number
     * ascending, without an offset. With limit 0 the statement yields no rows, and with a negative
     * limit SQLite applies no cap at all. It binds two parameters, and the statement is closed
     * here only when a bind throws; otherwise invoke's use block closes it.
     */
    private fun prepareTopChannels(sqLiteConnection: SQLiteConnection, providerId: Long, limit: Int): SQLiteStatement {
        val _connection = sqLiteConnection
        val _sql = "\n        SELECT id, stream_id, name, logo_url, group_title, category_id, category_name, stream_url,\n               epg_channel_id, number, catch_up_supported, catch_up_days, catchUpSource,\n               provider_id, is_adult, is_user_protected, logical_group_id, error_count\n        FROM channels\n        WHERE provider_id = ?\n        ORDER BY number ASC\n        LIMIT ?\n        "
        val _stmt = _connection.prepare(_sql)
        return try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, providerId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            _stmt
        } catch (e: Throwable) {
            _stmt.close()
            throw e
        }
    }

    /**
     * Returns an open statement over the newest limit movies of the provider, ordered by added_at,
     * then release_date, both descending, then name and id ascending. The inner query does the
     * filtering, ordering and capping. The outer select fixes the column order that invoke reads
     * by position. The caller must close the returned statement.
     */
    private fun prepareLatestMoviesById(sqLiteConnection: SQLiteConnection, providerId: Long, limit: Int): SQLiteStatement {
        val _connection = sqLiteConnection
        // The backticked outer list is what pins the twenty column positions; the inner SELECT *
        // only supplies rows.
        val _sql = "SELECT `id`, `stream_id`, `name`, `poster_url`, `category_id`, `category_name`, `stream_url`, `container_extension`, `genre`, `release_date`, `duration_seconds`, `rating`, `year`, `tmdb_id`, `provider_id`, `watch_progress`, `last_watched_at`, `is_adult`, `is_user_protected`, `added_at` FROM (SELECT * FROM movies WHERE provider_id = ? ORDER BY added_at DESC, release_date DESC, name ASC, id ASC LIMIT ?)"
        val _stmt = _connection.prepare(_sql)
        return try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, providerId)
            _argIndex = 2
            // limit caps the inner query; with limit 0 the result is empty.
            _stmt.bindLong(_argIndex, limit.toLong())
            _stmt
        } catch (e: Throwable) {
            _stmt.close()
            throw e
        }
    }

    /**
     * Returns an open statement over the provider's movies ordered by rating descending, then
     * added_at descending, then name, capped at limit. Every rating is kept, including 0 and
     * below. Positions follow the same twenty-column outer list as the other movie helpers, and
     * the caller closes the statement.
     */
    private fun prepareTopRatedRecentMovies(sqLiteConnection: SQLiteConnection, providerId: Long, limit: Int): SQLiteStatement {
        val _connection = sqLiteConnection
        val _sql = "SELECT `id`, `stream_id`, `name`, `poster_url`, `category_id`, `category_name`, `stream_url`, `container_extension`, `genre`, `release_date`, `duration_seconds`, `rating`, `year`, `tmdb_id`, `provider_id`, `watch_progress`, `last_watched_at`, `is_adult`, `is_user_protected`, `added_at` FROM (SELECT * FROM movies WHERE provider_id = ? ORDER BY rating DESC, added_at DESC, name ASC LIMIT ?)"
        val _stmt = _connection.prepare(_sql)
        return try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, providerId)
            _argIndex = 2
            // Second placeholder, the row cap.
            _stmt.bindLong(_argIndex, limit.toLong())
            _stmt
        } catch (e: Throwable) {
            _stmt.close()
            throw e
        }
    }

    /**
     * Returns an open statement with the same filter and ordering as prepareLatestMoviesById, but
     * without the final id key. The column list and positions are the same. It binds providerId
     * then limit, and closes the statement only when a bind throws.
     */
    private fun prepareLatestMovies(sqLiteConnection: SQLiteConnection, providerId: Long, limit: Int): SQLiteStatement {
        val _connection = sqLiteConnection
        val _sql = "SELECT `id`, `stream_id`, `name`, `poster_url`, `category_id`, `category_name`, `stream_url`, `container_extension`, `genre`, `release_date`, `duration_seconds`, `rating`, `year`, `tmdb_id`, `provider_id`, `watch_progress`, `last_watched_at`, `is_adult`, `is_user_protected`, `added_at` FROM (SELECT * FROM movies WHERE provider_id = ? ORDER BY added_at DESC, release_date DESC, name ASC LIMIT ?)"
        val _stmt = _connection.prepare(_sql)
        return try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, providerId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            _stmt
        } catch (e: Throwable) {
            _stmt.close()
            throw e
        }
    }

    /**
     * Returns the provider's movies that have no MOVIE playback_history row with
     * resume_position_ms above 0, sorted by name and capped at limit. A movie whose history rows
     * all hold resume 0 still counts as unwatched. Unlike the prepare helpers, it reads, maps and
     * closes the statement itself in a finally block, so it never hands back an open statement. It
     * uses the instance's providerId and limit rather than parameters.
     */
    private fun queryUnwatchedMovies(connection: SQLiteConnection): List<MovieBrowseEntity> {
        // Copies of the constructor values, since this helper receives only the connection.
        val queryProviderId = providerId
        val limit = limit
        val _connection = connection
        // The correlated NOT EXISTS ties history rows to this movie by provider_id and by
        // content_id = movies.id. History for the same id under another provider therefore does
        // not hide the movie.
        val _sql = "SELECT `id`, `stream_id`, `name`, `poster_url`, `category_id`, `category_name`, `stream_url`, `container_extension`, `genre`, `release_date`, `duration_seconds`, `rating`, `year`, `tmdb_id`, `provider_id`, `watch_progress`, `last_watched_at`, `is_adult`, `is_user_protected`, `added_at` FROM (\n        SELECT movies.* FROM movies\n        WHERE movies.provider_id = ?\n          AND NOT EXISTS (\n              SELECT 1 FROM playback_history\n              WHERE playback_history.provider_id = movies.provider_id\n                AND playback_history.content_type = 'MOVIE'\n                AND playback_history.content_id = movies.id\n                AND playback_history.resume_position_ms > 0\n          )\n        ORDER BY movies.name ASC\n        LIMIT ? OFFSET ?\n        )"
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, queryProviderId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            _argIndex = 3
            // OFFSET is always bound to 0 here, so this helper only ever returns the first limit
            // rows.
            _stmt.bindLong(_argIndex, 0L)
            // Columns are looked up by name once, before stepping, and the indexes are reused for
            // every row. Room's getColumnIndexOrThrow throws when a name is missing from the
            // result. Renaming a column in the SQL without updating these names therefore fails at
            // runtime instead of misreading data.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfStreamId = getColumnIndexOrThrow(_stmt, "stream_id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfPosterUrl = getColumnIndexOrThrow(_stmt, "poster_url")
            val _columnIndexOfCategoryId = getColumnIndexOrThrow(_stmt, "category_id")
            val _columnIndexOfCategoryName = getColumnIndexOrThrow(_stmt, "category_name")
            val _columnIndexOfStreamUrl = getColumnIndexOrThrow(_stmt, "stream_url")
            val _columnIndexOfContainerExtension = getColumnIndexOrThrow(_stmt, "container_extension")
            val _columnIndexOfGenre = getColumnIndexOrThrow(_stmt, "genre")
            val _columnIndexOfReleaseDate = getColumnIndexOrThrow(_stmt, "release_date")
            val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration_seconds")
            val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
            val _columnIndexOfYear = getColumnIndexOrThrow(_stmt, "year")
            val _columnIndexOfTmdbId = getColumnIndexOrThrow(_stmt, "tmdb_id")
            val _columnIndexOfProviderId = getColumnIndexOrThrow(_stmt, "provider_id")
            val _columnIndexOfWatchProgress = getColumnIndexOrThrow(_stmt, "watch_progress")
            val _columnIndexOfLastWatchedAt = getColumnIndexOrThrow(_stmt, "last_watched_at")
            val _columnIndexOfIsAdult = getColumnIndexOrThrow(_stmt, "is_adult")
            val _columnIndexOfIsUserProtected = getColumnIndexOrThrow(_stmt, "is_user_protected")
            val _columnIndexOfAddedAt = getColumnIndexOrThrow(_stmt, "added_at")
            // Stays empty when no movie matches, and the empty list is returned.
            val _result = ArrayList<MovieBrowseEntity>()
            // Each step advances one row and returns false after the last row. The loop body runs
            // once per matching movie.
            while (_stmt.step()) {
                val _item: MovieBrowseEntity
                val tmpId: Long
                tmpId = _stmt.getLong(_columnIndexOfId)
                val tmpStreamId: Long
                tmpStreamId = _stmt.getLong(_columnIndexOfStreamId)
                val tmpName: String
                tmpName = _stmt.getText(_columnIndexOfName)
                val tmpPosterUrl: String?
                if (_stmt.isNull(_columnIndexOfPosterUrl)) {
                    tmpPosterUrl = null
                } else {
                    tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
                }
                val tmpCategoryId: Long?
                if (_stmt.isNull(_columnIndexOfCategoryId)) {
                    tmpCategoryId = null
                } else {
                    tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
                }
                val tmpCategoryName: String?
                if (_stmt.isNull(_columnIndexOfCategoryName)) {
                    tmpCategoryName = null
                } else {
                    tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
                }
                val tmpStreamUrl: String
                tmpStreamUrl = _stmt.getText(_columnIndexOfStreamUrl)
                val tmpContainerExtension: String?
                if (_stmt.isNull(_columnIndexOfContainerExtension)) {
                    tmpContainerExtension = null
                } else {
                    tmpContainerExtension = _stmt.getText(_columnIndexOfContainerExtension)
                }
                val tmpGenre: String?
                if (_stmt.isNull(_columnIndexOfGenre)) {
                    tmpGenre = null
                } else {
                    tmpGenre = _stmt.getText(_columnIndexOfGenre)
                }
                val tmpReleaseDate: String?
                if (_stmt.isNull(_columnIndexOfReleaseDate)) {
                    tmpReleaseDate = null
                } else {
                    tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
                }
                val tmpDuration: Int
                // duration_seconds narrowed from Long to Int.
                tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                val tmpRating: Float
                // Double narrowed to Float, as in the positional movie mapping.
                tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
                val tmpYear: String?
                if (_stmt.isNull(_columnIndexOfYear)) {
                    tmpYear = null
                } else {
                    tmpYear = _stmt.getText(_columnIndexOfYear)
                }
                val tmpTmdbId: Long?
                if (_stmt.isNull(_columnIndexOfTmdbId)) {
                    tmpTmdbId = null
                } else {
                    tmpTmdbId = _stmt.getLong(_columnIndexOfTmdbId)
                }
                val tmpProviderId: Long
                tmpProviderId = _stmt.getLong(_columnIndexOfProviderId)
                val tmpWatchProgress: Long
                tmpWatchProgress = _stmt.getLong(_columnIndexOfWatchProgress)
                val tmpLastWatchedAt: Long
                tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
                val tmpIsAdult: Boolean
                // Non-zero test on the low 32 bits: 1 gives true, 0 gives false.
                tmpIsAdult = _stmt.getLong(_columnIndexOfIsAdult).toInt() != 0
                val tmpIsUserProtected: Boolean
                tmpIsUserProtected = _stmt.getLong(_columnIndexOfIsUserProtected).toInt() != 0
                val tmpAddedAt: Long
                tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
                _item = MovieBrowseEntity(tmpId, tmpStreamId, tmpName, tmpPosterUrl, tmpCategoryId, tmpCategoryName, tmpStreamUrl, tmpContainerExtension, tmpGenre, tmpReleaseDate, tmpDuration, tmpRating, tmpYear, tmpTmdbId, tmpProviderId, tmpWatchProgress, tmpLastWatchedAt, tmpIsAdult, tmpIsUserProtected, tmpAddedAt)
                _result.add(_item)
            }
            // Returned from inside try; the finally block still closes the statement before
            // control reaches the caller.
            return _result
        } finally {
            // Runs on success and on any exception thrown while binding, looking up columns or
            // stepping.
            _stmt.close()
        }
    }

    /**
     * Returns movies with at least one MOVIE history row whose resume position is above 0 and
     * either below 95 percent of total duration, or any positive value when total duration is 0 or
     * less. For example, a total of 1,000,000 ms gives a cutoff of 950,000, so resume 949,999
     * qualifies and 950,000 does not. A total of 1001 gives 950.95, which CAST truncates to 950.
     * Rows are sorted by name, capped at limit, and the statement is closed in finally.
     */
    private fun queryInProgressMovies(connection: SQLiteConnection): List<MovieBrowseEntity> {
        val queryProviderId = providerId
        val limit = limit
        val _connection = connection
        // One qualifying history row is enough. A movie with several such rows still appears once,
        // because EXISTS tests rows without joining them into the result.
        val _sql = "SELECT `id`, `stream_id`, `name`, `poster_url`, `category_id`, `category_name`, `stream_url`, `container_extension`, `genre`, `release_date`, `duration_seconds`, `rating`, `year`, `tmdb_id`, `provider_id`, `watch_progress`, `last_watched_at`, `is_adult`, `is_user_protected`, `added_at` FROM (\n        SELECT movies.* FROM movies\n        WHERE movies.provider_id = ?\n          AND EXISTS (\n              SELECT 1 FROM playback_history\n              WHERE playback_history.provider_id = movies.provider_id\n                AND playback_history.content_type = 'MOVIE'\n                AND playback_history.content_id = movies.id\n                AND playback_history.resume_position_ms > 0\n                AND (\n                    playback_history.total_duration_ms <= 0\n                    OR playback_history.resume_position_ms < CAST(playback_history.total_duration_ms * 0.95 AS INTEGER)\n                )\n          )\n        ORDER BY movies.name ASC\n        LIMIT ? OFFSET ?\n        )"
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, queryProviderId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            _argIndex = 3
            // Fixed offset 0, as in every query helper.
            _stmt.bindLong(_argIndex, 0L)
            // Name-based lookup, so this mapping is independent of the column order in the outer
            // SELECT.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfStreamId = getColumnIndexOrThrow(_stmt, "stream_id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfPosterUrl = getColumnIndexOrThrow(_stmt, "poster_url")
            val _columnIndexOfCategoryId = getColumnIndexOrThrow(_stmt, "category_id")
            val _columnIndexOfCategoryName = getColumnIndexOrThrow(_stmt, "category_name")
            val _columnIndexOfStreamUrl = getColumnIndexOrThrow(_stmt, "stream_url")
            val _columnIndexOfContainerExtension = getColumnIndexOrThrow(_stmt, "container_extension")
            val _columnIndexOfGenre = getColumnIndexOrThrow(_stmt, "genre")
            val _columnIndexOfReleaseDate = getColumnIndexOrThrow(_stmt, "release_date")
            val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration_seconds")
            val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
            val _columnIndexOfYear = getColumnIndexOrThrow(_stmt, "year")
            val _columnIndexOfTmdbId = getColumnIndexOrThrow(_stmt, "tmdb_id")
            val _columnIndexOfProviderId = getColumnIndexOrThrow(_stmt, "provider_id")
            val _columnIndexOfWatchProgress = getColumnIndexOrThrow(_stmt, "watch_progress")
            val _columnIndexOfLastWatchedAt = getColumnIndexOrThrow(_stmt, "last_watched_at")
            val _columnIndexOfIsAdult = getColumnIndexOrThrow(_stmt, "is_adult")
            val _columnIndexOfIsUserProtected = getColumnIndexOrThrow(_stmt, "is_user_protected")
            val _columnIndexOfAddedAt = getColumnIndexOrThrow(_stmt, "added_at")
            val _result = ArrayList<MovieBrowseEntity>()
            while (_stmt.step()) {
                val _item: MovieBrowseEntity
                val tmpId: Long
                tmpId = _stmt.getLong(_columnIndexOfId)
                val tmpStreamId: Long
                tmpStreamId = _stmt.getLong(_columnIndexOfStreamId)
                val tmpName: String
                tmpName = _stmt.getText(_columnIndexOfName)
                val tmpPosterUrl: String?
                if (_stmt.isNull(_columnIndexOfPosterUrl)) {
                    tmpPosterUrl = null
                } else {
                    tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
                }
                val tmpCategoryId: Long?
                if (_stmt.isNull(_columnIndexOfCategoryId)) {
                    tmpCategoryId = null
                } else {
                    tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
                }
                val tmpCategoryName: String?
                if (_stmt.isNull(_columnIndexOfCategoryName)) {
                    tmpCategoryName = null
                } else {
                    tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
                }
                val tmpStreamUrl: String
                tmpStreamUrl = _stmt.getText(_columnIndexOfStreamUrl)
                val tmpContainerExtension: String?
                if (_stmt.isNull(_columnIndexOfContainerExtension)) {
                    tmpContainerExtension = null
                } else {
                    tmpContainerExtension = _stmt.getText(_columnIndexOfContainerExtension)
                }
                val tmpGenre: String?
                if (_stmt.isNull(_columnIndexOfGenre)) {
                    tmpGenre = null
                } else {
                    tmpGenre = _stmt.getText(_columnIndexOfGenre)
                }
                val tmpReleaseDate: String?
                if (_stmt.isNull(_columnIndexOfReleaseDate)) {
                    tmpReleaseDate = null
                } else {
                    tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
                }
                val tmpDuration: Int
                tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                val tmpRating: Float
                tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
                val tmpYear: String?
                if (_stmt.isNull(_columnIndexOfYear)) {
                    tmpYear = null
                } else {
                    tmpYear = _stmt.getText(_columnIndexOfYear)
                }
                val tmpTmdbId: Long?
                if (_stmt.isNull(_columnIndexOfTmdbId)) {
                    tmpTmdbId = null
                } else {
                    tmpTmdbId = _stmt.getLong(_columnIndexOfTmdbId)
                }
                val tmpProviderId: Long
                tmpProviderId = _stmt.getLong(_columnIndexOfProviderId)
                val tmpWatchProgress: Long
                tmpWatchProgress = _stmt.getLong(_columnIndexOfWatchProgress)
                val tmpLastWatchedAt: Long
                tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
                val tmpIsAdult: Boolean
                tmpIsAdult = _stmt.getLong(_columnIndexOfIsAdult).toInt() != 0
                val tmpIsUserProtected: Boolean
                tmpIsUserProtected = _stmt.getLong(_columnIndexOfIsUserProtected).toInt() != 0
                val tmpAddedAt: Long
                tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
                _item = MovieBrowseEntity(tmpId, tmpStreamId, tmpName, tmpPosterUrl, tmpCategoryId, tmpCategoryName, tmpStreamUrl, tmpContainerExtension, tmpGenre, tmpReleaseDate, tmpDuration, tmpRating, tmpYear, tmpTmdbId, tmpProviderId, tmpWatchProgress, tmpLastWatchedAt, tmpIsAdult, tmpIsUserProtected, tmpAddedAt)
                _result.add(_item)
            }
            // The list is complete before the statement closes; nothing here reads rows lazily.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the provider's movies that have a favorites row of type MOVIE with a NULL group_id,
     * sorted by name and capped at limit. A movie favourited only inside a group does not match.
     * The statement is closed in finally.
     */
    private fun queryFavoriteMovies(connection: SQLiteConnection): List<MovieBrowseEntity> {
        val queryProviderId = providerId
        val limit = limit
        val _connection = connection
        // EXISTS keeps one output row per movie even when several matching favorites rows exist.
        // The favorites row must also carry the same provider_id as the movie.
        val _sql = "SELECT `id`, `stream_id`, `name`, `poster_url`, `category_id`, `category_name`, `stream_url`, `container_extension`, `genre`, `release_date`, `duration_seconds`, `rating`, `year`, `tmdb_id`, `provider_id`, `watch_progress`, `last_watched_at`, `is_adult`, `is_user_protected`, `added_at` FROM (\n        SELECT movies.* FROM movies\n        WHERE movies.provider_id = ?\n          AND EXISTS (\n              SELECT 1 FROM favorites\n              WHERE favorites.content_type = 'MOVIE'\n                                AND favorites.provider_id = movies.provider_id\n                AND favorites.group_id IS NULL\n                AND favorites.content_id = movies.id\n          )\n        ORDER BY movies.name ASC\n        LIMIT ? OFFSET ?\n        )"
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, queryProviderId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            _argIndex = 3
            // OFFSET fixed at 0.
            _stmt.bindLong(_argIndex, 0L)
            // Same name-based lookups as the other movie helpers. A missing column throws before
            // any row is read.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfStreamId = getColumnIndexOrThrow(_stmt, "stream_id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfPosterUrl = getColumnIndexOrThrow(_stmt, "poster_url")
            val _columnIndexOfCategoryId = getColumnIndexOrThrow(_stmt, "category_id")
            val _columnIndexOfCategoryName = getColumnIndexOrThrow(_stmt, "category_name")
            val _columnIndexOfStreamUrl = getColumnIndexOrThrow(_stmt, "stream_url")
            val _columnIndexOfContainerExtension = getColumnIndexOrThrow(_stmt, "container_extension")
            val _columnIndexOfGenre = getColumnIndexOrThrow(_stmt, "genre")
            val _columnIndexOfReleaseDate = getColumnIndexOrThrow(_stmt, "release_date")
            val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration_seconds")
            val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
            val _columnIndexOfYear = getColumnIndexOrThrow(_stmt, "year")
            val _columnIndexOfTmdbId = getColumnIndexOrThrow(_stmt, "tmdb_id")
            val _columnIndexOfProviderId = getColumnIndexOrThrow(_stmt, "provider_id")
            val _columnIndexOfWatchProgress = getColumnIndexOrThrow(_stmt, "watch_progress")
            val _columnIndexOfLastWatchedAt = getColumnIndexOrThrow(_stmt, "last_watched_at")
            val _columnIndexOfIsAdult = getColumnIndexOrThrow(_stmt, "is_adult")
            val _columnIndexOfIsUserProtected = getColumnIndexOrThrow(_stmt, "is_user_protected")
            val _columnIndexOfAddedAt = getColumnIndexOrThrow(_stmt, "added_at")
            val _result = ArrayList<MovieBrowseEntity>()
            while (_stmt.step()) {
                val _item: MovieBrowseEntity
                val tmpId: Long
                tmpId = _stmt.getLong(_columnIndexOfId)
                val tmpStreamId: Long
                tmpStreamId = _stmt.getLong(_columnIndexOfStreamId)
                val tmpName: String
                tmpName = _stmt.getText(_columnIndexOfName)
                val tmpPosterUrl: String?
                if (_stmt.isNull(_columnIndexOfPosterUrl)) {
                    tmpPosterUrl = null
                } else {
                    tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
                }
                val tmpCategoryId: Long?
                if (_stmt.isNull(_columnIndexOfCategoryId)) {
                    tmpCategoryId = null
                } else {
                    tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
                }
                val tmpCategoryName: String?
                if (_stmt.isNull(_columnIndexOfCategoryName)) {
                    tmpCategoryName = null
                } else {
                    tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
                }
                val tmpStreamUrl: String
                tmpStreamUrl = _stmt.getText(_columnIndexOfStreamUrl)
                val tmpContainerExtension: String?
                if (_stmt.isNull(_columnIndexOfContainerExtension)) {
                    tmpContainerExtension = null
                } else {
                    tmpContainerExtension = _stmt.getText(_columnIndexOfContainerExtension)
                }
                val tmpGenre: String?
                if (_stmt.isNull(_columnIndexOfGenre)) {
                    tmpGenre = null
                } else {
                    tmpGenre = _stmt.getText(_columnIndexOfGenre)
                }
                val tmpReleaseDate: String?
                if (_stmt.isNull(_columnIndexOfReleaseDate)) {
                    tmpReleaseDate = null
                } else {
                    tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
                }
                val tmpDuration: Int
                tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                val tmpRating: Float
                tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
                val tmpYear: String?
                if (_stmt.isNull(_columnIndexOfYear)) {
                    tmpYear = null
                } else {
                    tmpYear = _stmt.getText(_columnIndexOfYear)
                }
                val tmpTmdbId: Long?
                if (_stmt.isNull(_columnIndexOfTmdbId)) {
                    tmpTmdbId = null
                } else {
                    tmpTmdbId = _stmt.getLong(_columnIndexOfTmdbId)
                }
                val tmpProviderId: Long
                tmpProviderId = _stmt.getLong(_columnIndexOfProviderId)
                val tmpWatchProgress: Long
                tmpWatchProgress = _stmt.getLong(_columnIndexOfWatchProgress)
                val tmpLastWatchedAt: Long
                tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
                val tmpIsAdult: Boolean
                tmpIsAdult = _stmt.getLong(_columnIndexOfIsAdult).toInt() != 0
                val tmpIsUserProtected: Boolean
                tmpIsUserProtected = _stmt.getLong(_columnIndexOfIsUserProtected).toInt() != 0
                val tmpAddedAt: Long
                tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
                _item = MovieBrowseEntity(tmpId, tmpStreamId, tmpName, tmpPosterUrl, tmpCategoryId, tmpCategoryName, tmpStreamUrl, tmpContainerExtension, tmpGenre, tmpReleaseDate, tmpDuration, tmpRating, tmpYear, tmpTmdbId, tmpProviderId, tmpWatchProgress, tmpLastWatchedAt, tmpIsAdult, tmpIsUserProtected, tmpAddedAt)
                _result.add(_item)
            }
            // Returned from try; the finally block closes the statement afterwards.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns all of the provider's movies ordered by movies.watch_count descending, with NULL
     * counted as 0, then by name, capped at limit. For example, counts 5, NULL and 2 sort as 5,
     * then 2, then the NULL movie as 0. No movie is excluded, so the list fills up to limit
     * whenever enough movies exist.
     */
    private fun queryPopularMovies(connection: SQLiteConnection): List<MovieBrowseEntity> {
        val queryProviderId = providerId
        val limit = limit
        val _connection = connection
        // watch_count is used only for ordering and is not among the selected columns, so the
        // returned entities carry no count.
        val _sql = "SELECT `id`, `stream_id`, `name`, `poster_url`, `category_id`, `category_name`, `stream_url`, `container_extension`, `genre`, `release_date`, `duration_seconds`, `rating`, `year`, `tmdb_id`, `provider_id`, `watch_progress`, `last_watched_at`, `is_adult`, `is_user_protected`, `added_at` FROM (\n        SELECT movies.* FROM movies\n        WHERE movies.provider_id = ?\n        ORDER BY COALESCE(movies.watch_count, 0) DESC, movies.name ASC\n        LIMIT ? OFFSET ?\n        )"
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, queryProviderId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            _argIndex = 3
            // Offset 0, so only the top limit movies by count are returned.
            _stmt.bindLong(_argIndex, 0L)
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfStreamId = getColumnIndexOrThrow(_stmt, "stream_id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfPosterUrl = getColumnIndexOrThrow(_stmt, "poster_url")
            val _columnIndexOfCategoryId = getColumnIndexOrThrow(_stmt, "category_id")
            val _columnIndexOfCategoryName = getColumnIndexOrThrow(_stmt, "category_name")
            val _columnIndexOfStreamUrl = getColumnIndexOrThrow(_stmt, "stream_url")
            val _columnIndexOfContainerExtension = getColumnIndexOrThrow(_stmt, "container_extension")
            val _columnIndexOfGenre = getColumnIndexOrThrow(_stmt, "genre")
            val _columnIndexOfReleaseDate = getColumnIndexOrThrow(_stmt, "release_date")
            val _columnIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration_seconds")
            val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
            val _columnIndexOfYear = getColumnIndexOrThrow(_stmt, "year")
            val _columnIndexOfTmdbId = getColumnIndexOrThrow(_stmt, "tmdb_id")
            val _columnIndexOfProviderId = getColumnIndexOrThrow(_stmt, "provider_id")
            val _columnIndexOfWatchProgress = getColumnIndexOrThrow(_stmt, "watch_progress")
            val _columnIndexOfLastWatchedAt = getColumnIndexOrThrow(_stmt, "last_watched_at")
            val _columnIndexOfIsAdult = getColumnIndexOrThrow(_stmt, "is_adult")
            val _columnIndexOfIsUserProtected = getColumnIndexOrThrow(_stmt, "is_user_protected")
            val _columnIndexOfAddedAt = getColumnIndexOrThrow(_stmt, "added_at")
            val _result = ArrayList<MovieBrowseEntity>()
            while (_stmt.step()) {
                val _item: MovieBrowseEntity
                val tmpId: Long
                tmpId = _stmt.getLong(_columnIndexOfId)
                val tmpStreamId: Long
                tmpStreamId = _stmt.getLong(_columnIndexOfStreamId)
                val tmpName: String
                tmpName = _stmt.getText(_columnIndexOfName)
                val tmpPosterUrl: String?
                if (_stmt.isNull(_columnIndexOfPosterUrl)) {
                    tmpPosterUrl = null
                } else {
                    tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
                }
                val tmpCategoryId: Long?
                if (_stmt.isNull(_columnIndexOfCategoryId)) {
                    tmpCategoryId = null
                } else {
                    tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
                }
                val tmpCategoryName: String?
                if (_stmt.isNull(_columnIndexOfCategoryName)) {
                    tmpCategoryName = null
                } else {
                    tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
                }
                val tmpStreamUrl: String
                tmpStreamUrl = _stmt.getText(_columnIndexOfStreamUrl)
                val tmpContainerExtension: String?
                if (_stmt.isNull(_columnIndexOfContainerExtension)) {
                    tmpContainerExtension = null
                } else {
                    tmpContainerExtension = _stmt.getText(_columnIndexOfContainerExtension)
                }
                val tmpGenre: String?
                if (_stmt.isNull(_columnIndexOfGenre)) {
                    tmpGenre = null
                } else {
                    tmpGenre = _stmt.getText(_columnIndexOfGenre)
                }
                val tmpReleaseDate: String?
                if (_stmt.isNull(_columnIndexOfReleaseDate)) {
                    tmpReleaseDate = null
                } else {
                    tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
                }
                val tmpDuration: Int
                tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                val tmpRating: Float
                tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
                val tmpYear: String?
                if (_stmt.isNull(_columnIndexOfYear)) {
                    tmpYear = null
                } else {
                    tmpYear = _stmt.getText(_columnIndexOfYear)
                }
                val tmpTmdbId: Long?
                if (_stmt.isNull(_columnIndexOfTmdbId)) {
                    tmpTmdbId = null
                } else {
                    tmpTmdbId = _stmt.getLong(_columnIndexOfTmdbId)
                }
                val tmpProviderId: Long
                tmpProviderId = _stmt.getLong(_columnIndexOfProviderId)
                val tmpWatchProgress: Long
                tmpWatchProgress = _stmt.getLong(_columnIndexOfWatchProgress)
                val tmpLastWatchedAt: Long
                tmpLastWatchedAt = _stmt.getLong(_columnIndexOfLastWatchedAt)
                val tmpIsAdult: Boolean
                tmpIsAdult = _stmt.getLong(_columnIndexOfIsAdult).toInt() != 0
                val tmpIsUserProtected: Boolean
                tmpIsUserProtected = _stmt.getLong(_columnIndexOfIsUserProtected).toInt() != 0
                val tmpAddedAt: Long
                tmpAddedAt = _stmt.getLong(_columnIndexOfAddedAt)
                _item = MovieBrowseEntity(tmpId, tmpStreamId, tmpName, tmpPosterUrl, tmpCategoryId, tmpCategoryName, tmpStreamUrl, tmpContainerExtension, tmpGenre, tmpReleaseDate, tmpDuration, tmpRating, tmpYear, tmpTmdbId, tmpProviderId, tmpWatchProgress, tmpLastWatchedAt, tmpIsAdult, tmpIsUserProtected, tmpAddedAt)
                _result.add(_item)
            }
            // Returned from try; the statement is closed in finally.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns an open statement over the provider's movies sorted by name ascending, with limit as
     * the cap and a fixed OFFSET of 0. Movies that share a name have no further sort key. The
     * caller closes the statement; this helper closes it only when a bind throws.
     */
    private fun prepareMoviesByName(sqLiteConnection: SQLiteConnection, providerId: Long, limit: Int): SQLiteStatement {
        val _connection = sqLiteConnection
        val _sql = "SELECT `id`, `stream_id`, `name`, `poster_url`, `category_id`, `category_name`, `stream_url`, `container_extension`, `genre`, `release_date`, `duration_seconds`, `rating`, `year`, `tmdb_id`, `provider_id`, `watch_progress`, `last_watched_at`, `is_adult`, `is_user_protected`, `added_at` FROM (SELECT * FROM movies WHERE provider_id = ? ORDER BY name ASC LIMIT ? OFFSET ?)"
        val _stmt = _connection.prepare(_sql)
        return try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, providerId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            _argIndex = 3
            // Fixed zero offset in parameter 3.
            _stmt.bindLong(_argIndex, 0L)
            _stmt
        } catch (e: Throwable) {
            _stmt.close()
            throw e
        }
    }

    /**
     * Returns an open statement over the provider's movies with rating above 0, ordered by rating
     * descending, then name and id. A provider with no rated movies gives an empty result, however
     * large limit is. The statement is closed here only on a bind failure.
     */
    private fun prepareTopRatedMovies(sqLiteConnection: SQLiteConnection, providerId: Long, limit: Int): SQLiteStatement {
        val _connection = sqLiteConnection
        // rating > 0 excludes both 0 and negative ratings; a NULL rating also fails the comparison
        // and is left out.
        val _sql = "SELECT `id`, `stream_id`, `name`, `poster_url`, `category_id`, `category_name`, `stream_url`, `container_extension`, `genre`, `release_date`, `duration_seconds`, `rating`, `year`, `tmdb_id`, `provider_id`, `watch_progress`, `last_watched_at`, `is_adult`, `is_user_protected`, `added_at` FROM (SELECT * FROM movies WHERE provider_id = ? AND rating > 0 ORDER BY rating DESC, name ASC, id ASC LIMIT ?)"
        val _stmt = _connection.prepare(_sql)
        return try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, providerId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            _stmt
        } catch (e: Throwable) {
            _stmt.close()
            throw e
        }
    }

    /**
     * Returns an open statement over the provider's movies ordered by name, then id, capped at
     * limit with no offset placeholder. The id key gives a fixed order for movies with equal
     * names. The caller closes it.
     */
    private fun prepareMoviesByNameAndId(sqLiteConnection: SQLiteConnection, providerId: Long, limit: Int): SQLiteStatement {
        val _connection = sqLiteConnection
        val _sql = "SELECT `id`, `stream_id`, `name`, `poster_url`, `category_id`, `category_name`, `stream_url`, `container_extension`, `genre`, `release_date`, `duration_seconds`, `rating`, `year`, `tmdb_id`, `provider_id`, `watch_progress`, `last_watched_at`, `is_adult`, `is_user_protected`, `added_at` FROM (SELECT * FROM movies WHERE provider_id = ? ORDER BY name ASC, id ASC LIMIT ?)"
        val _stmt = _connection.prepare(_sql)
        return try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, providerId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            _stmt
        } catch (e: Throwable) {
            _stmt.close()
            throw e
        }
    }

    // Here limit carries the new maximum connection count.
    private fun updateMaxConnections(connection: SQLiteConnection): Unit {
        val queryProviderId = providerId
        val limit = limit
        val _connection = connection
        // Matches providers by their primary key id against providerId. If no row has that id, the
        // UPDATE changes nothing and raises no error, and no count of changed rows is reported
        // back.
        val _sql = "UPDATE providers SET max_connections = ? WHERE id = ?"
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            // limit is bound as the new value in parameter 1, and providerId as the key in
            // parameter 2. The order follows the placeholders in the UPDATE text, which is the
            // reverse of the SELECT helpers.
            _stmt.bindLong(_argIndex, limit.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, queryProviderId)
            // A single step executes the UPDATE. Its Boolean result is ignored, since an UPDATE
            // produces no rows to read.
            _stmt.step()
            return
        } finally {
            // Closed in finally whether or not the step throws.
            _stmt.close()
        }
    }

    /**
     * Returns an open statement over the provider's series, ordered by last_modified descending,
     * then name, capped at limit. The outer select fixes the fifteen column positions read in
     * invoke. The caller closes the statement; a bind failure closes it here.
     */
    private fun prepareRecentlyModifiedSeries(sqLiteConnection: SQLiteConnection, providerId: Long, limit: Int): SQLiteStatement {
        val _connection = sqLiteConnection
        val _sql = "SELECT `id`, `series_id`, `provider_series_id`, `name`, `poster_url`, `category_id`, `category_name`, `genre`, `release_date`, `rating`, `tmdb_id`, `last_modified`, `provider_id`, `is_adult`, `is_user_protected` FROM (SELECT * FROM series WHERE provider_id = ? ORDER BY last_modified DESC, name ASC LIMIT ?)"
        val _stmt = _connection.prepare(_sql)
        return try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, providerId)
            _argIndex = 2
            // Row cap for the inner query; limit 0 yields no rows.
            _stmt.bindLong(_argIndex, limit.toLong())
            _stmt
        } catch (e: Throwable) {
            _stmt.close()
            throw e
        }
    }

    /**
     * Same as prepareRecentlyModifiedSeries, with id ascending added as the final sort key. The
     * column list is identical, so kinds 14 and 15 share one mapping.
     */
    private fun prepareRecentlyModifiedSeriesById(sqLiteConnection: SQLiteConnection, providerId: Long, limit: Int): SQLiteStatement {
        val _connection = sqLiteConnection
        val _sql = "SELECT `id`, `series_id`, `provider_series_id`, `name`, `poster_url`, `category_id`, `category_name`, `genre`, `release_date`, `rating`, `tmdb_id`, `last_modified`, `provider_id`, `is_adult`, `is_user_protected` FROM (SELECT * FROM series WHERE provider_id = ? ORDER BY last_modified DESC, name ASC, id ASC LIMIT ?)"
        val _stmt = _connection.prepare(_sql)
        return try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, providerId)
            _argIndex = 2
            // Second placeholder, the cap.
            _stmt.bindLong(_argIndex, limit.toLong())
            _stmt
        } catch (e: Throwable) {
            _stmt.close()
            throw e
        }
    }

    /**
     * Returns an open statement over the provider's series ordered by rating descending, then
     * name, with no rating filter and no id key. The caller owns and closes the returned
     * statement.
     */
    private fun prepareTopRatedSeries(sqLiteConnection: SQLiteConnection, providerId: Long, limit: Int): SQLiteStatement {
        val _connection = sqLiteConnection
        val _sql = "SELECT `id`, `series_id`, `provider_series_id`, `name`, `poster_url`, `category_id`, `category_name`, `genre`, `release_date`, `rating`, `tmdb_id`, `last_modified`, `provider_id`, `is_adult`, `is_user_protected` FROM (SELECT * FROM series WHERE provider_id = ? ORDER BY rating DESC, name ASC LIMIT ?)"
        val _stmt = _connection.prepare(_sql)
        return try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, providerId)
            _argIndex = 2
            // limit caps the result; there is no offset.
            _stmt.bindLong(_argIndex, limit.toLong())
            _stmt
        } catch (e: Throwable) {
            _stmt.close()
            throw e
        }
    }

    /**
     * Returns the provider's series that have a favorites row of type SERIES with a NULL group_id,
     * sorted by name and capped at limit. A series favourited only inside a group is left out.
     * Columns are read by name, and the statement is closed in finally.
     */
    private fun queryFavoriteSeries(connection: SQLiteConnection): List<SeriesBrowseEntity> {
        val queryProviderId = providerId
        val limit = limit
        val _connection = connection
        // EXISTS matches on content_type, provider_id, a NULL group_id and content_id = series.id.
        // A series with several matching favourites still appears once.
        val _sql = "SELECT `id`, `series_id`, `provider_series_id`, `name`, `poster_url`, `category_id`, `category_name`, `genre`, `release_date`, `rating`, `tmdb_id`, `last_modified`, `provider_id`, `is_adult`, `is_user_protected` FROM (\n        SELECT series.* FROM series\n        WHERE series.provider_id = ?\n          AND EXISTS (\n              SELECT 1 FROM favorites\n              WHERE favorites.content_type = 'SERIES'\n                                AND favorites.provider_id = series.provider_id\n                AND favorites.group_id IS NULL\n                AND favorites.content_id = series.id\n          )\n        ORDER BY series.name ASC\n        LIMIT ? OFFSET ?\n        )"
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, queryProviderId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            _argIndex = 3
            // OFFSET fixed at 0.
            _stmt.bindLong(_argIndex, 0L)
            // Fifteen name lookups made before stepping; a column missing from the result makes
            // getColumnIndexOrThrow throw before any row is mapped.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSeriesId = getColumnIndexOrThrow(_stmt, "series_id")
            val _columnIndexOfProviderSeriesId = getColumnIndexOrThrow(_stmt, "provider_series_id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfPosterUrl = getColumnIndexOrThrow(_stmt, "poster_url")
            val _columnIndexOfCategoryId = getColumnIndexOrThrow(_stmt, "category_id")
            val _columnIndexOfCategoryName = getColumnIndexOrThrow(_stmt, "category_name")
            val _columnIndexOfGenre = getColumnIndexOrThrow(_stmt, "genre")
            val _columnIndexOfReleaseDate = getColumnIndexOrThrow(_stmt, "release_date")
            val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
            val _columnIndexOfTmdbId = getColumnIndexOrThrow(_stmt, "tmdb_id")
            val _columnIndexOfLastModified = getColumnIndexOrThrow(_stmt, "last_modified")
            val _columnIndexOfProviderId = getColumnIndexOrThrow(_stmt, "provider_id")
            val _columnIndexOfIsAdult = getColumnIndexOrThrow(_stmt, "is_adult")
            val _columnIndexOfIsUserProtected = getColumnIndexOrThrow(_stmt, "is_user_protected")
            // Empty when the provider has no ungrouped series favourites.
            val _result = ArrayList<SeriesBrowseEntity>()
            while (_stmt.step()) {
                val _item: SeriesBrowseEntity
                val tmpId: Long
                tmpId = _stmt.getLong(_columnIndexOfId)
                val tmpSeriesId: Long
                tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId)
                val tmpProviderSeriesId: String?
                if (_stmt.isNull(_columnIndexOfProviderSeriesId)) {
                    tmpProviderSeriesId = null
                } else {
                    tmpProviderSeriesId = _stmt.getText(_columnIndexOfProviderSeriesId)
                }
                val tmpName: String
                tmpName = _stmt.getText(_columnIndexOfName)
                val tmpPosterUrl: String?
                if (_stmt.isNull(_columnIndexOfPosterUrl)) {
                    tmpPosterUrl = null
                } else {
                    tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
                }
                val tmpCategoryId: Long?
                if (_stmt.isNull(_columnIndexOfCategoryId)) {
                    tmpCategoryId = null
                } else {
                    tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
                }
                val tmpCategoryName: String?
                if (_stmt.isNull(_columnIndexOfCategoryName)) {
                    tmpCategoryName = null
                } else {
                    tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
                }
                val tmpGenre: String?
                if (_stmt.isNull(_columnIndexOfGenre)) {
                    tmpGenre = null
                } else {
                    tmpGenre = _stmt.getText(_columnIndexOfGenre)
                }
                val tmpReleaseDate: String?
                if (_stmt.isNull(_columnIndexOfReleaseDate)) {
                    tmpReleaseDate = null
                } else {
                    tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
                }
                val tmpRating: Float
                // rating narrowed from Double to Float.
                tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
                val tmpTmdbId: Long?
                if (_stmt.isNull(_columnIndexOfTmdbId)) {
                    tmpTmdbId = null
                } else {
                    tmpTmdbId = _stmt.getLong(_columnIndexOfTmdbId)
                }
                val tmpLastModified: Long
                // last_modified as a plain Long, not null-checked.
                tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
                val tmpProviderId: Long
                tmpProviderId = _stmt.getLong(_columnIndexOfProviderId)
                val tmpIsAdult: Boolean
                // Non-zero test: 1 reads as true, 0 as false.
                tmpIsAdult = _stmt.getLong(_columnIndexOfIsAdult).toInt() != 0
                val tmpIsUserProtected: Boolean
                tmpIsUserProtected = _stmt.getLong(_columnIndexOfIsUserProtected).toInt() != 0
                _item = SeriesBrowseEntity(tmpId, tmpSeriesId, tmpProviderSeriesId, tmpName, tmpPosterUrl, tmpCategoryId, tmpCategoryName, tmpGenre, tmpReleaseDate, tmpRating, tmpTmdbId, tmpLastModified, tmpProviderId, tmpIsAdult, tmpIsUserProtected)
                _result.add(_item)
            }
            // Returned from try; finally closes the statement.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns all of the provider's series ordered by the highest watch_count in playback_history,
     * then by name, capped at limit. The history rows can be the series' own SERIES rows or
     * SERIES_EPISODE rows for episodes whose series_id is this series. For example, a SERIES row
     * with count 2 and episode rows with counts 3 and 5 rank the series at 5. A series with no
     * matching rows, or only NULL counts, ranks as 0.
     */
    private fun queryPopularSeries(connection: SQLiteConnection): List<SeriesBrowseEntity> {
        val queryProviderId = providerId
        val limit = limit
        val _connection = connection
        // The correlated subquery runs once per series. MAX returns NULL when no rows match, and
        // COALESCE turns that into 0 so such series sort after any series with a positive count.
        val _sql = "SELECT `id`, `series_id`, `provider_series_id`, `name`, `poster_url`, `category_id`, `category_name`, `genre`, `release_date`, `rating`, `tmdb_id`, `last_modified`, `provider_id`, `is_adult`, `is_user_protected` FROM (\n        SELECT series.* FROM series\n        WHERE series.provider_id = ?\n        ORDER BY COALESCE((\n            SELECT MAX(playback_history.watch_count)\n            FROM playback_history\n            WHERE playback_history.provider_id = series.provider_id\n              AND (\n                  (playback_history.content_type = 'SERIES' AND playback_history.content_id = series.id)\n                  OR (\n                      playback_history.content_type = 'SERIES_EPISODE'\n                      AND EXISTS (\n                          SELECT 1 FROM episodes\n                          WHERE episodes.id = playback_history.content_id\n                            AND episodes.series_id = series.id\n                      )\n                  )\n              )\n        ), 0) DESC, series.name ASC\n        LIMIT ? OFFSET ?\n        )"
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, queryProviderId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            _argIndex = 3
            // Offset 0; only the first limit series are returned.
            _stmt.bindLong(_argIndex, 0L)
            // Name-based column lookup, independent of the outer column order.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSeriesId = getColumnIndexOrThrow(_stmt, "series_id")
            val _columnIndexOfProviderSeriesId = getColumnIndexOrThrow(_stmt, "provider_series_id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfPosterUrl = getColumnIndexOrThrow(_stmt, "poster_url")
            val _columnIndexOfCategoryId = getColumnIndexOrThrow(_stmt, "category_id")
            val _columnIndexOfCategoryName = getColumnIndexOrThrow(_stmt, "category_name")
            val _columnIndexOfGenre = getColumnIndexOrThrow(_stmt, "genre")
            val _columnIndexOfReleaseDate = getColumnIndexOrThrow(_stmt, "release_date")
            val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
            val _columnIndexOfTmdbId = getColumnIndexOrThrow(_stmt, "tmdb_id")
            val _columnIndexOfLastModified = getColumnIndexOrThrow(_stmt, "last_modified")
            val _columnIndexOfProviderId = getColumnIndexOrThrow(_stmt, "provider_id")
            val _columnIndexOfIsAdult = getColumnIndexOrThrow(_stmt, "is_adult")
            val _columnIndexOfIsUserProtected = getColumnIndexOrThrow(_stmt, "is_user_protected")
            val _result = ArrayList<SeriesBrowseEntity>()
            while (_stmt.step()) {
                val _item: SeriesBrowseEntity
                val tmpId: Long
                tmpId = _stmt.getLong(_columnIndexOfId)
                val tmpSeriesId: Long
                tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId)
                val tmpProviderSeriesId: String?
                if (_stmt.isNull(_columnIndexOfProviderSeriesId)) {
                    tmpProviderSeriesId = null
                } else {
                    tmpProviderSeriesId = _stmt.getText(_columnIndexOfProviderSeriesId)
                }
                val tmpName: String
                tmpName = _stmt.getText(_columnIndexOfName)
                val tmpPosterUrl: String?
                if (_stmt.isNull(_columnIndexOfPosterUrl)) {
                    tmpPosterUrl = null
                } else {
                    tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
                }
                val tmpCategoryId: Long?
                if (_stmt.isNull(_columnIndexOfCategoryId)) {
                    tmpCategoryId = null
                } else {
                    tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
                }
                val tmpCategoryName: String?
                if (_stmt.isNull(_columnIndexOfCategoryName)) {
                    tmpCategoryName = null
                } else {
                    tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
                }
                val tmpGenre: String?
                if (_stmt.isNull(_columnIndexOfGenre)) {
                    tmpGenre = null
                } else {
                    tmpGenre = _stmt.getText(_columnIndexOfGenre)
                }
                val tmpReleaseDate: String?
                if (_stmt.isNull(_columnIndexOfReleaseDate)) {
                    tmpReleaseDate = null
                } else {
                    tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
                }
                val tmpRating: Float
                tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
                val tmpTmdbId: Long?
                if (_stmt.isNull(_columnIndexOfTmdbId)) {
                    tmpTmdbId = null
                } else {
                    tmpTmdbId = _stmt.getLong(_columnIndexOfTmdbId)
                }
                val tmpLastModified: Long
                tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
                val tmpProviderId: Long
                tmpProviderId = _stmt.getLong(_columnIndexOfProviderId)
                val tmpIsAdult: Boolean
                tmpIsAdult = _stmt.getLong(_columnIndexOfIsAdult).toInt() != 0
                val tmpIsUserProtected: Boolean
                tmpIsUserProtected = _stmt.getLong(_columnIndexOfIsUserProtected).toInt() != 0
                _item = SeriesBrowseEntity(tmpId, tmpSeriesId, tmpProviderSeriesId, tmpName, tmpPosterUrl, tmpCategoryId, tmpCategoryName, tmpGenre, tmpReleaseDate, tmpRating, tmpTmdbId, tmpLastModified, tmpProviderId, tmpIsAdult, tmpIsUserProtected)
                _result.add(_item)
            }
            // Returned from try; the statement is closed in finally.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the provider's series with no playback_history row at all, either for the series
     * itself or for any of its episodes through episodes.series_id, sorted by name and capped at
     * limit. Any history row excludes the series, whatever its resume position. The
     * unwatched-movies query, by contrast, ignores rows with resume 0.
     */
    private fun queryUnwatchedSeries(connection: SQLiteConnection): List<SeriesBrowseEntity> {
        val queryProviderId = providerId
        val limit = limit
        val _connection = connection
        // Episode rows are linked through the episodes table, where content_id must equal
        // episodes.id and episodes.series_id must equal series.id. A history row for an episode
        // that no longer has an episodes row does not exclude the series.
        val _sql = "SELECT `id`, `series_id`, `provider_series_id`, `name`, `poster_url`, `category_id`, `category_name`, `genre`, `release_date`, `rating`, `tmdb_id`, `last_modified`, `provider_id`, `is_adult`, `is_user_protected` FROM (\n        SELECT series.* FROM series\n        WHERE series.provider_id = ?\n          AND NOT EXISTS (\n              SELECT 1 FROM playback_history\n              WHERE playback_history.provider_id = series.provider_id\n                AND (\n                    (playback_history.content_type = 'SERIES' AND playback_history.content_id = series.id)\n                    OR (\n                        playback_history.content_type = 'SERIES_EPISODE'\n                        AND EXISTS (\n                            SELECT 1 FROM episodes\n                            WHERE episodes.id = playback_history.content_id\n                              AND episodes.series_id = series.id\n                        )\n                    )\n                )\n          )\n        ORDER BY series.name ASC\n        LIMIT ? OFFSET ?\n        )"
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, queryProviderId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            _argIndex = 3
            // OFFSET fixed at 0.
            _stmt.bindLong(_argIndex, 0L)
            // Column indexes resolved once by name, before the loop.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSeriesId = getColumnIndexOrThrow(_stmt, "series_id")
            val _columnIndexOfProviderSeriesId = getColumnIndexOrThrow(_stmt, "provider_series_id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfPosterUrl = getColumnIndexOrThrow(_stmt, "poster_url")
            val _columnIndexOfCategoryId = getColumnIndexOrThrow(_stmt, "category_id")
            val _columnIndexOfCategoryName = getColumnIndexOrThrow(_stmt, "category_name")
            val _columnIndexOfGenre = getColumnIndexOrThrow(_stmt, "genre")
            val _columnIndexOfReleaseDate = getColumnIndexOrThrow(_stmt, "release_date")
            val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
            val _columnIndexOfTmdbId = getColumnIndexOrThrow(_stmt, "tmdb_id")
            val _columnIndexOfLastModified = getColumnIndexOrThrow(_stmt, "last_modified")
            val _columnIndexOfProviderId = getColumnIndexOrThrow(_stmt, "provider_id")
            val _columnIndexOfIsAdult = getColumnIndexOrThrow(_stmt, "is_adult")
            val _columnIndexOfIsUserProtected = getColumnIndexOrThrow(_stmt, "is_user_protected")
            val _result = ArrayList<SeriesBrowseEntity>()
            while (_stmt.step()) {
                val _item: SeriesBrowseEntity
                val tmpId: Long
                tmpId = _stmt.getLong(_columnIndexOfId)
                val tmpSeriesId: Long
                tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId)
                val tmpProviderSeriesId: String?
                if (_stmt.isNull(_columnIndexOfProviderSeriesId)) {
                    tmpProviderSeriesId = null
                } else {
                    tmpProviderSeriesId = _stmt.getText(_columnIndexOfProviderSeriesId)
                }
                val tmpName: String
                tmpName = _stmt.getText(_columnIndexOfName)
                val tmpPosterUrl: String?
                if (_stmt.isNull(_columnIndexOfPosterUrl)) {
                    tmpPosterUrl = null
                } else {
                    tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
                }
                val tmpCategoryId: Long?
                if (_stmt.isNull(_columnIndexOfCategoryId)) {
                    tmpCategoryId = null
                } else {
                    tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
                }
                val tmpCategoryName: String?
                if (_stmt.isNull(_columnIndexOfCategoryName)) {
                    tmpCategoryName = null
                } else {
                    tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
                }
                val tmpGenre: String?
                if (_stmt.isNull(_columnIndexOfGenre)) {
                    tmpGenre = null
                } else {
                    tmpGenre = _stmt.getText(_columnIndexOfGenre)
                }
                val tmpReleaseDate: String?
                if (_stmt.isNull(_columnIndexOfReleaseDate)) {
                    tmpReleaseDate = null
                } else {
                    tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
                }
                val tmpRating: Float
                tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
                val tmpTmdbId: Long?
                if (_stmt.isNull(_columnIndexOfTmdbId)) {
                    tmpTmdbId = null
                } else {
                    tmpTmdbId = _stmt.getLong(_columnIndexOfTmdbId)
                }
                val tmpLastModified: Long
                tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
                val tmpProviderId: Long
                tmpProviderId = _stmt.getLong(_columnIndexOfProviderId)
                val tmpIsAdult: Boolean
                tmpIsAdult = _stmt.getLong(_columnIndexOfIsAdult).toInt() != 0
                val tmpIsUserProtected: Boolean
                tmpIsUserProtected = _stmt.getLong(_columnIndexOfIsUserProtected).toInt() != 0
                _item = SeriesBrowseEntity(tmpId, tmpSeriesId, tmpProviderSeriesId, tmpName, tmpPosterUrl, tmpCategoryId, tmpCategoryName, tmpGenre, tmpReleaseDate, tmpRating, tmpTmdbId, tmpLastModified, tmpProviderId, tmpIsAdult, tmpIsUserProtected)
                _result.add(_item)
            }
            // Returned from try; finally closes the statement.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns an open statement over the provider's series sorted by name ascending, capped at
     * limit, with OFFSET bound to 0. There is no tiebreak for equal names. The caller closes the
     * statement.
     */
    private fun prepareSeriesByName(sqLiteConnection: SQLiteConnection, providerId: Long, limit: Int): SQLiteStatement {
        val _connection = sqLiteConnection
        val _sql = "SELECT `id`, `series_id`, `provider_series_id`, `name`, `poster_url`, `category_id`, `category_name`, `genre`, `release_date`, `rating`, `tmdb_id`, `last_modified`, `provider_id`, `is_adult`, `is_user_protected` FROM (SELECT * FROM series WHERE provider_id = ? ORDER BY name ASC LIMIT ? OFFSET ?)"
        val _stmt = _connection.prepare(_sql)
        return try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, providerId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            _argIndex = 3
            // Zero offset in parameter 3.
            _stmt.bindLong(_argIndex, 0L)
            _stmt
        } catch (e: Throwable) {
            _stmt.close()
            throw e
        }
    }

    /**
     * Returns series with at least one history row, for the series or one of its episodes, whose
     * resume position is above 0 and below 95 percent of the total duration, or any positive value
     * when the total is 0 or less. One unfinished episode is enough even if every other episode is
     * finished. For example, an episode with a total of 2,000,000 ms and resume 1,899,999
     * qualifies, since the cutoff is 1,900,000.
     */
    private fun queryInProgressSeries(connection: SQLiteConnection): List<SeriesBrowseEntity> {
        val queryProviderId = providerId
        val limit = limit
        val _connection = connection
        // The resume conditions and the series-or-episode link sit in the same EXISTS, so a single
        // history row must satisfy both.
        val _sql = "SELECT `id`, `series_id`, `provider_series_id`, `name`, `poster_url`, `category_id`, `category_name`, `genre`, `release_date`, `rating`, `tmdb_id`, `last_modified`, `provider_id`, `is_adult`, `is_user_protected` FROM (\n        SELECT series.* FROM series\n        WHERE series.provider_id = ?\n          AND EXISTS (\n              SELECT 1 FROM playback_history\n              WHERE playback_history.provider_id = series.provider_id\n                AND playback_history.resume_position_ms > 0\n                AND (\n                    playback_history.total_duration_ms <= 0\n                    OR playback_history.resume_position_ms < CAST(playback_history.total_duration_ms * 0.95 AS INTEGER)\n                )\n                AND (\n                    (playback_history.content_type = 'SERIES' AND playback_history.content_id = series.id)\n                    OR (\n                        playback_history.content_type = 'SERIES_EPISODE'\n                        AND EXISTS (\n                            SELECT 1 FROM episodes\n                            WHERE episodes.id = playback_history.content_id\n                              AND episodes.series_id = series.id\n                        )\n                    )\n                )\n          )\n        ORDER BY series.name ASC\n        LIMIT ? OFFSET ?\n        )"
        val _stmt = _connection.prepare(_sql)
        try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, queryProviderId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, limit.toLong())
            _argIndex = 3
            // OFFSET fixed at 0.
            _stmt.bindLong(_argIndex, 0L)
            // Name-based lookups; a missing column throws before stepping.
            val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfSeriesId = getColumnIndexOrThrow(_stmt, "series_id")
            val _columnIndexOfProviderSeriesId = getColumnIndexOrThrow(_stmt, "provider_series_id")
            val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfPosterUrl = getColumnIndexOrThrow(_stmt, "poster_url")
            val _columnIndexOfCategoryId = getColumnIndexOrThrow(_stmt, "category_id")
            val _columnIndexOfCategoryName = getColumnIndexOrThrow(_stmt, "category_name")
            val _columnIndexOfGenre = getColumnIndexOrThrow(_stmt, "genre")
            val _columnIndexOfReleaseDate = getColumnIndexOrThrow(_stmt, "release_date")
            val _columnIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
            val _columnIndexOfTmdbId = getColumnIndexOrThrow(_stmt, "tmdb_id")
            val _columnIndexOfLastModified = getColumnIndexOrThrow(_stmt, "last_modified")
            val _columnIndexOfProviderId = getColumnIndexOrThrow(_stmt, "provider_id")
            val _columnIndexOfIsAdult = getColumnIndexOrThrow(_stmt, "is_adult")
            val _columnIndexOfIsUserProtected = getColumnIndexOrThrow(_stmt, "is_user_protected")
            val _result = ArrayList<SeriesBrowseEntity>()
            while (_stmt.step()) {
                val _item: SeriesBrowseEntity
                val tmpId: Long
                tmpId = _stmt.getLong(_columnIndexOfId)
                val tmpSeriesId: Long
                tmpSeriesId = _stmt.getLong(_columnIndexOfSeriesId)
                val tmpProviderSeriesId: String?
                if (_stmt.isNull(_columnIndexOfProviderSeriesId)) {
                    tmpProviderSeriesId = null
                } else {
                    tmpProviderSeriesId = _stmt.getText(_columnIndexOfProviderSeriesId)
                }
                val tmpName: String
                tmpName = _stmt.getText(_columnIndexOfName)
                val tmpPosterUrl: String?
                if (_stmt.isNull(_columnIndexOfPosterUrl)) {
                    tmpPosterUrl = null
                } else {
                    tmpPosterUrl = _stmt.getText(_columnIndexOfPosterUrl)
                }
                val tmpCategoryId: Long?
                if (_stmt.isNull(_columnIndexOfCategoryId)) {
                    tmpCategoryId = null
                } else {
                    tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId)
                }
                val tmpCategoryName: String?
                if (_stmt.isNull(_columnIndexOfCategoryName)) {
                    tmpCategoryName = null
                } else {
                    tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
                }
                val tmpGenre: String?
                if (_stmt.isNull(_columnIndexOfGenre)) {
                    tmpGenre = null
                } else {
                    tmpGenre = _stmt.getText(_columnIndexOfGenre)
                }
                val tmpReleaseDate: String?
                if (_stmt.isNull(_columnIndexOfReleaseDate)) {
                    tmpReleaseDate = null
                } else {
                    tmpReleaseDate = _stmt.getText(_columnIndexOfReleaseDate)
                }
                val tmpRating: Float
                tmpRating = _stmt.getDouble(_columnIndexOfRating).toFloat()
                val tmpTmdbId: Long?
                if (_stmt.isNull(_columnIndexOfTmdbId)) {
                    tmpTmdbId = null
                } else {
                    tmpTmdbId = _stmt.getLong(_columnIndexOfTmdbId)
                }
                val tmpLastModified: Long
                tmpLastModified = _stmt.getLong(_columnIndexOfLastModified)
                val tmpProviderId: Long
                tmpProviderId = _stmt.getLong(_columnIndexOfProviderId)
                val tmpIsAdult: Boolean
                tmpIsAdult = _stmt.getLong(_columnIndexOfIsAdult).toInt() != 0
                val tmpIsUserProtected: Boolean
                tmpIsUserProtected = _stmt.getLong(_columnIndexOfIsUserProtected).toInt() != 0
                _item = SeriesBrowseEntity(tmpId, tmpSeriesId, tmpProviderSeriesId, tmpName, tmpPosterUrl, tmpCategoryId, tmpCategoryName, tmpGenre, tmpReleaseDate, tmpRating, tmpTmdbId, tmpLastModified, tmpProviderId, tmpIsAdult, tmpIsUserProtected)
                _result.add(_item)
            }
            // Returned from try; the statement is closed in finally.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns an open statement over the provider's series ordered by name, then id, capped at
     * limit and without an offset placeholder. The id key gives a fixed order for equal names. The
     * statement is closed here only if a bind throws.
     */
    private fun prepareSeriesByNameAndId(sqLiteConnection: SQLiteConnection, providerId: Long, limit: Int): SQLiteStatement {
        val _connection = sqLiteConnection
        val _sql = "SELECT `id`, `series_id`, `provider_series_id`, `name`, `poster_url`, `category_id`, `category_name`, `genre`, `release_date`, `rating`, `tmdb_id`, `last_modified`, `provider_id`, `is_adult`, `is_user_protected` FROM (SELECT * FROM series WHERE provider_id = ? ORDER BY name ASC, id ASC LIMIT ?)"
        val _stmt = _connection.prepare(_sql)
        return try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, providerId)
            _argIndex = 2
            // Second and last placeholder, the row cap.
            _stmt.bindLong(_argIndex, limit.toLong())
            _stmt
        } catch (e: Throwable) {
            _stmt.close()
            throw e
        }
    }

    /**
     * Returns an open statement over the provider's series ordered by rating descending, then
     * name, then id, capped at limit. Invoke uses it for kind 23 and every other unmatched kind.
     * No rating filter applies, so unrated series appear after rated ones. The caller closes the
     * statement.
     */
    private fun prepareTopRatedSeriesById(sqLiteConnection: SQLiteConnection, providerId: Long, limit: Int): SQLiteStatement {
        val _connection = sqLiteConnection
        val _sql = "SELECT `id`, `series_id`, `provider_series_id`, `name`, `poster_url`, `category_id`, `category_name`, `genre`, `release_date`, `rating`, `tmdb_id`, `last_modified`, `provider_id`, `is_adult`, `is_user_protected` FROM (SELECT * FROM series WHERE provider_id = ? ORDER BY rating DESC, name ASC, id ASC LIMIT ?)"
        val _stmt = _connection.prepare(_sql)
        return try {
            var _argIndex = 1
            _stmt.bindLong(_argIndex, providerId)
            _argIndex = 2
            // limit caps the inner query; a negative value leaves the result unbounded in SQLite.
            _stmt.bindLong(_argIndex, limit.toLong())
            _stmt
        } catch (e: Throwable) {
            // Closing before rethrowing keeps a statement with failed bindings from staying open,
            // since the caller never receives it.
            _stmt.close()
            throw e
        }
    }
}
