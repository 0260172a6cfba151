package app.ui.series

import android.os.Looper
import app.library.browse.LibraryFromTheStart
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With a provider saved but none active, the series screen leaves "Loading…" for its empty library (the given
 * SeriesLoadCollector2 over the providers' list).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class SeriesNoProviderFromTheStartTest : LibraryFromTheStart() {
    @Test
    fun withNoActiveProviderTheSeriesStopLoading() {
        start { database.providerDao().deactivateAll() }
        waitFor { click { it == "Series" } }
        // The loading grid's spinner never lets the looper idle: one task at a time, for at most 60 s.
        val end = System.currentTimeMillis() + 60_000L
        fun shown() = "No series" in texts() && "Loading…" !in texts()
        while (!shown() && System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            repeat(20) { if (looper.isIdle) Thread.sleep(5) else looper.runOneTask() }
        }
        assertTrue("shown: ${texts()}", shown())
    }
}
