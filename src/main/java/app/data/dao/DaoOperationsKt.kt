/*
 * Holds top-level helpers: suspend data-store writers that cast each DAO interface to its
 * implementation and run queries through Room's performSuspending, plus Compose unit conversions,
 * subtitle parsing and small string, flag and logging helpers. The single-row savers share one
 * pattern: run an update, insert only when the update changed no row, and repeat the update when
 * the insert returns -1. The catalog syncs first read the stored remote-key-to-row-id pairs, then
 * drop duplicate input by that key, copy the stored row id onto each matching entity and write the
 * batch. syncMovies and syncSeries also delete stored rows whose key is missing from the input, in
 * batches of at most 900 ids.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:JvmName("DaoOperationsKt")
package app.data.dao

import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import app.ui.player.DispatchLambda
import app.data.query.BrowseQuery4
import app.data.query.BrowseQueryFunction
import app.data.query.CatalogQuery
import app.data.query.EpgSourceDao
import app.data.query.ChannelIdPair
import app.data.query.ChannelPreferenceDao
import app.data.query.ChannelPreferenceDaoImpl
import app.data.query.ExternalIdSync
import app.data.query.CombinedMemberWrite
import app.data.query.DaoWriteAction
import app.data.query.SearchHistoryDao
import app.data.query.EpisodeDao
import app.data.query.WatchHistorySync
import app.data.query.LibraryDatabaseImpl
import app.data.query.MovieDao
import app.data.query.MovieQueryAction
import app.data.query.PlaybackCodecQuery
import app.data.query.PlaybackCompatibilityQuery
import app.data.query.PlaybackCompatibilityDaoImpl
import app.data.query.ProviderSqlQuery
import app.data.query.ProviderSync
import app.data.query.ChannelAudioVideoOffsetUpdateQuery
import app.data.query.RemoteIdRef
import app.data.query.SearchHistoryDaoImpl
import app.data.query.SeriesCursor
import app.data.query.SeriesLookupQuery
import app.data.query.SeriesSource
import app.data.query.SeriesSourceRepository
import app.data.query.PlaybackCompatibilityDao
import app.data.query.CombinedM3uProfileMemberDao
import com.bririro.data.local.entity.ChannelPreferenceEntity
import com.bririro.data.local.entity.CombinedM3uProfileMemberEntity
import com.bririro.data.local.entity.EpisodeEntity
import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.local.entity.PlaybackCompatibilityRecordEntity
import com.bririro.data.local.entity.SearchHistoryEntity
import com.bririro.data.local.entity.SeriesEntity
import java.util.Locale
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.CuesWithTimingSubtitle
import androidx.media3.common.util.Consumer
import com.google.common.collect.ImmutableList
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.text.style.BrushStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.pack
import androidx.compose.ui.unit.throwIllegalStateException
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import androidx.compose.animation.core.Animation

/**
 * Joins prefix and message and logs the result as a warning under tag through Media3's Log
 * wrapper.
 */
fun logMessage(prefix: String, message: String, tag: String) {
    androidx.media3.common.util.Log.w(tag, StringBuilder(prefix).append(message).toString())
}

suspend fun insertSearchHistory(entryMapper: SearchHistoryDao, query: String, provider: String, timestamp: Long, profileId: Long) {
    // The cast assumes the generated implementation; passing any other SearchHistoryDao throws
    // ClassCastException before anything is written.
    val db = (entryMapper as SearchHistoryDaoImpl)
    // The update is keyed by profileId, query and provider, and counts as success when it changes
    // at least one row.
    val updated = (performSuspending(db.database, false, true, SeriesCursor(profileId, query, provider, timestamp, 1)) as Number).toInt() > 0
    if (!updated) {
        val entry = SearchHistoryEntity(0L, query, provider, timestamp, profileId, 1)
        val insertId = (performSuspending(db.database, false, true, DaoWriteAction(db, 11, entry)) as Number).toLong()
        // An insert id of -1 means no row was written, as when a conflicting row already exists,
        // so the update runs once more and its count is not checked.
        if (insertId == -1L) {
            performSuspending(db.database, false, true, SeriesCursor(profileId, query, provider, timestamp, 1))
        }
    }
}

