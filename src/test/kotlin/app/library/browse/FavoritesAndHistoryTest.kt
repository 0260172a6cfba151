package app.library.browse

import androidx.datastore.preferences.core.edit
import app.security.CredentialCryptoImpl
import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.SettingsStore
import app.settings.liveTvChannelNumberingMode
import app.settings.setLiveTvChannelNumberingMode
import com.bririro.app.di.NetworkModule
import com.bririro.app.managers.ChannelStateStore
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.remote.xtream.PlaybackUrlResolver
import com.bririro.data.remote.xtream.RedirectResolver
import com.bririro.domain.model.ChannelNumberingMode
import okhttp3.OkHttpClient
import com.bririro.app.di.DatabaseModule
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.DatabaseTransactionRunner
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Favourites, custom groups, hidden, pinned and protected categories, channel numbering and watch history through their repositories. */
@RunWith(RobolectricTestRunner::class)
class FavoritesAndHistoryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database: BririRoDatabase = DatabaseModule.provideDatabase(context)
    private val transactions = DatabaseTransactionRunner(database)
    private val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
    private val favorites = FavoritesRepositoryImpl(DatabaseModule.provideFavoriteDao(database), DatabaseModule.provideVirtualGroupDao(database), transactions)
    private val categories = CategoryRepositoryImpl(
        DatabaseModule.provideCategoryDao(database), DatabaseModule.provideChannelDao(database),
        DatabaseModule.provideMovieDao(database), DatabaseModule.provideSeriesDao(database), transactions,
    )
    private val history = PlaybackHistoryRepositoryImpl(
        DatabaseModule.providePlaybackHistoryDao(database), settings,
        DatabaseModule.provideMovieDao(database), DatabaseModule.provideEpisodeDao(database), transactions,
    )

    @After
    fun close() = database.close()

    @Test
    fun favouritesKeepTheirOrderAndLiveInCustomGroups() = runBlocking {
        listOf(10L, 20L, 30L).forEach { assertTrue(favorites.addFavorite(1, it, ContentType.LIVE, null) is Result.Success) }
        val root = favorites.observeFavorites(1, ContentType.LIVE).first()
        assertEquals(listOf(10L, 20L, 30L), root.map { it.contentId })
        favorites.reorderFavorites(listOf(root[2], root[0], root[1]))
        assertEquals(listOf(30L, 10L, 20L), favorites.observeFavorites(1, ContentType.LIVE).first().filter { it.groupId == null }.map { it.contentId })

        val sport = (favorites.createGroup(1, "Sport", ContentType.LIVE) as Result.Success).data
        favorites.addFavorite(1, 20, ContentType.LIVE, sport.id)
        favorites.renameGroup(sport.id, "Football")
        assertEquals(listOf("Football"), favorites.observeGroupsByProviders(listOf(1), ContentType.LIVE).first().map { it.name })
        assertEquals(listOf(20L), favorites.observeFavoritesByGroup(sport.id).first().map { it.contentId })
        assertEquals(2, favorites.countFavorites(1, 20, ContentType.LIVE))

        favorites.removeFavorite(1, 20, ContentType.LIVE, null)
        assertTrue(favorites.isFavorite(1, 10, ContentType.LIVE))
        assertFalse(favorites.isFavorite(1, 20, ContentType.LIVE))
        favorites.deleteGroup(sport.id)
        assertTrue(favorites.observeGroupsByProviders(listOf(1), ContentType.LIVE).first().isEmpty())
    }

    @Test
    fun categoriesAreHiddenPinnedAndProtected() = runBlocking {
        DatabaseModule.provideCategoryDao(database).insertAll(
            listOf(CategoryEntity(categoryId = 1, name = "News", type = ContentType.LIVE, providerId = 1),
                CategoryEntity(categoryId = 2, name = "Sports", type = ContentType.LIVE, providerId = 1))
        )
        settings.setCategoryHidden(1, ContentType.LIVE, 2, true)
        settings.setCategoryPinned(1, ContentType.LIVE, 1, true)
        assertEquals(setOf(2L), settings.hiddenCategoriesFlow(1, ContentType.LIVE).first())
        assertEquals(setOf(1L), settings.pinnedCategoriesFlow(1, ContentType.LIVE).first())
        settings.setCategoryHidden(1, ContentType.LIVE, 2, false)
        assertEquals(emptySet<Long>(), settings.hiddenCategoriesFlow(1, ContentType.LIVE).first())

        categories.updateCategory(1, 2, ContentType.LIVE, isUserProtected = true)
        assertEquals(listOf(false, true), categories.getCategories(1, ContentType.LIVE).first().sortedBy { it.categoryId }.map { it.isUserProtected })
        assertEquals(listOf("Sports"), categories.search(1, "spo", null).first().map { it.name })
    }

    @Test
    fun channelsAreNumberedAsChosenAndLockedOnesHiddenUntilUnlocked() = runBlocking {
        DatabaseModule.provideCategoryDao(database).insertAll(listOf(CategoryEntity(categoryId = 9, name = "Adults", type = ContentType.LIVE, providerId = 1, isUserProtected = true)))
        DatabaseModule.provideChannelDao(database).insertAll(listOf(
            ChannelEntity(streamId = 1, name = "News", categoryId = 1, number = 101, providerId = 1),
            ChannelEntity(streamId = 2, name = "World", categoryId = 1, number = 102, providerId = 1),
            ChannelEntity(streamId = 3, name = "Late", categoryId = 9, number = 901, providerId = 1),
        ))
        val okHttp = OkHttpClient()
        val unlocks = ChannelStateStore(settings)
        val channels = ChannelRepositoryImpl(
            DatabaseModule.provideChannelDao(database), DatabaseModule.provideCategoryDao(database), DatabaseModule.provideFavoriteDao(database), settings, unlocks,
            PlaybackUrlResolver(DatabaseModule.provideProviderDao(database), CredentialCryptoImpl(context),
                NetworkModule.provideStalkerApiService(okHttp, NetworkModule.provideXtreamJson()), settings, RedirectResolver(okHttp)),
        )
        settings.setLiveTvChannelNumberingMode(ChannelNumberingMode.PROVIDER)
        SettingsStore.getDataStore(context).edit { it[SettingsKeys.HIDE_LOCKED_CONTENT] = false }
        assertEquals(listOf(101, 102, 901), channels.getChannels(1).first().map { it.number })
        settings.setLiveTvChannelNumberingMode(ChannelNumberingMode.GROUP)
        assertEquals(listOf(1, 2, 1), channels.getChannels(1).first().map { it.number })

        SettingsStore.getDataStore(context).edit { it[SettingsKeys.HIDE_LOCKED_CONTENT] = true }
        assertEquals(listOf("News", "World"), channels.getChannels(1).first().map { it.name })
        unlocks.unlockCategory(1, 9)
        assertEquals(listOf("News", "World", "Late"), channels.getChannels(1).first().map { it.name })
    }

    @Test
    fun historyFeedsContinueWatchingUntilWatchedAndNotInIncognito() = runBlocking {
        settings.setIncognitoMode(false)
        val film = PlaybackHistory(contentId = 5, contentType = ContentType.MOVIE, providerId = 1, title = "The Long Road",
            resumePositionMs = 600_000, totalDurationMs = 6_000_000, lastWatchedAt = 1_000)
        history.recordPlayback(film)
        history.recordPlayback(film.copy(resumePositionMs = 1_200_000, lastWatchedAt = 2_000))
        val resumed = history.getRecentlyWatched(10, 1).first().single()
        assertEquals(1_200_000L, resumed.resumePositionMs)
        assertEquals(2, resumed.watchCount)

        history.recordPlayback(film.copy(resumePositionMs = 5_900_000, lastWatchedAt = 3_000))
        assertTrue(history.getRecentlyWatched(10, 1).first().isEmpty())
        assertEquals("WATCHED", history.getPlaybackHistory(5, 1, ContentType.MOVIE)!!.watchedStatus)

        settings.setIncognitoMode(true)
        history.recordPlayback(film.copy(contentId = 6, title = "Laugh Track"))
        settings.setIncognitoMode(false)
        assertEquals(listOf(5L), history.observeHistory(1).first().map { it.contentId })
        // The movie is not in the library, so a refresh drops its history.
        history.refresh()
        assertTrue(history.observeHistory(null).first().isEmpty())
    }
}
