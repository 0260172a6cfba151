package app.home

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Each live category of the home shows its channels, found by the provider's category id. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class HomeCategoryChannelsTest : HomeFromTheStart() {
    @Test
    fun eachCategoryShowsItsChannels() {
        start()
        waitFor { texts().any { it.endsWith("Demo News") } && texts().any { it.endsWith("Demo World") } }
        click("Sports")
        waitFor { texts().any { it.endsWith("Demo Sports 1") } && texts().none { it.endsWith("Demo News") } }
    }
}