suspend fun savePlaybackCompatibilityRecord(
    virtualGroupDao: PlaybackCompatibilityDao, providerId: String, categoryId: String, type: Int, name: String,
    url: String, username: String, password: String, userAgent: String, referer: String, timestamp: Long
) {
    val db = virtualGroupDao as PlaybackCompatibilityDaoImpl
    // The update gets its arguments in a different order from the entity below, so a new column
    // must be added in the right place in both.
    val updated = (performSuspending(
        db.database, false, true, PlaybackCompatibilityQuery(
            categoryId,
            type,
            referer,
            timestamp,
            providerId,
            name,
            url,
            username,
            password,
            userAgent
        )) as Number).toInt() > 0
    if (!updated) {
        // A new record stores timestamp in the first of its two time fields and 0 in the second,
        // then 1 and 0 in the last two fields; the codec variant fills the mirror image.
        val entry = PlaybackCompatibilityRecordEntity(
            0L,
            providerId,
            categoryId,
            type,
            name,
            url,
            username,
            password,
            userAgent,
            referer,
            timestamp,
            0L,
            1,
            0
        )
        val insertId = (performSuspending(db.database, false, true, DaoWriteAction(db, 5, entry)) as Number).toLong()
        if (insertId == -1L) {
            performSuspending(
                db.database, false, true, PlaybackCompatibilityQuery(
                    categoryId,
                    type,
                    referer,
                    timestamp,
                    providerId,
                    name,
                    url,
                    username,
                    password,
                    userAgent
                )
            )
        }
    }
}

/**
 * Works like savePlaybackCompatibilityRecord, but has no referer and writes the second time field
 * through a different update query.
 */
suspend fun savePlaybackCompatibilityRecordWithCodec(
    virtualGroupDao: PlaybackCompatibilityDao, providerId: String, categoryId: String, codec: Int, name: String,
    url: String, username: String, password: String, userAgent: String, timestamp: Long
) {
    val db = virtualGroupDao as PlaybackCompatibilityDaoImpl
    val updated = (performSuspending(
        db.database, false, true, PlaybackCodecQuery(
            categoryId,
            codec,
            timestamp,
            providerId,
            name,
            url,
            username,
            password,
            userAgent
        )) as Number).toInt() > 0
    if (!updated) {
        // The referer is stored as an empty string, the first time field is 0 and timestamp goes
        // into the second, with 0 then 1 in the last two fields.
        val entry = PlaybackCompatibilityRecordEntity(
            0L,
            providerId,
            categoryId,
            codec,
            name,
            url,
            username,
            password,
            userAgent,
            "",
            0L,
            timestamp,
            0,
            1
        )
        val insertId = (performSuspending(db.database, false, true, DaoWriteAction(db, 5, entry)) as Number).toLong()
        if (insertId == -1L) {
            performSuspending(
                db.database, false, true, PlaybackCodecQuery(
                    categoryId,
                    codec,
                    timestamp,
                    providerId,
                    name,
                    url,
                    username,
                    password,
                    userAgent
                )
            )
        }
    }
}

suspend fun mergeEpisodeProgress(
    dao: EpisodeDao, seriesId: Long, providerId: Long, episodes: ArrayList<EpisodeEntity>
) {
    val db = dao as WatchHistorySync
    // The first flag pair marks a read-only call with no transaction, used here only to fetch the
    // stored remote-id and row-id pairs.
    val existing = performSuspending(db.database, true, false, ProviderSqlQuery(22, providerId, seriesId)) as Iterable<ChannelIdPair>
    val idsByRemoteId = existing.associate { it.remoteId to it.id }
    // distinctBy keeps the first entity for each episodeId, so later duplicates in the input are
    // dropped.
    val unique = episodes.distinctBy { it.episodeId }
    // For example, a stored pair with remoteId 7 and id 40 gives the input episode 7 the id 40,
    // while an episode 9 that is not stored gets 0.
    val merged = unique.map { it.copy(id = idsByRemoteId[it.episodeId] ?: 0L) }
    // The three writes run as separate calls in this fixed order, with the batch write between two
    // actions scoped to seriesId.
    performSuspending(db.database, false, true, MovieQueryAction(seriesId, 12))
    performSuspending(db.database, false, true, DispatchLambda(db, merged, 29))
    performSuspending(db.database, false, true, MovieQueryAction(seriesId, 11))
}

