package app.settings

import app.data.query.ChannelPreferenceDao
import app.data.query.SearchHistoryDao
import app.data.dao.insertSearchHistory
import app.data.dao.saveChannelLastWatched
import com.bririro.data.local.entity.ChannelPreferenceEntity
import com.bririro.data.local.entity.SearchHistoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/*
 * The channel-preference and search-history calls ContentSettingsRepository makes, built on the
 * DAO members the database has (one row per channel; search rows keyed by query, scope and
 * provider, the scope kept in contentType).
 */

fun ChannelPreferenceDao.observeChannelPreference(channelId: Long): Flow<ChannelPreferenceEntity?> =
    observeForChannel(channelId).map { it.firstOrNull() }

/** Updates the channel's row, or inserts one when it has none (DaoOperationsKt). */
suspend fun ChannelPreferenceDao.setAspectRatio(channelId: Long, aspectRatio: String) =
    saveChannelLastWatched(this, channelId, aspectRatio)

suspend fun ChannelPreferenceDao.deleteAllChannelPreferences() = deleteAll()

/** A repeated query gets the new timestamp and a raised count instead of a new row (DaoOperationsKt). */
suspend fun SearchHistoryDao.recordSearch(query: String, scope: String, providerId: Long, timestamp: Long) =
    insertSearchHistory(this, query, scope, timestamp, providerId)

/** SQLite reads LIMIT -1 as no limit. */
fun SearchHistoryDao.observeSearchHistory(scope: String, providerId: Long): Flow<List<SearchHistoryEntity>> =
    observeRecent(providerId, -1).map { rows -> rows.filter { it.contentType == scope } }

suspend fun SearchHistoryDao.clearSearchHistory(scope: String, providerId: Long) = deleteByScope(scope, providerId)

suspend fun SearchHistoryDao.deleteAllSearchHistory() = deleteAll()
