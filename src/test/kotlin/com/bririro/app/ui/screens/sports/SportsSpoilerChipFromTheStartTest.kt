package com.bririro.app.ui.screens.sports

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the start on a TV with the spoiler shield on: the popped-out game's chip (shield.toggle) shows its hidden score.
 * The chip shows only while the shield hides the score, so from the screen it reveals; hiding again is the same
 * toggle's other branch, which no chip on the screen offers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SportsSpoilerChipFromTheStartTest : SportsFromTheStart() {
    @Test
    fun theSpoilerChipShowsAHiddenScore() {
        openSports(hideScores = true)
        until { press("NFL") }
        until { "BUF" in windowTexts() && "10" !in windowTexts() }
        until { press("BUF") }
        // Get notified pops the game out over the screen, its score hidden behind the chip; the chip shows it.
        until { press("Get notified") }
        until { "stats" in windowTexts() }
        until { press("stats") }
        until { "10" in windowTexts() && "stats" !in windowTexts() }
    }
}
