package app.home

import com.bririro.app.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The home opens on the category of the live channel watched last (the given HomeFlowCollector2's selection), found by
 * the provider's category id (42), before the category visited last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class HomeOpensOnTheWatchedCategoryTest : HomeFromTheStart() {
    @Test
    fun theHomeOpensOnTheWatchedChannelsCategory() {
        val providerId = start()
        // The home's own selection first (a category marked "• "): until it is made, a category picked is replaced by it
        // (HomeFlowCollector2.applyCategorySelection reads the history before it selects).
        waitFor { texts().any { it.startsWith("• ") } }
        waitFor { click("Sports") }
        waitFor { open("Demo Sports 1") }
        waitFor { runBlocking { database.playbackHistoryDao().observeByProvider(providerId).first() }.isNotEmpty() }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { click("News") }
        waitFor { texts().any { it.endsWith("Demo News") } }
        activity.finish()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { texts().any { it.endsWith("Demo Sports 1") } && texts().none { it.endsWith("Demo News") } }
    }
}