/** Uses the provider's series id when it is set and not blank, otherwise the numeric series id. */
fun resolveSeriesKey(entity: SeriesEntity): String {
    // A blank id such as "  " falls back to the numeric id, so seriesId 42 yields "42".
    val rawKey: String? = entity.providerSeriesId
    val key: String? = if ((rawKey != null) && !rawKey.isBlank()) rawKey else null
    val id = entity.seriesId
    return key ?: id.toString()
}

suspend fun syncMovies(dao: MovieDao, providerId: Long, categoryId: Long, movies: List<MovieEntity>) {
    val db = dao as LibraryDatabaseImpl
    // Reads the pairs already stored for this provider and category; only their remote ids and row
    // ids are used.
    val existing = performSuspending(db.database, true, false, ProviderSqlQuery(27, providerId, categoryId)) as Iterable<ChannelIdPair>
    val idsByRemoteId = existing.associate { it.remoteId to it.id }
    val unique = movies.distinctBy { it.streamId }
    val merged = unique.map { it.copy(id = idsByRemoteId[it.streamId] ?: 0L) }
    // When the input is empty or has only duplicates of nothing, the upsert and the stale-row scan
    // are skipped and a single provider-and-category query runs instead.
    if (merged.isEmpty()) {
        performSuspending(db.database, false, true, ProviderSqlQuery(26, providerId, categoryId))
    } else {
        // The batch write sees each movie carrying its stored row id, or 0 when the stream id was
        // not stored yet.
        performSuspending(db.database, false, true, DaoWriteAction(db, 3, merged))
        val keptIds = HashSet<Long>()
        for (movie in merged) {
            keptIds.add(movie.streamId)
        }
        // Rows that exist in the database but are no longer delivered by the provider
        val stale = LinkedHashMap<Long, Long>()
        // Any stored stream id that the merged input no longer contains is collected with its row
        // id, in the stored order.
        for ((remoteId, id) in idsByRemoteId) {
            if (!keptIds.contains(remoteId)) {
                stale[remoteId] = id
            }
        }
        // Chunking keeps each statement at 900 bound parameters or fewer; for example, 2000 stale
        // ids give statements of 900, 900 and 200 placeholders.
        val batches = stale.values.toList().chunked(900).iterator()
        while (batches.hasNext()) {
            val batch = batches.next()
            val stringBuilder = StringBuilder()
            stringBuilder.append("DELETE FROM movies WHERE id IN (")
            appendPlaceholders(stringBuilder, batch.size)
            stringBuilder.append(")")
            performSuspending(db.database, false, true, BrowseQuery4(3, stringBuilder.toString(), batch))
        }
    }
    // Runs after both branches, so it also follows a sync that received no movies.
    db.finishMovieSync(providerId)
}

suspend fun syncSeries(dao: SeriesSource, providerId: Long, categoryId: Long, series: ArrayList<SeriesEntity>) {
    val db = dao as SeriesSourceRepository
    // Stored pairs are matched against resolveSeriesKey of each input entity, so the stored remote
    // id must follow the same provider-id-else-numeric rule to match.
    val existing = performSuspending(db.database, true, false, CatalogQuery(12, providerId, categoryId)) as Iterable<RemoteIdRef>
    val idsByKey = existing.associate { it.remoteId to it.id }
    // Two entities that resolve to the same key, such as provider id "42" and a blank provider id
    // with seriesId 42, count as duplicates, and the first is kept.
    val unique = series.distinctBy { resolveSeriesKey(it) }
    val merged = unique.map { it.copy(id = idsByKey[resolveSeriesKey(it)] ?: 0L) }
    // Empty input runs one category query instead of the upsert and stale-row deletion; unlike
    // syncMovies, no finishing call follows either branch.
    if (merged.isEmpty()) {
        performSuspending(db.database, false, true, CatalogQuery(11, providerId, categoryId))
    } else {
        performSuspending(db.database, false, true, DaoWriteAction(db, 13, merged))
        val keptKeys = HashSet<String>()
        for (entity in merged) {
            keptKeys.add(resolveSeriesKey(entity))
        }
        // Rows that exist in the database but are no longer delivered by the provider
        val stale = LinkedHashMap<String, Long>()
        for ((key, id) in idsByKey) {
            if (!keptKeys.contains(key)) {
                stale[key] = id
            }
        }
        // Same 900-id batching as syncMovies, against the series table.
        val batches = stale.values.toList().chunked(900).iterator()
        while (batches.hasNext()) {
            val batch = batches.next()
            val stringBuilder = StringBuilder()
            stringBuilder.append("DELETE FROM series WHERE id IN (")
            appendPlaceholders(stringBuilder, batch.size)
            stringBuilder.append(")")
            performSuspending(db.database, false, true, BrowseQuery4(5, stringBuilder.toString(), batch))
        }
    }
}

