package app.home

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home's Home button opens the dashboard with the provider's counts; its sections are the given CategoryRowsContent:
 * a channel made a favourite in the player is listed under "Favorite channels", and OK on it plays it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class DashboardFromTheHomeTest : HomeFromTheStart() {
    @Test
    fun theDashboardOpensFromTheHome() {
        start()
        waitFor { open("Demo World") }
        waitFor { click("Favorite") }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { click("Dashboard") }
        waitFor { "3 channels · 0 movies · 0 series" in texts() && "Panel" in texts() }
        waitFor { "Favorite channels" in texts() && "Demo World" in texts() }
        waitFor { click("Demo World") }
        waitFor { "Favorite" in texts() || "Unfavorite" in texts() }
    }
}
