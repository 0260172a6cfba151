package app.home

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A channel played from the home goes into the favourites with the player's Favorite button (FavoriteToggler). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class FavoriteFromThePlayerTest : HomeFromTheStart() {
    @Test
    fun aChannelPlayedIsAddedToTheFavourites() {
        start()
        waitFor { open("Demo World") }
        waitFor { click("Favorite") }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { click("Favorites") }
        waitFor { "Demo World" in texts() && "No favorites yet." !in texts() }
    }
}
