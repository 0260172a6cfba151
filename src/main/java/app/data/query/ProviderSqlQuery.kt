/*
 * Runs one of a fixed set of SQL statements on an androidx SQLiteConnection, chosen by caseId,
 * with providerId and targetId as the only inputs besides a few literals. Read cases return a
 * list, a single entity or null, or an Int count, and write cases return Unit, so invoke is typed
 * Any? and callers must cast to whatever the chosen case yields. Several cases form an import
 * cycle over staging tables: update rows whose sync_fingerprint changed, insert staged rows not
 * yet present, delete rows the stage no longer holds, then clear the stage. Deleting must come
 * before clearing, because an empty stage makes the delete remove every row of the provider. Each
 * call prepares, binds, steps and closes its own statement, so no state is kept between calls.
 */
package app.data.query

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.bririro.data.local.entity.ChannelBrowseEntity
import com.bririro.data.local.entity.ChannelEpgMappingEntity
import com.bririro.data.local.entity.CombinedM3uProfileMemberEntity
import com.bririro.data.local.entity.MovieCategoryHydrationEntity
import com.bririro.data.local.entity.MovieEntity

/**
 * Statement bodies run on a database connection, selected by [caseId].
 * Each one binds [providerId] and [targetId] as its arguments.
 */
class ProviderSqlQuery(
    val caseId: Int,
    val providerId: Long,
    val targetId: Long
) : Function1<SQLiteConnection, Any?> {

    /**
     * Every branch prepares its statement inside use, so the statement is closed whether the
     * branch finishes or throws. The value of the last expression in the use block, or the
     * trailing Unit for writes, becomes the return value of invoke. A caseId that matches no
     * branch is not rejected: it falls through to the movie lookup by stream_id at the end.
     */
    override fun invoke(_connection: SQLiteConnection): Any? = when (caseId) {

        // Copies resume position, watch count and last-watched time from playback_history into one
        // movies row. Each correlated subquery matches on content id, content type 'MOVIE' and
        // provider, and COALESCE turns a missing history row into 0. A movie with no history is
        // therefore reset to zero progress, zero count and zero time rather than left unchanged.
        28 -> {
            val _sql = """
        UPDATE movies
        SET watch_progress = COALESCE((
            SELECT resume_position_ms FROM playback_history
            WHERE playback_history.content_id = movies.id
              AND playback_history.content_type = 'MOVIE'
              AND playback_history.provider_id = movies.provider_id
        ), 0),
            watch_count = COALESCE((
                SELECT watch_count FROM playback_history
                WHERE playback_history.content_id = movies.id
                  AND playback_history.content_type = 'MOVIE'
                  AND playback_history.provider_id = movies.provider_id
            ), 0),
            last_watched_at = COALESCE((
                SELECT last_watched_at FROM playback_history
                WHERE playback_history.content_id = movies.id
                  AND playback_history.content_type = 'MOVIE'
                  AND playback_history.provider_id = movies.provider_id
            ), 0)
        WHERE id = ? AND provider_id = ?
        """
            // The statement has two placeholders, id first and provider_id second.
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                // providerId fills the id placeholder and targetId fills the provider_id
                // placeholder, in that order.
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                // An UPDATE yields no result rows, so one step runs it to completion and its
                // boolean result is ignored.
                _stmt.step()
            }
            // Write cases end with Unit so that every branch of the when has a value for invoke to
            // return.
            Unit
        }

        // Lists the local id and stream_id of every movie in one provider category, with stream_id
        // aliased as remote_id. providerId fills provider_id and targetId fills category_id. No
        // match gives an empty list, not null.
        27 -> {
            val _sql = "SELECT id, stream_id AS remote_id FROM movies WHERE provider_id = ? AND category_id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                // Values are read by position, 0 for id and 1 for remote_id, so the SELECT order
                // must stay as written. The loop steps until no row is left, collecting one pair
                // per movie.
                buildList {
                    while (_stmt.step()) {
                        add(ChannelIdPair(id = _stmt.getLong(0), remoteId = _stmt.getLong(1)))
                    }
                }
            }
        }

        // Removes every movie of the provider in the category given by targetId. The row count is
        // not reported back, and the statement touches no other table.
        26 -> {
            val _sql = "DELETE FROM movies WHERE provider_id = ? AND category_id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _stmt.step()
            }
            Unit
        }

        // Loads the hydration record for one provider and category, with providerId as provider
        // and targetId as category, or null when no record exists.
        25 -> {
            val _sql = "SELECT * FROM movie_category_hydration WHERE provider_id = ? AND category_id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                // Because the query uses SELECT *, column positions are looked up by name. Each
                // lookup throws if the column is absent, and this happens before any row is
                // stepped.
                val _cursorIndexOfProviderId = getColumnIndexOrThrow(_stmt, "provider_id")
                val _cursorIndexOfCategoryId = getColumnIndexOrThrow(_stmt, "category_id")
                val _cursorIndexOfLastHydratedAt = getColumnIndexOrThrow(_stmt, "last_hydrated_at")
                val _cursorIndexOfItemCount = getColumnIndexOrThrow(_stmt, "item_count")
                val _cursorIndexOfLastStatus = getColumnIndexOrThrow(_stmt, "last_status")
                val _cursorIndexOfLastError = getColumnIndexOrThrow(_stmt, "last_error")
                val _cursorIndexOfLastLoadedPage = getColumnIndexOrThrow(_stmt, "last_loaded_page")
                val _cursorIndexOfTotalPages = getColumnIndexOrThrow(_stmt, "total_pages")
                val _cursorIndexOfIsComplete = getColumnIndexOrThrow(_stmt, "is_complete")
                val _cursorIndexOfPageSize = getColumnIndexOrThrow(_stmt, "page_size")
                // Only the first row is read even though the query has no LIMIT. item_count,
                // last_loaded_page, total_pages and page_size are narrowed to Int. is_complete is
                // true for any nonzero value, and last_error is the only field checked for null.
                if (_stmt.step()) {
                    MovieCategoryHydrationEntity(providerId = _stmt.getLong(_cursorIndexOfProviderId), categoryId = _stmt.getLong(_cursorIndexOfCategoryId), lastHydratedAt = _stmt.getLong(_cursorIndexOfLastHydratedAt), itemCount = _stmt.getLong(_cursorIndexOfItemCount).toInt(), lastStatus = _stmt.getText(_cursorIndexOfLastStatus), lastError = if (_stmt.isNull(_cursorIndexOfLastError)) null else _stmt.getText(_cursorIndexOfLastError), lastLoadedPage = _stmt.getLong(_cursorIndexOfLastLoadedPage).toInt(), totalPages = _stmt.getLong(_cursorIndexOfTotalPages).toInt(), isComplete = _stmt.getLong(_cursorIndexOfIsComplete).toInt() != 0, pageSize = _stmt.getLong(_cursorIndexOfPageSize).toInt())
                }
                else {
                    null
                }
            }
        }

        // Counts the episodes of one series that are not finished. Duration is total_duration_ms
        // from a joined playback_history row, or else duration_seconds times 1000. Progress is
        // resume_position_ms, or else episodes.watch_progress. An episode whose duration is zero
        // or less is always counted. For example, duration_seconds 1200 and no history give
        // 1,200,000 ms, which scales to about 1,140,000. A watch_progress of 1,100,000 is then
        // counted, while 1,150,000 is not.
        24 -> {
            val _sql = """
        SELECT COUNT(*)
        FROM episodes
        LEFT JOIN playback_history
            ON playback_history.content_id = episodes.id
           AND playback_history.content_type = 'SERIES_EPISODE'
           AND playback_history.provider_id = episodes.provider_id
        WHERE episodes.provider_id = ?
          AND episodes.series_id = ?
          AND (
              COALESCE(playback_history.total_duration_ms, episodes.duration_seconds * 1000) <= 0
              OR COALESCE(playback_history.resume_position_ms, episodes.watch_progress) < CAST(
                  COALESCE(playback_history.total_duration_ms, episodes.duration_seconds * 1000) * ?
                  AS INTEGER
              )
          )
        """
            // CAST AS INTEGER drops the fraction of the scaled duration, so 1001 ms scaled gives
            // 950. That truncated value is the one progress is compared against.
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                // There are three placeholders: provider, series, then the fraction of the
                // duration.
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _argIndex = 3
                // Episodes below 95% of their duration count as not finished.
                _stmt.bindFloat(_argIndex, 0.95f)
                // COUNT(*) always returns one row, so the 0 branch only satisfies the if
                // expression. The Long count is narrowed to Int.
                if (_stmt.step()) {
                    _stmt.getLong(0).toInt()
                }
                else {
                    0
                }
            }
        }

        // Copies resume position and last-watched time from 'SERIES_EPISODE' history into one
        // episodes row, using 0 when no history row matches. Unlike the movie case, it does not
        // set a watch count.
        23 -> {
            val _sql = """
        UPDATE episodes
        SET watch_progress = COALESCE((
            SELECT resume_position_ms FROM playback_history
            WHERE playback_history.content_id = episodes.id
              AND playback_history.content_type = 'SERIES_EPISODE'
              AND playback_history.provider_id = episodes.provider_id
        ), 0),
            last_watched_at = COALESCE((
                SELECT last_watched_at FROM playback_history
                WHERE playback_history.content_id = episodes.id
                  AND playback_history.content_type = 'SERIES_EPISODE'
                  AND playback_history.provider_id = episodes.provider_id
            ), 0)
        WHERE id = ? AND provider_id = ?
        """
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                // providerId is bound to the id placeholder and targetId to the provider_id
                // placeholder.
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                // One step completes the UPDATE, and its result is discarded.
                _stmt.step()
            }
            Unit
        }

        // Lists the local id and episode_id, aliased remote_id, for every episode of one series
        // under the provider, with targetId as series_id. No match gives an empty list.
        22 -> {
            val _sql = "SELECT id, episode_id AS remote_id FROM episodes WHERE provider_id = ? AND series_id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                // Column 0 is the local id and column 1 the remote id, read by position in the
                // order of the SELECT.
                buildList {
                    while (_stmt.step()) {
                        add(ChannelIdPair(id = _stmt.getLong(0), remoteId = _stmt.getLong(1)))
                    }
                }
            }
        }

        // Marks an EPG source as refreshed: last_error is cleared, and the value in providerId is
        // written to last_refresh_at, last_success_at and updated_at alike. targetId selects the
        // epg_sources row by id. If no source has that id, nothing changes.
        21 -> {
            val _sql = "UPDATE epg_sources SET last_refresh_at = ?, last_success_at = ?, last_error = NULL, updated_at = ? WHERE id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                // The first three placeholders all take providerId, so the three timestamps always
                // end up equal.
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 4
                _stmt.bindLong(_argIndex, targetId)
                _stmt.step()
            }
            Unit
        }

        // Moves every programme from the source in targetId to the source in providerId. Rows
        // already on providerId are not touched. A targetId with no programmes changes nothing.
        20 -> {
            val _sql = "UPDATE epg_programmes SET epg_source_id = ? WHERE epg_source_id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _stmt.step()
            }
            Unit
        }

        // Applies the same reassignment to epg_channels: targetId is the old source and providerId
        // the new one.
        19 -> {
            val _sql = "UPDATE epg_channels SET epg_source_id = ? WHERE epg_source_id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _stmt.step()
            }
            Unit
        }

        // Removes every membership that links profile providerId to provider targetId. In this
        // case providerId fills profile_id, not provider_id.
        18 -> {
            val _sql = "DELETE FROM combined_m3u_profile_members WHERE profile_id = ? AND provider_id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _stmt.step()
            }
            Unit
        }

        // Returns the first membership row for the same profile and provider pair, or null if
        // there is none. LIMIT 1 means a duplicate pair yields just one entity.
        17 -> {
            val _sql = "SELECT * FROM combined_m3u_profile_members WHERE profile_id = ? AND provider_id = ? LIMIT 1"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                // Positions are looked up by name, since SELECT * fixes no column order. Each
                // lookup throws if its column is missing.
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfProfileId = getColumnIndexOrThrow(_stmt, "profile_id")
                val _cursorIndexOfProviderId = getColumnIndexOrThrow(_stmt, "provider_id")
                val _cursorIndexOfPriority = getColumnIndexOrThrow(_stmt, "priority")
                val _cursorIndexOfEnabled = getColumnIndexOrThrow(_stmt, "enabled")
                if (_stmt.step()) {
                    // priority is narrowed to Int, and enabled is true for any nonzero stored
                    // value.
                    CombinedM3uProfileMemberEntity(id = _stmt.getLong(_cursorIndexOfId), profileId = _stmt.getLong(_cursorIndexOfProfileId), providerId = _stmt.getLong(_cursorIndexOfProviderId), priority = _stmt.getLong(_cursorIndexOfPriority).toInt(), enabled = _stmt.getLong(_cursorIndexOfEnabled).toInt() != 0)
                }
                else {
                    null
                }
            }
        }

        // Looks up the EPG mapping of one provider channel, or null when none exists. providerId
        // fills provider_id and targetId fills provider_channel_id. LIMIT 1 returns only one row
        // even if several match.
        16 -> {
            val _sql = "SELECT * FROM channel_epg_mappings WHERE provider_id = ? AND provider_channel_id = ? LIMIT 1"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfProviderChannelId = getColumnIndexOrThrow(_stmt, "provider_channel_id")
                val _cursorIndexOfProviderId = getColumnIndexOrThrow(_stmt, "provider_id")
                val _cursorIndexOfSourceType = getColumnIndexOrThrow(_stmt, "source_type")
                val _cursorIndexOfEpgSourceId = getColumnIndexOrThrow(_stmt, "epg_source_id")
                val _cursorIndexOfXmltvChannelId = getColumnIndexOrThrow(_stmt, "xmltv_channel_id")
                val _cursorIndexOfMatchType = getColumnIndexOrThrow(_stmt, "match_type")
                val _cursorIndexOfConfidence = getColumnIndexOrThrow(_stmt, "confidence")
                val _cursorIndexOfMatchedAt = getColumnIndexOrThrow(_stmt, "matched_at")
                val _cursorIndexOfFailedAttempts = getColumnIndexOrThrow(_stmt, "failed_attempts")
                val _cursorIndexOfSource = getColumnIndexOrThrow(_stmt, "source")
                val _cursorIndexOfIsManualOverride = getColumnIndexOrThrow(_stmt, "is_manual_override")
                val _cursorIndexOfUpdatedAt = getColumnIndexOrThrow(_stmt, "updated_at")
                if (_stmt.step()) {
                    // epg_source_id, xmltv_channel_id, match_type and source are null-checked.
                    // confidence is read as a double and narrowed to Float, and failed_attempts is
                    // narrowed to Int. is_manual_override is true for any nonzero value.
                    ChannelEpgMappingEntity(id = _stmt.getLong(_cursorIndexOfId), providerChannelId = _stmt.getLong(_cursorIndexOfProviderChannelId), providerId = _stmt.getLong(_cursorIndexOfProviderId), sourceType = _stmt.getText(_cursorIndexOfSourceType), epgSourceId = if (_stmt.isNull(_cursorIndexOfEpgSourceId)) null else _stmt.getLong(_cursorIndexOfEpgSourceId), xmltvChannelId = if (_stmt.isNull(_cursorIndexOfXmltvChannelId)) null else _stmt.getText(_cursorIndexOfXmltvChannelId), matchType = if (_stmt.isNull(_cursorIndexOfMatchType)) null else _stmt.getText(_cursorIndexOfMatchType), confidence = _stmt.getDouble(_cursorIndexOfConfidence).toFloat(), matchedAt = _stmt.getLong(_cursorIndexOfMatchedAt), failedAttempts = _stmt.getLong(_cursorIndexOfFailedAttempts).toInt(), source = if (_stmt.isNull(_cursorIndexOfSource)) null else _stmt.getText(_cursorIndexOfSource), isManualOverride = _stmt.getLong(_cursorIndexOfIsManualOverride).toInt() != 0, updatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt))
                }
                else {
                    null
                }
            }
        }

        // Deletes every mapping of the provider channel, not just the single row the lookup case
        // returns.
        15 -> {
            val _sql = "DELETE FROM channel_epg_mappings WHERE provider_id = ? AND provider_channel_id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _stmt.step()
            }
            Unit
        }

        // Lists all channels of one provider category in ascending number order. The explicit
        // column list fixes each column's position for the reads below.
        14 -> {
            val _sql = """
        SELECT id, stream_id, name, logo_url, group_title, category_id, category_name, stream_url,
               epg_channel_id, number, catch_up_supported, catch_up_days, catchUpSource,
               provider_id, is_adult, is_user_protected, logical_group_id, error_count
        FROM channels
        WHERE provider_id = ? AND category_id = ?
        ORDER BY number ASC
        """
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                buildList {
                    while (_stmt.step()) {
                        // Positions 0 to 17 follow the SELECT list exactly. Reordering the columns
                        // without reordering these reads would put values in the wrong fields.
                        // logo_url, group_title, category_id, category_name, epg_channel_id and
                        // catchUpSource may be null, while name, stream_url and logical_group_id
                        // are read without a check.
                        add(ChannelBrowseEntity(id = _stmt.getLong(0), streamId = _stmt.getLong(1), name = _stmt.getText(2), logoUrl = if (_stmt.isNull(3)) null else _stmt.getText(3), groupTitle = if (_stmt.isNull(4)) null else _stmt.getText(4), categoryId = if (_stmt.isNull(5)) null else _stmt.getLong(5), categoryName = if (_stmt.isNull(6)) null else _stmt.getText(6), streamUrl = _stmt.getText(7), epgChannelId = if (_stmt.isNull(8)) null else _stmt.getText(8), number = _stmt.getLong(9).toInt(), catchUpSupported = _stmt.getLong(10).toInt() != 0, catchUpDays = _stmt.getLong(11).toInt(), catchUpSource = if (_stmt.isNull(12)) null else _stmt.getText(12), providerId = _stmt.getLong(13), isAdult = _stmt.getLong(14).toInt() != 0, isUserProtected = _stmt.getLong(15).toInt() != 0, logicalGroupId = _stmt.getText(16), errorCount = _stmt.getLong(17).toInt()))
                    }
                }
            }
        }

        // Same listing as the full category query, but limited to channels with error_count 0 and
        // capped by a third placeholder.
        13 -> {
            val _sql = """
        SELECT id, stream_id, name, logo_url, group_title, category_id, category_name, stream_url,
               epg_channel_id, number, catch_up_supported, catch_up_days, catchUpSource,
               provider_id, is_adult, is_user_protected, logical_group_id, error_count
        FROM channels
        WHERE provider_id = ? AND category_id = ? AND error_count = 0
        ORDER BY number ASC
        LIMIT ?
        """
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _argIndex = 3
                // The cap is fixed at 60 rows. A category with more error-free channels returns
                // only the 60 with the lowest numbers.
                _stmt.bindLong(_argIndex, 60L)
                buildList {
                    while (_stmt.step()) {
                        // The reads use the same column positions as the unlimited listing, so
                        // both SELECT lists must change together.
                        add(ChannelBrowseEntity(id = _stmt.getLong(0), streamId = _stmt.getLong(1), name = _stmt.getText(2), logoUrl = if (_stmt.isNull(3)) null else _stmt.getText(3), groupTitle = if (_stmt.isNull(4)) null else _stmt.getText(4), categoryId = if (_stmt.isNull(5)) null else _stmt.getLong(5), categoryName = if (_stmt.isNull(6)) null else _stmt.getText(6), streamUrl = _stmt.getText(7), epgChannelId = if (_stmt.isNull(8)) null else _stmt.getText(8), number = _stmt.getLong(9).toInt(), catchUpSupported = _stmt.getLong(10).toInt() != 0, catchUpDays = _stmt.getLong(11).toInt(), catchUpSource = if (_stmt.isNull(12)) null else _stmt.getText(12), providerId = _stmt.getLong(13), isAdult = _stmt.getLong(14).toInt() != 0, isUserProtected = _stmt.getLong(15).toInt() != 0, logicalGroupId = _stmt.getText(16), errorCount = _stmt.getLong(17).toInt()))
                    }
                }
            }
        }

        // Inserts each staged channel of the session that the provider does not already hold under
        // the same stream_id. Existing rows are left to the update case. is_user_protected is set
        // to 0 for every new row, whatever the stage holds.
        12 -> {
            val _sql = """
        INSERT INTO channels (
            stream_id,
            name,
            logo_url,
            group_title,
            category_id,
            category_name,
            stream_url,
            epg_channel_id,
            number,
            catch_up_supported,
            catch_up_days,
            catchUpSource,
            logical_group_id,
            error_count,
            provider_id,
            is_adult,
            is_user_protected,
            sync_fingerprint
        )
        SELECT
            stage.stream_id,
            stage.name,
            stage.logo_url,
            stage.group_title,
            stage.category_id,
            stage.category_name,
            stage.stream_url,
            stage.epg_channel_id,
            stage.number,
            stage.catch_up_supported,
            stage.catch_up_days,
            stage.catchUpSource,
            stage.logical_group_id,
            stage.error_count,
            stage.provider_id,
            stage.is_adult,
            0,
            stage.sync_fingerprint
        FROM channel_import_stage AS stage
        WHERE stage.session_id = ?
          AND stage.provider_id = ?
          AND NOT EXISTS (
              SELECT 1
              FROM channels AS existing
              WHERE existing.provider_id = stage.provider_id
                AND existing.stream_id = stage.stream_id
          )
        """
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                // providerId fills stage.session_id and targetId fills stage.provider_id.
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                // The INSERT takes its rows from the SELECT, so one step copies every qualifying
                // staged row at once.
                _stmt.step()
            }
            Unit
        }

        // Clears the movie staging rows for one provider and session. It has to run after the
        // update, insert and delete-missing movie cases, all of which read this stage.
        11 -> {
            val _sql = "DELETE FROM movie_import_stage WHERE provider_id = ? AND session_id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                // Unlike the insert and update cases, providerId fills provider_id here and
                // targetId fills session_id.
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _stmt.step()
            }
            Unit
        }

        // Inserts staged movies that the provider does not already hold under the same stream_id.
        // watch_progress, watch_count, last_watched_at and is_user_protected start at 0, and
        // added_at comes from the stage.
        10 -> {
            val _sql = """
        INSERT INTO movies (
            stream_id,
            name,
            poster_url,
            backdrop_url,
            category_id,
            category_name,
            stream_url,
            container_extension,
            plot,
            cast,
            director,
            genre,
            release_date,
            duration,
            duration_seconds,
            rating,
            year,
            tmdb_id,
            youtube_trailer,
            provider_id,
            watch_progress,
            watch_count,
            last_watched_at,
            is_adult,
            is_user_protected,
            sync_fingerprint,
            added_at
        )
        SELECT
            stage.stream_id,
            stage.name,
            stage.poster_url,
            stage.backdrop_url,
            stage.category_id,
            stage.category_name,
            stage.stream_url,
            stage.container_extension,
            stage.plot,
            stage.cast,
            stage.director,
            stage.genre,
            stage.release_date,
            stage.duration,
            stage.duration_seconds,
            stage.rating,
            stage.year,
            stage.tmdb_id,
            stage.youtube_trailer,
            stage.provider_id,
            0,
            0,
            0,
            stage.is_adult,
            0,
            stage.sync_fingerprint,
            stage.added_at
        FROM movie_import_stage AS stage
        WHERE stage.session_id = ?
          AND stage.provider_id = ?
          AND NOT EXISTS (
              SELECT 1
              FROM movies AS existing
              WHERE existing.provider_id = stage.provider_id
                AND existing.stream_id = stage.stream_id
          )
        """
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                // providerId fills stage.session_id and targetId fills stage.provider_id, as in
                // the channel insert.
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                // A single step inserts every qualifying staged movie in one statement.
                _stmt.step()
            }
            Unit
        }

        // Clears the category staging rows for one provider and session, with providerId as
        // provider and targetId as session.
        9 -> {
            val _sql = "DELETE FROM category_import_stage WHERE provider_id = ? AND session_id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _stmt.step()
            }
            Unit
        }

        // Deletes every series of the provider that has no row with the same series_id in the
        // stage for the session. If the stage is empty for that session, NOT EXISTS is true for
        // every series and the provider loses all of them. For that reason this case must run
        // before the series stage is cleared.
        8 -> {
            val _sql = """
        DELETE FROM series
        WHERE provider_id = ?
          AND NOT EXISTS (
              SELECT 1
              FROM series_import_stage AS stage
              WHERE stage.session_id = ?
                AND stage.provider_id = ?
                AND stage.series_id = series.series_id
          )
        """
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                // providerId is bound twice, once for series.provider_id and once for
                // stage.provider_id. targetId, the session, sits between them.
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, providerId)
                _stmt.step()
            }
            Unit
        }

        7 -> {
            // Clears the channel staging rows for one provider and session, with targetId as the
            // session.
            val _sql = "DELETE FROM channel_import_stage WHERE provider_id = ? AND session_id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _stmt.step()
            }
            Unit
        }

        // Removes vanished movies the same way, matching on stream_id. An empty stage for the
        // session removes all of the provider's movies.
        6 -> {
            val _sql = """
        DELETE FROM movies
        WHERE provider_id = ?
          AND NOT EXISTS (
              SELECT 1
              FROM movie_import_stage AS stage
              WHERE stage.session_id = ?
                AND stage.provider_id = ?
                AND stage.stream_id = movies.stream_id
          )
        """
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                // providerId fills both provider placeholders and targetId the session.
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, providerId)
                _stmt.step()
            }
            Unit
        }

        // Removes channels whose stream_id is missing from the session's channel stage. An empty
        // stage for the session removes every channel of the provider.
        5 -> {
            val _sql = """
        DELETE FROM channels
        WHERE provider_id = ?
          AND NOT EXISTS (
              SELECT 1
              FROM channel_import_stage AS stage
              WHERE stage.session_id = ?
                AND stage.provider_id = ?
                AND stage.stream_id = channels.stream_id
          )
        """
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                // The binding order is the same as the other delete-missing cases: provider,
                // session, provider.
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, providerId)
                _stmt.step()
            }
            Unit
        }

        // Inserts staged series that the provider does not already hold under the same series_id.
        // is_user_protected is set to 0 on every new row.
        4 -> {
            val _sql = """
        INSERT INTO series (
            series_id,
            name,
            poster_url,
            backdrop_url,
            category_id,
            category_name,
            plot,
            cast,
            director,
            genre,
            release_date,
            rating,
            tmdb_id,
            youtube_trailer,
            episode_run_time,
            last_modified,
            provider_id,
            is_adult,
            is_user_protected,
            sync_fingerprint
        )
        SELECT
            stage.series_id,
            stage.name,
            stage.poster_url,
            stage.backdrop_url,
            stage.category_id,
            stage.category_name,
            stage.plot,
            stage.cast,
            stage.director,
            stage.genre,
            stage.release_date,
            stage.rating,
            stage.tmdb_id,
            stage.youtube_trailer,
            stage.episode_run_time,
            stage.last_modified,
            stage.provider_id,
            stage.is_adult,
            0,
            stage.sync_fingerprint
        FROM series_import_stage AS stage
        WHERE stage.session_id = ?
          AND stage.provider_id = ?
          AND NOT EXISTS (
              SELECT 1
              FROM series AS existing
              WHERE existing.provider_id = stage.provider_id
                AND existing.series_id = stage.series_id
          )
        """
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                // providerId fills stage.session_id and targetId fills stage.provider_id.
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _stmt.step()
            }
            Unit
        }

        // Overwrites the listed series columns from the staged row with the same series_id, but
        // only where sync_fingerprint differs. is_user_protected is not in the list, so it keeps
        // its value through a sync. Because != yields NULL when either fingerprint is NULL, a row
        // with a NULL fingerprint on either side is not updated.
        3 -> {
            val _sql = """
        UPDATE series
        SET (
                name, poster_url, backdrop_url, category_id, category_name, plot, cast,
                director, genre, release_date, rating, tmdb_id, youtube_trailer,
                episode_run_time, last_modified, is_adult, sync_fingerprint
            ) = (
                SELECT
                    stage.name, stage.poster_url, stage.backdrop_url, stage.category_id,
                    stage.category_name, stage.plot, stage.cast, stage.director, stage.genre,
                    stage.release_date, stage.rating, stage.tmdb_id, stage.youtube_trailer,
                    stage.episode_run_time, stage.last_modified, stage.is_adult,
                    stage.sync_fingerprint
                FROM series_import_stage AS stage
                WHERE stage.session_id = ?
                  AND stage.provider_id = ?
                  AND stage.series_id = series.series_id
            )
        WHERE provider_id = ?
          AND EXISTS (
              SELECT 1
              FROM series_import_stage AS stage
              WHERE stage.session_id = ?
                AND stage.provider_id = ?
                AND stage.series_id = series.series_id
                AND series.sync_fingerprint != stage.sync_fingerprint
          )
        """
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                // There are five placeholders: session and provider inside the SET subquery,
                // provider for the outer WHERE, then session and provider in EXISTS. providerId is
                // the session and targetId the provider throughout.
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, targetId)
                _argIndex = 4
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 5
                _stmt.bindLong(_argIndex, targetId)
                // The EXISTS guard limits the update to rows with a staged match. A row-value
                // subquery that found no row would otherwise set every listed column to NULL.
                _stmt.step()
            }
            Unit
        }

        // Clears the series staging rows for one provider and session. It must follow the series
        // update, insert and delete-missing cases.
        2 -> {
            val _sql = "DELETE FROM series_import_stage WHERE provider_id = ? AND session_id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _stmt.step()
            }
            Unit
        }

        // Overwrites the listed channel columns, including number, error_count and
        // logical_group_id, from the staged row with the same stream_id. Only rows whose
        // sync_fingerprint differs are changed. is_user_protected is left out, so it survives a
        // sync. A NULL fingerprint on either side makes the comparison NULL and skips the row.
        1 -> {
            val _sql = """
        UPDATE channels
        SET (
                name, logo_url, group_title, category_id, category_name, stream_url,
                epg_channel_id, number, catch_up_supported, catch_up_days, catchUpSource,
                logical_group_id, error_count, is_adult, sync_fingerprint
            ) = (
                SELECT
                    stage.name, stage.logo_url, stage.group_title, stage.category_id,
                    stage.category_name, stage.stream_url, stage.epg_channel_id, stage.number,
                    stage.catch_up_supported, stage.catch_up_days, stage.catchUpSource,
                    stage.logical_group_id, stage.error_count, stage.is_adult,
                    stage.sync_fingerprint
                FROM channel_import_stage AS stage
                WHERE stage.session_id = ?
                  AND stage.provider_id = ?
                  AND stage.stream_id = channels.stream_id
            )
        WHERE provider_id = ?
          AND EXISTS (
              SELECT 1
              FROM channel_import_stage AS stage
              WHERE stage.session_id = ?
                AND stage.provider_id = ?
                AND stage.stream_id = channels.stream_id
                AND channels.sync_fingerprint != stage.sync_fingerprint
          )
        """
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                // The binding matches the series update: providerId is the session in both
                // subqueries and targetId is the provider in all three places.
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, targetId)
                _argIndex = 4
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 5
                _stmt.bindLong(_argIndex, targetId)
                // One step applies the update to every matching channel.
                _stmt.step()
            }
            Unit
        }

        // Overwrites the movie's catalogue columns from the staged row with the same stream_id,
        // where the fingerprints differ. watch_progress, watch_count, last_watched_at,
        // is_user_protected and added_at are not in the SET list, so playback state and protection
        // survive a changed fingerprint.
        0 -> {
            val _sql = """
        UPDATE movies
        SET (
                name, poster_url, backdrop_url, category_id, category_name, stream_url,
                container_extension, plot, cast, director, genre, release_date, duration,
                duration_seconds, rating, year, tmdb_id, youtube_trailer, is_adult,
                sync_fingerprint
            ) = (
                SELECT
                    stage.name, stage.poster_url, stage.backdrop_url, stage.category_id,
                    stage.category_name, stage.stream_url, stage.container_extension,
                    stage.plot, stage.cast, stage.director, stage.genre, stage.release_date,
                    stage.duration, stage.duration_seconds, stage.rating, stage.year,
                    stage.tmdb_id, stage.youtube_trailer, stage.is_adult,
                    stage.sync_fingerprint
                FROM movie_import_stage AS stage
                WHERE stage.session_id = ?
                  AND stage.provider_id = ?
                  AND stage.stream_id = movies.stream_id
            )
        WHERE provider_id = ?
          AND EXISTS (
              SELECT 1
              FROM movie_import_stage AS stage
              WHERE stage.session_id = ?
                AND stage.provider_id = ?
                AND stage.stream_id = movies.stream_id
                AND movies.sync_fingerprint != stage.sync_fingerprint
          )
        """
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                // The binding follows the other fingerprint updates: session, provider, provider,
                // session, provider, filled from providerId and targetId in that pattern.
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                _argIndex = 3
                _stmt.bindLong(_argIndex, targetId)
                _argIndex = 4
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 5
                _stmt.bindLong(_argIndex, targetId)
                _stmt.step()
            }
            Unit
        }

        else -> {
            // Any caseId not matched above loads the movie with this provider and stream_id, or
            // returns null when none exists.
            val _sql = "SELECT * FROM movies WHERE provider_id = ? AND stream_id = ?"
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex = 1
                _stmt.bindLong(_argIndex, providerId)
                _argIndex = 2
                _stmt.bindLong(_argIndex, targetId)
                // Each column position is resolved by name before stepping, and each lookup throws
                // if a column is absent.
                val _cursorIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _cursorIndexOfStreamId = getColumnIndexOrThrow(_stmt, "stream_id")
                val _cursorIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                val _cursorIndexOfPosterUrl = getColumnIndexOrThrow(_stmt, "poster_url")
                val _cursorIndexOfBackdropUrl = getColumnIndexOrThrow(_stmt, "backdrop_url")
                val _cursorIndexOfCategoryId = getColumnIndexOrThrow(_stmt, "category_id")
                val _cursorIndexOfCategoryName = getColumnIndexOrThrow(_stmt, "category_name")
                val _cursorIndexOfStreamUrl = getColumnIndexOrThrow(_stmt, "stream_url")
                val _cursorIndexOfContainerExtension = getColumnIndexOrThrow(_stmt, "container_extension")
                val _cursorIndexOfPlot = getColumnIndexOrThrow(_stmt, "plot")
                val _cursorIndexOfCast = getColumnIndexOrThrow(_stmt, "cast")
                val _cursorIndexOfDirector = getColumnIndexOrThrow(_stmt, "director")
                val _cursorIndexOfGenre = getColumnIndexOrThrow(_stmt, "genre")
                val _cursorIndexOfReleaseDate = getColumnIndexOrThrow(_stmt, "release_date")
                val _cursorIndexOfDuration = getColumnIndexOrThrow(_stmt, "duration")
                val _cursorIndexOfDurationSeconds = getColumnIndexOrThrow(_stmt, "duration_seconds")
                val _cursorIndexOfRating = getColumnIndexOrThrow(_stmt, "rating")
                val _cursorIndexOfYear = getColumnIndexOrThrow(_stmt, "year")
                val _cursorIndexOfTmdbId = getColumnIndexOrThrow(_stmt, "tmdb_id")
                val _cursorIndexOfYoutubeTrailer = getColumnIndexOrThrow(_stmt, "youtube_trailer")
                val _cursorIndexOfProviderId = getColumnIndexOrThrow(_stmt, "provider_id")
                val _cursorIndexOfWatchProgress = getColumnIndexOrThrow(_stmt, "watch_progress")
                val _cursorIndexOfWatchCount = getColumnIndexOrThrow(_stmt, "watch_count")
                val _cursorIndexOfLastWatchedAt = getColumnIndexOrThrow(_stmt, "last_watched_at")
                val _cursorIndexOfIsAdult = getColumnIndexOrThrow(_stmt, "is_adult")
                val _cursorIndexOfIsUserProtected = getColumnIndexOrThrow(_stmt, "is_user_protected")
                val _cursorIndexOfSyncFingerprint = getColumnIndexOrThrow(_stmt, "sync_fingerprint")
                val _cursorIndexOfAddedAt = getColumnIndexOrThrow(_stmt, "added_at")
                // Only the first row is read. The optional text fields, category_id and tmdb_id
                // are null-checked. duration_seconds, rating, the watch fields, the flags and
                // sync_fingerprint are read without a check, with rating narrowed from double to
                // Float.
                if (_stmt.step()) {
                    MovieEntity(id = _stmt.getLong(_cursorIndexOfId), streamId = _stmt.getLong(_cursorIndexOfStreamId), name = _stmt.getText(_cursorIndexOfName), posterUrl = if (_stmt.isNull(_cursorIndexOfPosterUrl)) null else _stmt.getText(_cursorIndexOfPosterUrl), backdropUrl = if (_stmt.isNull(_cursorIndexOfBackdropUrl)) null else _stmt.getText(_cursorIndexOfBackdropUrl), categoryId = if (_stmt.isNull(_cursorIndexOfCategoryId)) null else _stmt.getLong(_cursorIndexOfCategoryId), categoryName = if (_stmt.isNull(_cursorIndexOfCategoryName)) null else _stmt.getText(_cursorIndexOfCategoryName), streamUrl = _stmt.getText(_cursorIndexOfStreamUrl), containerExtension = if (_stmt.isNull(_cursorIndexOfContainerExtension)) null else _stmt.getText(_cursorIndexOfContainerExtension), plot = if (_stmt.isNull(_cursorIndexOfPlot)) null else _stmt.getText(_cursorIndexOfPlot), cast = if (_stmt.isNull(_cursorIndexOfCast)) null else _stmt.getText(_cursorIndexOfCast), director = if (_stmt.isNull(_cursorIndexOfDirector)) null else _stmt.getText(_cursorIndexOfDirector), genre = if (_stmt.isNull(_cursorIndexOfGenre)) null else _stmt.getText(_cursorIndexOfGenre), releaseDate = if (_stmt.isNull(_cursorIndexOfReleaseDate)) null else _stmt.getText(_cursorIndexOfReleaseDate), duration = if (_stmt.isNull(_cursorIndexOfDuration)) null else _stmt.getText(_cursorIndexOfDuration), durationSeconds = _stmt.getLong(_cursorIndexOfDurationSeconds).toInt(), rating = _stmt.getDouble(_cursorIndexOfRating).toFloat(), year = if (_stmt.isNull(_cursorIndexOfYear)) null else _stmt.getText(_cursorIndexOfYear), tmdbId = if (_stmt.isNull(_cursorIndexOfTmdbId)) null else _stmt.getLong(_cursorIndexOfTmdbId), youtubeTrailer = if (_stmt.isNull(_cursorIndexOfYoutubeTrailer)) null else _stmt.getText(_cursorIndexOfYoutubeTrailer), providerId = _stmt.getLong(_cursorIndexOfProviderId), watchProgress = _stmt.getLong(_cursorIndexOfWatchProgress), watchCount = _stmt.getLong(_cursorIndexOfWatchCount).toInt(), lastWatchedAt = _stmt.getLong(_cursorIndexOfLastWatchedAt), isAdult = _stmt.getLong(_cursorIndexOfIsAdult).toInt() != 0, isUserProtected = _stmt.getLong(_cursorIndexOfIsUserProtected).toInt() != 0, syncFingerprint = _stmt.getText(_cursorIndexOfSyncFingerprint), addedAt = _stmt.getLong(_cursorIndexOfAddedAt))
                }
                else {
                    null
                }
            }
        }
    }
}
