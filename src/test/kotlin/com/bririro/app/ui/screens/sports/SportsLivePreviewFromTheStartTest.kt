package com.bririro.app.ui.screens.sports

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.runUntil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the start on a TV: the sports screen's live preview, carried over from the home, shows no spinner once it plays. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class SportsLivePreviewFromTheStartTest : SportsFromTheStart() {
    @Test
    fun thePreviewStopsSpinningOnceItPlays() {
        openSports()
        // The home's preview (Demo World) plays on in the screen's corner under its LIVE label.
        until { preview().sharedEngine.isPlaying.value && "\u25cf LIVE" in windowTexts() }
        fun spinners() = windowNodes().filter { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate }
        // It is no longer starting: no indeterminate progress turns over it.
        assertTrue("a spinner still turns over the playing preview: ${spinners().map { it.boundsInWindow }}", runUntil(10_000L, 50L) { spinners().isEmpty() })
    }
}
