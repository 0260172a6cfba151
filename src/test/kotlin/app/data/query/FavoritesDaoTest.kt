package app.data.query

import com.bririro.app.di.DatabaseModule
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.FavoriteEntity
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Favourite order and the root-versus-group scoping of positions and removal. */
@RunWith(RobolectricTestRunner::class)
class FavoritesDaoTest {
    private val database: BririRoDatabase = DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication())
    private val favorites = DatabaseModule.provideFavoriteDao(database)

    @After
    fun close() = database.close()

    private fun fav(provider: Long, content: Long, position: Int, group: Long? = null) =
        FavoriteEntity(providerId = provider, contentId = content, contentType = ContentType.LIVE, position = position, groupId = group)

    @Test
    fun positionsOrderFavoritesAndGroupsKeepTheirOwnPositionsAndRemovals() = runBlocking {
        listOf(fav(1, 30, 2), fav(1, 10, 0), fav(1, 20, 1), fav(1, 10, 7, group = 5), fav(2, 40, 0)).forEach { favorites.insert(it) }

        assertEquals(listOf(10L, 20L, 30L, 10L), favorites.getFavorites("LIVE", 1).map { it.contentId })
        assertEquals(listOf(10L, 20L, 30L, 40L), favorites.observeFavoritesByProviders(listOf(2, 1)).first().map { it.contentId })
        assertEquals(2, favorites.getMaxPosition(1, null))
        assertEquals(7, favorites.getMaxPosition(1, 5))
        assertNull(favorites.getMaxPosition(1, 9))

        favorites.delete(1, 10, "LIVE", 5)
        assertEquals(listOf(10L, 20L, 30L), favorites.getFavorites("LIVE", 1).map { it.contentId })
        favorites.delete(1, 10, "LIVE", null)
        assertEquals(listOf(20L, 30L), favorites.getFavorites("LIVE", 1).map { it.contentId })
    }
}
