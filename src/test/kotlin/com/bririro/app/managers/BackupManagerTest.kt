package com.bririro.app.managers

import android.net.Uri
import app.library.browse.CategoryRepositoryImpl
import app.library.browse.FavoritesRepositoryImpl
import app.recording.toEncryptedEntity
import app.security.CredentialCryptoImpl
import app.settings.ContentSettingsRepository
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.NetworkModule
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.DatabaseTransactionRunner
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.PlaybackHistoryEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Provider
import com.bririro.domain.model.Result
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A backup of providers, favourites, groups, history, parental settings and preferences, exported to a file and imported back. */
@RunWith(RobolectricTestRunner::class)
class BackupManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database: BririRoDatabase = DatabaseModule.provideDatabase(context)
    private val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
    private val crypto = CredentialCryptoImpl(context)
    private val transactions = DatabaseTransactionRunner(database)
    private val providers = DatabaseModule.provideProviderDao(database)
    private val favorites = FavoritesRepositoryImpl(DatabaseModule.provideFavoriteDao(database), DatabaseModule.provideVirtualGroupDao(database), transactions)
    private val categories = CategoryRepositoryImpl(
        DatabaseModule.provideCategoryDao(database), DatabaseModule.provideChannelDao(database),
        DatabaseModule.provideMovieDao(database), DatabaseModule.provideSeriesDao(database), transactions,
    )
    private val backup = BackupManager(
        context, settings, crypto, providers, DatabaseModule.provideFavoriteDao(database), DatabaseModule.provideVirtualGroupDao(database),
        DatabaseModule.providePlaybackHistoryDao(database), DatabaseModule.provideMovieDao(database), DatabaseModule.provideEpisodeDao(database),
        categories, settings, NetworkModule.provideGson(),
    )
    private val file = Uri.fromFile(File(context.filesDir, "backup.json"))

    @After
    fun close() = database.close()

    private fun <T> Result<T>.data(): T = (this as? Result.Success)?.data ?: throw AssertionError(toString())

    @Test
    fun exportsEverythingAndImportsItBackOntoAnEmptyDevice() = runBlocking {
        val providerId = providers.insert(Provider(name = "Demo", serverUrl = "http://127.0.0.1:1", username = "demo", password = "s3cret").toEncryptedEntity(crypto))
        DatabaseModule.provideCategoryDao(database).insertAll(listOf(CategoryEntity(categoryId = 2, name = "Sports", type = ContentType.LIVE, providerId = providerId)))
        categories.updateCategory(providerId, 2, ContentType.LIVE, true)
        favorites.addFavorite(providerId, 10, ContentType.LIVE, null)
        val group = favorites.createGroup(providerId, "Football", ContentType.LIVE).data()
        favorites.addFavorite(providerId, 11, ContentType.LIVE, group.id)
        DatabaseModule.providePlaybackHistoryDao(database).insert(PlaybackHistoryEntity(contentId = 5, contentType = ContentType.MOVIE, providerId = providerId, resumePositionMs = 42_000))
        settings.setPin("1234")
        settings.setIncognitoMode(true)
        settings.setCategoryHidden(providerId, ContentType.LIVE, 3, true)

        assertEquals(listOf("1 providers", "1 groups", "2 favorites", "1 history entries", "parental settings"), backup.exportBackup(file).data().items.take(5))
        val text = File(file.path!!).readText()
        assertTrue(text.contains("\"password\":\"s3cret\""))
        val preview = backup.previewBackup(file).data()
        assertEquals(listOf(1, 2, 1, 1, 1), listOf(preview.providerCount, preview.favoriteCount, preview.groupCount, preview.historyCount, preview.protectedCategoryCount))

        // A new device: no rows, another PIN, other preferences.
        withContext(Dispatchers.IO) { database.clearAllTables() }
        settings.setPin("9999")
        settings.setIncognitoMode(false)

        backup.importBackup(file).data()
        val restored = providers.getAll().single()
        assertEquals("s3cret", crypto.decryptIfNeeded(restored.password))
        assertTrue(restored.password != "s3cret")
        val groups = favorites.observeGroupsByProviders(listOf(restored.id), ContentType.LIVE).first()
        assertEquals(listOf("Football"), groups.map { it.name })
        assertEquals(listOf(11L), favorites.observeFavoritesByGroup(groups.single().id).first().map { it.contentId })
        assertTrue(favorites.isFavorite(restored.id, 10, ContentType.LIVE))
        assertEquals(42_000L, DatabaseModule.providePlaybackHistoryDao(database).getByContent(restored.id, 5, "MOVIE")!!.resumePositionMs)
        assertTrue(settings.verifyPin("1234"))
        assertEquals(true, settings.incognitoMode.first())
        assertEquals(setOf(3L), settings.hiddenCategoriesFlow(providerId, ContentType.LIVE).first())

        // Once the provider has synced its categories, a second import protects them, finds the provider and adds nothing twice.
        DatabaseModule.provideCategoryDao(database).insertAll(listOf(CategoryEntity(categoryId = 2, name = "Sports", type = ContentType.LIVE, providerId = restored.id)))
        backup.importBackup(file).data()
        assertTrue(categories.getCategories(restored.id, ContentType.LIVE).first().single().isUserProtected)
        assertEquals(1, providers.getAll().size)
        assertEquals(2, DatabaseModule.provideFavoriteDao(database).getFavorites("LIVE", restored.id).size)
    }

    @Test
    fun aFileThatIsNotABackupIsRefused() = runBlocking {
        File(file.path!!).writeText("[1, 2, 3]")
        assertTrue(backup.importBackup(file) is Result.Error)
        assertFalse(backup.previewBackup(Uri.fromFile(File(context.filesDir, "missing.json"))) is Result.Success)
    }
}