suspend fun saveCombinedM3uProfileMembers(
    dao: CombinedM3uProfileMemberDao, profileId: Long, members: ArrayList<CombinedM3uProfileMemberEntity>
) {
    val db = dao as ProviderSync
    // The profile-scoped action runs before any member is written, and each member is then written
    // in its own call, in list order.
    performSuspending(db.database, false, true, MovieQueryAction(profileId, 0))
    for (member in members) {
        performSuspending(db.database, false, true, CombinedMemberWrite(db, member, 0))
    }
}

suspend fun saveChannelLastWatched(
    dao: ChannelPreferenceDao, channelId: Long, value: String
) {
    // One timestamp is taken up front so the update, the insert and any retried update all store
    // the same time.
    val now = System.currentTimeMillis()
    val db = dao as ChannelPreferenceDaoImpl
    val updatedRows = (performSuspending(
        db.database,
        false,
        true,
        BrowseQueryFunction(value, now, channelId, 3)
    ) as Number).toInt()
    // A nonzero count means the existing row for channelId was updated, so no insert is attempted.
    if (updatedRows != 0) return

    // The new row carries value, leaves the channel-number field null and uses 0 as its id.
    val entity =
        ChannelPreferenceEntity(
            0L,
            channelId,
            value,
            null,
            now
        )

    val insertId =
        (performSuspending(
            db.database,
            false,
            true,
            DispatchLambda(db, 24, entity),
        ) as Number).toLong()

    // -1 means the insert wrote nothing, so the same update is repeated with the same value and
    // timestamp.
    if (insertId == -1L) {
        performSuspending(
            db.database,
            false,
            true,
            BrowseQueryFunction(value, now, channelId, 3)
        )
    }
}

/**
 * Follows the saveChannelLastWatched pattern, but sets the channel number; a null channelNumber is
 * written as null.
 */
suspend fun saveChannelNumberPreference(dao: ChannelPreferenceDao, channelId: Long, channelNumber: Int?) {
    val now = System.currentTimeMillis()
    val db = dao as ChannelPreferenceDaoImpl
    val updatedRows = (performSuspending(
        db.database,
        false,
        true,
        ChannelAudioVideoOffsetUpdateQuery(channelNumber, now, channelId)
    ) as Number).toInt()
    if (updatedRows != 0) return

    // The value field stays null here, the mirror of saveChannelLastWatched.
    val entity = ChannelPreferenceEntity(
        0L,
        channelId,
        null,
        channelNumber,
        now
    )

    val insertId = (performSuspending(
        db.database,
        false,
        true,
        DispatchLambda(db, 24, entity),
    ) as Number).toLong()
    if (insertId == -1L) {
        performSuspending(
            db.database,
            false,
            true,
            ChannelAudioVideoOffsetUpdateQuery(channelNumber, now, channelId)
        )
    }
}

/**
 * Only the update runs and its row count is not read, so no row is inserted when nothing matches
 * profileId.
 */
suspend fun saveRecentSearch(dao: EpgSourceDao, profileId: Long, query: String) {
    val timestamp = System.currentTimeMillis()
    val db = dao as ExternalIdSync
    val update = BrowseQueryFunction(query, timestamp, profileId, 4)
    performSuspending(db.database, false, true, update)
}

suspend fun refreshMovieProgress(dao: MovieDao, providerId: Long, movies: ArrayList<MovieEntity>) {
    // Empty input returns at once, with no read, no write and no finishMovieSync call.
    if (movies.isEmpty())
        return

    val db = dao as LibraryDatabaseImpl
    // The stored pairs are looked up by providerId alone, with no category filter.
    val existing = performSuspending(db.database, true, false, MovieQueryAction(providerId, 15)) as Iterable<ChannelIdPair>
    val idsByRemoteId = existing.associate { it.remoteId to it.id }
    val unique = movies.distinctBy { it.streamId }
    val merged = unique.map { it.copy(id = idsByRemoteId[it.streamId] ?: 0L) }
    // Only upserts; stored movies that are missing from the input are left in place, unlike in
    // syncMovies.
    performSuspending(db.database, false, true, DaoWriteAction(db, 3, merged))
    db.finishMovieSync(providerId)
}

