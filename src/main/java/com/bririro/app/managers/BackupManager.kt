package com.bririro.app.managers

import android.content.Context
import android.net.Uri
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.data.query.EpisodeDao
import app.data.query.FavoriteDao
import app.data.query.MovieDao
import app.data.query.PlaybackHistoryDao
import app.data.query.ProviderDao
import app.data.query.RecordingScheduleDao
import app.plan.BackupConflictStrategy
import com.bririro.data.local.entity.RecordingScheduleEntity
import app.data.query.VirtualGroupDao
import app.epg.mapper.toDomain
import app.epg.mapper.toFavoriteEntity
import app.epg.mapper.toPlaybackHistory
import app.epg.mapper.toPlaybackHistoryEntity
import app.epg.mapper.toProvider
import app.plan.ChannelPreview
import app.plan.OperationResult
import app.recording.findProviderEntity
import app.recording.toEncryptedEntity
import app.settings.ParentalPinBackupData
import app.settings.PreferencesRepository
import app.settings.dataStore
import com.bririro.data.local.entity.VirtualGroupEntity
import com.bririro.data.security.CredentialCrypto
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Provider
import com.bririro.domain.model.Result
import com.bririro.domain.model.VirtualGroup
import com.bririro.domain.repository.CategoryRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Backup of the user's setup to a JSON file and back: providers (with their passwords in clear, so
 * that the file restores on another device), favourites, custom groups, watch history, the parental
 * PIN and protected categories, and every stored preference. An import maps the providers onto the
 * ones already present (same server, user and MAC) and moves the favourites, groups and history over
 * to the providers' new ids.
 */
