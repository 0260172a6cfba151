package app.home

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the program's start: a locked channel's PIN dialog is up on the home, and Back closes that one layer
 * (the home's back chain, HomeActionHandler mode 1) while the home stays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class HomeBackClosesThePinTest {
    private val home = LockedCategoryHome()

    @After
    fun tearDown() = home.close()

    @Test
    fun backClosesThePinDialog() = with(home) {
        val activity = start(listOf(Triple(1001L, "Demo News", 1L), Triple(2001L, "Demo Sports 1", 2L)))
        waitFor { "1. Demo News" in texts() }
        click("Sports")
        waitFor { "1. Demo Sports 1" in texts() }
        open("1. Demo Sports 1")
        waitFor { "Enter your PIN" in texts() }

        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { "Enter your PIN" !in texts() }
        assertFalse(activity.isFinishing)
        assertTrue("1. Demo Sports 1" in texts())
    }
}
