package com.bririro.data.local

import org.robolectric.RuntimeEnvironment
import com.bririro.app.di.DatabaseModule
import com.bririro.data.local.entity.CategoryEntity
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.FavoriteEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Opens the database as DatabaseModule does and round-trips providers, categories, channels and favourites. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BririRoDatabaseTest {
    private lateinit var database: BririRoDatabase

    @Before
    fun open() {
        database = DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() {
        database.close()
    }

    @Test
    fun storesAndReadsProvidersChannelsCategoriesAndFavorites() = runBlocking {
        val providers = DatabaseModule.provideProviderDao(database)
        val providerId = providers.insert(
            ProviderEntity(
                name = "Home panel",
                type = ProviderType.XTREAM_CODES,
                serverUrl = "http://127.0.0.1:8080",
                username = "user",
                password = "secret",
                epgSyncMode = ProviderEpgSyncMode.BACKGROUND,
                status = ProviderStatus.ACTIVE,
            ),
        )
        val storedProvider = providers.getById(providerId)!!
        assertEquals("Home panel", storedProvider.name)
        assertEquals(ProviderType.XTREAM_CODES, storedProvider.type)
        assertEquals(listOf(providerId), providers.getProvidersFlow().first().map { it.id })

        val categories = DatabaseModule.provideCategoryDao(database)
        categories.insertAll(
            listOf(
                CategoryEntity(categoryId = 7, name = "News", type = ContentType.LIVE, providerId = providerId),
                CategoryEntity(categoryId = 8, name = "Films", type = ContentType.MOVIE, providerId = providerId),
            ),
        )
        val liveCategories = categories.getCategories(providerId, ContentType.LIVE).first()
        assertEquals(listOf("News"), liveCategories.map { it.name })

        val channels = DatabaseModule.provideChannelDao(database)
        channels.insertAll(
            listOf(
                ChannelEntity(streamId = 101, name = "News One", categoryId = 7, categoryName = "News", number = 1, providerId = providerId),
                ChannelEntity(streamId = 102, name = "News Two", categoryId = 7, categoryName = "News", number = 2, providerId = providerId),
                ChannelEntity(streamId = 103, name = "Other", number = 3, providerId = providerId),
            ),
        )
        val newsChannels = channels.getChannelsByCategory(providerId, liveCategories.single().categoryId).first()
        assertEquals(listOf("News One", "News Two"), newsChannels.map { it.name })
        assertEquals(3, channels.getCount(providerId))
        assertEquals(listOf("News One", "News Two"), channels.getCategoryChannels(providerId, 7, 10).map { it.name })

        val favorites = DatabaseModule.provideFavoriteDao(database)
        val channelId = newsChannels.last().id
        favorites.insert(FavoriteEntity(providerId = providerId, contentId = channelId, contentType = ContentType.LIVE, position = 0))
        val liveFavorites = favorites.observeFavorites("LIVE", providerId).first()
        assertEquals(listOf(channelId), liveFavorites.map { it.contentId })
        assertEquals(0, favorites.getMaxPosition(providerId, null))

        // A favourite whose channel is gone is pruned.
        channels.deleteByProvider(providerId)
        assertEquals(1, favorites.deleteOrphanedChannels())
        assertTrue(favorites.observeFavorites("LIVE", providerId).first().isEmpty())
    }
}
