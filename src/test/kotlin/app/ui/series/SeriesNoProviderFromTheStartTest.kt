package app.ui.series

import app.library.browse.LibraryFromTheStart
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        waitFor { "No series" in texts() && "Loading…" !in texts() }
    }
}