suspend fun refreshSeriesProgress(
    dao: SeriesSource, providerId: Long, series: ArrayList<SeriesEntity>
) {
    if (series.isEmpty()) return
    val db = dao as SeriesSourceRepository
    val existing = performSuspending(db.database, true, false, SeriesLookupQuery(providerId, 20)) as Iterable<RemoteIdRef>
    val idsByKey = existing.associate { it.remoteId to it.id }
    // Builds the same key as resolveSeriesKey inline, trimming nothing, so a blank provider id
    // falls back to the numeric series id.
    val unique = series.distinctBy { entity ->
        val key: String? = entity.providerSeriesId?.takeIf { !it.isBlank() }
        key ?: entity.seriesId.toString()
    }
    val merged = unique.map { entity ->
        val key: String? = entity.providerSeriesId?.takeIf { !it.isBlank() }
        entity.copy(id = idsByKey[key ?: entity.seriesId.toString()] ?: 0L)
    }
    // Empty input returned early above; stored series that are missing from the input are not
    // deleted.
    performSuspending(db.database, false, true, DaoWriteAction(db, 13, merged))
}

/**
 * True once value reaches the animation's duration; with a duration of 500000000 ns, the value
 * 500000000 already counts as reached.
 */
fun hasReachedLimit(score: Animation<*, *>, value: Long) = value >= score.durationNanos

fun combineBrushes(first: TextForegroundStyle, second: TextForegroundStyle): TextForegroundStyle {
    if (second is BrushStyle) {
        if (first is BrushStyle) {
            // When both are brushes, the second's brush wins, and a NaN alpha on the second falls
            // back to the first's alpha.
            val alpha = second.alpha.let { if (it.isNaN()) first.alpha else it }
            return BrushStyle(second.value, alpha)
        } else {
            return second
        }
    } else {
        return if (first !is BrushStyle) {
            // With no brush on either side, takeOrElse keeps second unless it is unspecified, in
            // which case first is returned.
            second.takeOrElse { first }
        } else {
            first
        }
    }
}

fun readAllBytes(source: SubtitleParser, bytes: ByteArray, size: Int): CuesWithTimingSubtitle {
    val collector = ImmutableList.builder<CuesWithTiming>()
    // Parses bytes from offset 0 up to size, asks for all cues and collects each one the parser
    // emits into an immutable list.
    source.parse(bytes, 0, size, SubtitleParser.OutputOptions.allCues(), Consumer { collector.add(it) })
    return CuesWithTimingSubtitle(collector.build())
}

fun toRoundedPx(value: Float, density: Density): Int {
    // The value is treated as Dp and converted with the density's scale.
    val px = with(density) { Dp(value).toPx() }
    // An infinite result maps to Int.MAX_VALUE; otherwise it is rounded, so 10.3 dp at density 2
    // gives 20.6 and then 21.
    return if (px.isInfinite()) {
        Int.MAX_VALUE
    } else {
        Math.round(px)
    }
}

fun spToPx(sp: Long, density: Density): Float {

    // Only Sp units are accepted; Em or unspecified values throw here.
    if (TextUnit(sp).type != TextUnitType.Sp)
        throwIllegalStateException("Only Sp can convert to Px")

    val pxUnits =
        if (!(density.fontScale >= 1.03f)) {
            TextUnit(sp).value * density.fontScale
        } else {

            // At scales of 1.03 and above, a nonlinear converter is used when one exists for the
            // scale, otherwise the linear product.
            val density1 = FontScaleConverterFactory.forScale(density.fontScale)
            if (density1 != null)
                density1.convertSpToDp(TextUnit(sp).value)
            else {
                TextUnit(sp).value * density.fontScale
            }
        }

    return pxUnits
}

// 9205357640488583168L packs two NaN floats and marks an unspecified size
fun dpSizeToPx(size: Long, density: Density): Long =

    if (size != 9205357640488583168L)
        /**
         * The high 32 bits hold the x float and the low 32 bits the y float; each is converted
         * from pixels to Dp before being packed as a DpSize.
         */
        with(density) { java.lang.Float.intBitsToFloat((size shr 32).toInt()).toDp() }.let { x ->
            with(density) {
                java.lang.Float.intBitsToFloat(size.toInt()).toDp() }
                .let{ y -> DpSize(x, y).packedValue }
        }
    else
        9205357640488583168L

