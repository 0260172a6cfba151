package app.player

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import app.runUntil

/**
 * The controls' Guide draws the mini guide's body through the given EpgOverlayFactory (PlayerOverlays.epgOverlayContent):
 * the programme on air with its start and end times.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class PlayerGuideBodyFromTheStartTest : PlayerFromTheStart() {
    @Test
    fun theGuideShowsTheProgrammeOnAirWithItsTimes() {
        val activity = playingNews(onAir = "Harbour Quiz").get()
        PlayerTestSupport.pressMenu(activity)
        assertTrue(runUntil(10_000, 50) { click(activity, "Guide") })
        assertTrue(runUntil(10_000, 50) { "Now: Harbour Quiz" in com.bririro.app.shownTexts(activity) })
        // The programme on air with its start and end in the guide's time format.
        val times = Regex(".*\\d.* \u2013 .*\\d.*")
        assertTrue(runUntil(10_000, 50) { com.bririro.app.shownTexts(activity).any { times.matches(it) } })
    }
}