class BackupManager(
    private val context: Context,
    private val preferencesRepository: PreferencesRepository,
    private val crypto: CredentialCrypto,
    private val providerDao: ProviderDao,
    private val favoriteDao: FavoriteDao,
    private val virtualGroupDao: VirtualGroupDao,
    private val playbackHistoryDao: PlaybackHistoryDao,
    private val movieDao: MovieDao,
    private val episodeDao: EpisodeDao,
    private val categoryRepository: CategoryRepository,
    private val parentalPinVerifier: PreferencesRepository,
    private val gson: Gson,
    private val recordingScheduleDao: RecordingScheduleDao? = null,
) {
    /** The file's shape; every list may be missing in a file written by hand. */
    private data class BackupFile(
        val version: Int = VERSION,
        val createdAt: Long = System.currentTimeMillis(),
        val providers: List<Provider>? = null,
        val favorites: List<Favorite>? = null,
        val groups: List<VirtualGroup>? = null,
        val history: List<PlaybackHistory>? = null,
        val parentalPin: ParentalPinBackupData? = null,
        /** Protected category ids by "providerId:TYPE". */
        val protectedCategories: Map<String, List<Long>>? = null,
        /** Each preference as "kind:value" (b, i, l, f, d, s, ss). */
        val preferences: Map<String, String>? = null,
        /** The recording schedules of the providers above. */
        val recordingSchedules: List<RecordingScheduleEntity>? = null,
    )

    suspend fun exportBackup(uri: Uri): Result<OperationResult> = runCatching {
        val providers = providerDao.getAll()
        val protected = providers.flatMap { provider ->
            listOf(ContentType.LIVE, ContentType.MOVIE, ContentType.SERIES).mapNotNull { type ->
                val ids = categoryRepository.getCategories(provider.id, type).first().filter { it.isUserProtected }.map { it.categoryId }
                if (ids.isEmpty()) null else "${provider.id}:${type.name}" to ids
            }
        }.toMap()
        val backup = BackupFile(
            providers = providers.map { it.toProvider().let { p -> p.copy(password = crypto.decryptIfNeeded(p.password)) } },
            favorites = providers.flatMap { p -> ContentType.values().flatMap { favoriteDao.getFavorites(it.name, p.id) } }.map { it.toDomain() },
            groups = providers.flatMap { virtualGroupDao.getByProvider(it.id) }.map { it.toDomain() },
            history = playbackHistoryDao.getAllHistory().map { it.toPlaybackHistory() },
            parentalPin = parentalPinVerifier.getStoredPin(),
            protectedCategories = protected,
            preferences = context.dataStore.data.first().asMap().mapNotNull { (key, value) -> encode(value)?.let { key.name to it } }.toMap(),
            recordingSchedules = recordingScheduleDao?.let { dao -> providers.flatMap { dao.getByProvider(it.id) } },
        )
        withContext(Dispatchers.IO) {
            val stream = if (uri.scheme == "file") java.io.File(uri.path!!).outputStream()
            else context.contentResolver.openOutputStream(uri, "wt") ?: error("Cannot write to $uri")
            stream.bufferedWriter().use { gson.toJson(backup, it) }
        }
        OperationResult(summary(backup))
    }.fold({ Result.success(it) }, { Result.error(it.message ?: "Export failed", it) })

    suspend fun previewBackup(uri: Uri): Result<ChannelPreview> = runCatching {
        val backup = read(uri)
        ChannelPreview(
            createdAt = backup.createdAt,
            providerCount = backup.providers.orEmpty().size,
            favoriteCount = backup.favorites.orEmpty().size,
            groupCount = backup.groups.orEmpty().size,
            historyCount = backup.history.orEmpty().size,
            hasParentalPin = backup.parentalPin != null,
            protectedCategoryCount = backup.protectedCategories.orEmpty().values.sumOf { it.size },
            preferenceCount = backup.preferences.orEmpty().size,
        )
    }.fold({ Result.success(it) }, { Result.error(it.message ?: "Unreadable backup", it) })

    /** Imports the chosen sections of the file; favourites, groups and history need their providers present or imported. */
    suspend fun importBackup(
        uri: Uri,
        providers: Boolean = true,
        favorites: Boolean = true,
        groups: Boolean = true,
        history: Boolean = true,
        parental: Boolean = true,
        preferences: Boolean = true,
        multiViewPresets: Boolean = preferences,
        recordingSchedules: Boolean = true,
        conflictStrategy: BackupConflictStrategy = BackupConflictStrategy.REPLACE_EXISTING,
    ): Result<OperationResult> = runCatching {
        val backup = read(uri)
        val replace = conflictStrategy == BackupConflictStrategy.REPLACE_EXISTING
        val items = mutableListOf<String>()
        val providerIds = mutableMapOf<Long, Long>()
        val stored = providerDao.getAll()
        for (provider in backup.providers.orEmpty()) {
            val existing = stored.findProviderEntity(provider.serverUrl, provider.username, provider.stalkerMacAddress)
            when {
                existing != null -> {
                    providerIds[provider.id] = existing.id
                    if (providers && replace) providerDao.update(provider.copy(id = existing.id).toEncryptedEntity(crypto))
                }
                providers -> providerIds[provider.id] = providerDao.insert(provider.copy(id = 0L).toEncryptedEntity(crypto))
            }
        }
        if (providers) items += "${backup.providers.orEmpty().size} providers"
        val groupIds = mutableMapOf<Long, Long>()
        // A group of the same name and type on the same provider is the same group.
        if (groups) {
            backup.groups.orEmpty().forEach { group ->
                val providerId = providerIds[group.providerId] ?: return@forEach
                val existing = virtualGroupDao.getByProvider(providerId).firstOrNull { it.name == group.name && it.contentType == group.contentType }
                groupIds[group.id] = existing?.id ?: virtualGroupDao.insert(
                    VirtualGroupEntity(providerId = providerId, name = group.name, iconEmoji = group.iconEmoji, position = group.position, createdAt = group.createdAt, contentType = group.contentType)
                )
            }
            items += "${groupIds.size} groups"
        }
        if (favorites) {
            var count = 0
            backup.favorites.orEmpty().forEach { favorite ->
                val providerId = providerIds[favorite.providerId] ?: return@forEach
                val groupId = favorite.groupId?.let { groupIds[it] ?: return@forEach }
                if (favoriteDao.findFavorite(providerId, favorite.contentId, favorite.contentType.name, groupId) == null) {
                    favoriteDao.insert(favorite.copy(id = 0L, providerId = providerId, groupId = groupId).toFavoriteEntity())
                    count++
                }
            }
            items += "$count favorites"
        }
        if (history) {
            var count = 0
            backup.history.orEmpty().forEach { entry ->
                val providerId = providerIds[entry.providerId] ?: return@forEach
                val existing = playbackHistoryDao.getByContent(providerId, entry.contentId, entry.contentType.name)
                if (existing == null || existing.lastWatchedAt < entry.lastWatchedAt) {
                    playbackHistoryDao.insert(entry.copy(id = existing?.id ?: 0L, providerId = providerId).toPlaybackHistoryEntity())
                    count++
                }
            }
            items += "$count history entries"
        }
        if (parental) {
            backup.parentalPin?.let { parentalPinVerifier.restorePin(it) }
            backup.protectedCategories.orEmpty().forEach { (key, ids) ->
                val providerId = providerIds[key.substringBefore(':').toLong()] ?: return@forEach
                val type = ContentType.valueOf(key.substringAfter(':'))
                ids.forEach { categoryRepository.updateCategory(providerId, it, type, true) }
            }
            items += "parental settings"
        }
        // The multiview presets are settings of their own switch; a setting this device holds stays when its own wins.
        val (presetValues, settingValues) = backup.preferences.orEmpty().entries.partition { it.key in MULTIVIEW_PRESET_KEYS }
        val taken = settingValues.takeIf { preferences }.orEmpty() + presetValues.takeIf { multiViewPresets }.orEmpty()
        if (taken.isNotEmpty()) {
            context.dataStore.edit { prefs ->
                val here = prefs.asMap().keys.map { it.name }.toSet()
                taken.filter { replace || it.key !in here }.forEach { (name, value) -> decode(prefs, name, value) }
            }
        }
        if (preferences) items += "${settingValues.size} preferences"
        if (multiViewPresets) items += "${presetValues.size} multiview presets"
        if (recordingSchedules && recordingScheduleDao != null) {
            var count = 0
            backup.recordingSchedules.orEmpty().forEach { schedule ->
                val providerId = providerIds[schedule.providerId] ?: return@forEach
                val existing = recordingScheduleDao.getByProvider(providerId)
                    .firstOrNull { it.channelId == schedule.channelId && it.requestedStartMs == schedule.requestedStartMs }
                when {
                    existing == null -> recordingScheduleDao.insert(schedule.copy(id = 0L, providerId = providerId))
                    replace -> recordingScheduleDao.update(schedule.copy(id = existing.id, providerId = providerId))
                    else -> return@forEach
                }
                count++
            }
            items += "$count recording schedules"
        }
        OperationResult(items)
    }.fold({ Result.success(it) }, { Result.error(it.message ?: "Import failed", it) })

    private suspend fun read(uri: Uri): BackupFile = withContext(Dispatchers.IO) {
        val stream = if (uri.scheme == "file") java.io.File(uri.path!!).inputStream()
        else context.contentResolver.openInputStream(uri) ?: error("Cannot read $uri")
        val backup = stream.bufferedReader().use { gson.fromJson(it, BackupFile::class.java) } ?: error("The backup file is empty")
        require(backup.version <= VERSION) { "The backup was made by a newer version (${backup.version})" }
        backup
    }

    private fun summary(backup: BackupFile) = listOf(
        "${backup.providers.orEmpty().size} providers",
        "${backup.groups.orEmpty().size} groups",
        "${backup.favorites.orEmpty().size} favorites",
        "${backup.history.orEmpty().size} history entries",
        "parental settings",
        "${backup.preferences.orEmpty().size} preferences",
    )

    private fun encode(value: Any): String? = when (value) {
        is Boolean -> "b:$value"
        is Int -> "i:$value"
        is Long -> "l:$value"
        is Float -> "f:$value"
        is Double -> "d:$value"
        is String -> "s:$value"
        is Set<*> -> "ss:" + gson.toJson(value.map { it.toString() })
        else -> null
    }

    private fun decode(prefs: androidx.datastore.preferences.core.MutablePreferences, name: String, encoded: String) {
        val value = encoded.substringAfter(':')
        when (encoded.substringBefore(':')) {
            "b" -> prefs[booleanPreferencesKey(name)] = value.toBoolean()
            "i" -> prefs[intPreferencesKey(name)] = value.toInt()
            "l" -> prefs[longPreferencesKey(name)] = value.toLong()
            "f" -> prefs[floatPreferencesKey(name)] = value.toFloat()
            "d" -> prefs[doublePreferencesKey(name)] = value.toDouble()
            "s" -> prefs[stringPreferencesKey(name)] = value
            "ss" -> prefs[stringSetPreferencesKey(name)] = gson.fromJson<List<String>>(value, object : TypeToken<List<String>>() {}.type).toSet()
        }
    }

    private companion object {
        const val VERSION = 1

        /** The three multiview presets' settings (SettingsKeys.multiviewPreset1..3). */
        val MULTIVIEW_PRESET_KEYS = setOf("multiview_preset_1", "multiview_preset_2", "multiview_preset_3")
    }
}