fun spToDp(sp: Long, density: Density): Float {
    if (TextUnit(sp).type != TextUnitType.Sp)
        throwIllegalStateException("Only Sp can convert to Px")

    // Converts the Sp value to Dp through the density, then to pixels, so the result is in pixels.
    return with(density) { TextUnit(sp).toDp().toPx() }
}

fun toPxSize(sizeBits: Long, density: Density): Long =
    if (sizeBits != 9205357640488583168L)

        with(density) { DpSize(sizeBits).width.toPx() }.let { x ->
            with(density) { DpSize(sizeBits).height.toPx() }
                .let{ y ->
                    (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
                }
        }
    else
        9205357640488583168L

/**
 * The inverse of spToPx: divides by the font scale, or uses the nonlinear converter from 1.03
 * upward.
 */
fun pxToSp(px: Float, density: Density): Long {

    val dpUnits =
        if (!(density.fontScale >= 1.03f)) {
            px / density.fontScale
        } else {

            val density1 = FontScaleConverterFactory.forScale(density.fontScale)
            if (density1 != null) {
                density1.convertDpToSp(px)
            } else {
                px / density.fontScale
            }
        }
    // Packs the computed value with the fixed type field into a TextUnit and returns its raw
    // packed long.
    return pack(4294967296L, dpUnits).packedValue
}

/**
 * Bit 0x80 is always set; for example, inputs 1, 2, 4 and 8 give 0x8F.
 */
fun combineFlags(first: Int, second: Int, third: Int, last: Int): Int = (first or second or third or 0x80) or last

fun isTerminalType(tag: Int, allowStart: Boolean): Boolean {
    // Only the low three bits count; for example, tag 12 masks to 4 and is always terminal, while
    // tag 11 masks to 3 and depends on allowStart.
    val masked = tag and 7
    return if (masked != 4) (allowStart && masked == 3) else true
}

/**
 * The multiplication wraps on Int overflow rather than failing.
 */
fun computeHash(value: Float, offset: Int, multiplier: Int): Int = ((value.hashCode() + offset) * multiplier)

/**
 * An offset of 1 returns the last element; an offset of 0 or more than the size throws
 * IndexOutOfBoundsException.
 */
fun getFromEnd(list: ArrayList<*>, offset: Int): Any? = list[list.size - offset]

fun concatIntString(number: Int, text: String): String = number.toString() + text

fun concatStringInt(text: String, number: Int): String = StringBuilder(text).append(number).toString()

fun concatFour(first: String, second: String, third: String, fourth: String): String = StringBuilder(first).append(second).append(third).append(fourth).toString()

fun concatFive(first: String, second: String, third: String, fourth: String, fifth: String): String = StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString()

fun appendFloatChar(builder: StringBuilder, value: Float, suffix: Char): String = builder.append(value).append(suffix).toString()

fun appendIntChar(builder: StringBuilder, value: Int, suffix: Char): String = builder.append(value).append(suffix).toString()

/**
 * Only text and targetLocale are used; the other parameters are ignored.
 */
fun toUpperCaseLocale(locale: Locale, label: String, text: String, targetLocale: Locale, resultLabel: String): String = text.uppercase(targetLocale)

fun buildIntPair(number: Int, prefix: String, suffix: String): StringBuilder = StringBuilder(prefix).append(number).append(suffix)

fun buildMixedPair(prefix: String, first: Int, separator: String, second: Int, suffix: String): StringBuilder = StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)

fun buildLongPair(prefix: String, number: Long, suffix: String): StringBuilder = StringBuilder(prefix).append(number).append(suffix)

fun buildFiveStrings(first: String, second: String, third: String, fourth: String, fifth: String): StringBuilder = StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

fun logIntMessage(number: Int, prefix: String, tag: String) {
    androidx.media3.common.util.Log.w(tag, StringBuilder(prefix).append(number).toString())
}

/**
 * If both keys are equal, the second value replaces the first.
 */
fun putTwoEntries(firstValue: Int, map: HashMap<String, Int>, firstKey: String, secondValue: Int, secondKey: String) {
    map.put(firstKey, firstValue)
    map.put(secondKey, secondValue)
}
