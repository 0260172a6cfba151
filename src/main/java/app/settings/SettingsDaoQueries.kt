package app.settings

import app.data.query.ChannelPreferenceDao
import app.data.query.SearchHistoryDao
import com.bririro.data.local.entity.ChannelPreferenceEntity
import com.bririro.data.local.entity.SearchHistoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/*
 * The channel-preference and search-history calls ContentSettingsRepository makes, built on the
 * DAO members the database has (one row per channel; search rows keyed by query, scope and
 * provider, the scope kept in contentType).
 */

fun ChannelPreferenceDao.observeChannelPreference(channelId: Long): Flow<ChannelPreferenceEntity?> =
    observeForChannel(channelId).map { it.firstOrNull() }

/** Keeps the row's other values (A/V offset); a channel without a row gets a new one. */
suspend fun ChannelPreferenceDao.setAspectRatio(channelId: Long, aspectRatio: String) {
    val existing = getForChannel(channelId)
    insert(
        (existing ?: ChannelPreferenceEntity(channelId = channelId))
            .copy(aspectRatio = aspectRatio, updatedAt = System.currentTimeMillis())
    )
}

suspend fun ChannelPreferenceDao.deleteAllChannelPreferences() = deleteAll()

/** All of a provider's rows, newest first (SQLite reads LIMIT -1 as no limit). */
private suspend fun SearchHistoryDao.rowsFor(providerId: Long): List<SearchHistoryEntity> =
    observeRecent(providerId, -1).first()

/** A repeated query (any casing) moves to the top with its count raised instead of adding a row. */
suspend fun SearchHistoryDao.recordSearch(query: String, scope: String, providerId: Long, timestamp: Long) {
    val existing = rowsFor(providerId).firstOrNull { it.contentType == scope && it.query.equals(query, ignoreCase = true) }
    insert(
        existing?.copy(query = query, timestamp = timestamp, useCount = existing.useCount + 1)
            ?: SearchHistoryEntity(query = query, contentType = scope, timestamp = timestamp, providerId = providerId)
    )
}

fun SearchHistoryDao.observeSearchHistory(scope: String, providerId: Long): Flow<List<SearchHistoryEntity>> =
    observeRecent(providerId, -1).map { rows -> rows.filter { it.contentType == scope } }

/**
 * The DAO can only empty the whole table, so the provider's rows of other scopes are written back
 * afterwards. Rows of other providers are not reachable from here and are lost with it.
 */
suspend fun SearchHistoryDao.clearSearchHistory(scope: String, providerId: Long) {
    val rows = rowsFor(providerId)
    if (rows.none { it.contentType == scope }) return
    deleteAll()
    rows.filter { it.contentType != scope }.forEach { insert(it) }
}

suspend fun SearchHistoryDao.deleteAllSearchHistory() = deleteAll()
