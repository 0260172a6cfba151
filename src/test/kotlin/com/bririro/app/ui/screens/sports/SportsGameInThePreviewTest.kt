package com.bririro.app.ui.screens.sports

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the start on a TV: the NFL game's detail plays the game's channel in the sports screen's live preview. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SportsGameInThePreviewTest : SportsFromTheStart() {
    @Test
    fun aGamePlaysInThePreviewFromItsDetail() {
        openSports(channel = "NFL: Buffalo Bills at Kansas City Chiefs")
        until { press("NFL") }
        until { "BUF" in windowTexts() }
        until { press("BUF") }
        // The NFL game's detail: its button plays the game's channel in the screen's live preview and closes the detail.
        until { press("\ud83c\udfc8  Fantasy") }
        until { preview().channelState.value?.name == "NFL: Buffalo Bills at Kansas City Chiefs" }
        until { "\ud83c\udfc8  Fantasy" !in windowTexts() }
    }
}
