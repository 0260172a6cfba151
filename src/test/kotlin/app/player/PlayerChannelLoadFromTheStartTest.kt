package app.player

import app.runUntil
import com.bririro.app.MainActivity
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.FavoriteEntity
import com.bririro.domain.model.ContentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A tune takes its channel in through the given LoadChannelJob: a favourite channel chosen in the player's list is marked so. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerChannelLoadFromTheStartTest : PlayerFromTheStart() {
    @Test
    fun aFavouriteChannelTunedToIsMarkedFavourite() {
        val activity = playingNews("1001.ts", null, mapOf(1002 to "Demo World")).get()
        val player = playerOf(activity)
        assertFalse(player.isCurrentChannelFavorite.value)
        val database = graph.databaseProvider.get() as BririRoDatabase
        runBlocking {
            val world = database.channelDao().getChannelsByProvider(1L).first().single { it.name == "Demo World" }
            database.favoriteDao().insert(FavoriteEntity(providerId = world.providerId, contentId = world.id, contentType = ContentType.LIVE))
        }
        PlayerTestSupport.pressMenu(activity)
        assertTrue(runUntil(10_000, 50) { click(activity, "Channels") })
        assertTrue(runUntil(10_000, 50) { click(activity, "Demo World") })
        assertTrue(runUntil(30_000, 50) { player.currentChannel.value?.name == "Demo World" && player.isCurrentChannelFavorite.value })
    }

    @Suppress("UNCHECKED_CAST", "RestrictedApi")
    private fun playerOf(activity: MainActivity): com.bririro.app.ui.screens.player.PlayerViewModel {
        val store = activity.viewModelStore
        val navigation = store.keys().mapNotNull { store[it] }.first { it.javaClass.simpleName == "NavControllerViewModel" }
        val stores = navigation.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navigation) as Map<String, androidx.lifecycle.ViewModelStore>
        return stores.values.flatMap { entry -> entry.keys().mapNotNull { entry[it] } }
            .filterIsInstance<com.bririro.app.ui.screens.player.PlayerViewModel>().single()
    }
}
