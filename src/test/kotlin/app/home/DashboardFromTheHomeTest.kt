package app.home

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home's Home button opens the dashboard with the provider's counts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class DashboardFromTheHomeTest : HomeFromTheStart() {
    @Test
    fun theDashboardOpensFromTheHome() {
        start()
        waitFor { texts().any { it.endsWith("Demo News") } }
        click("Dashboard")
        waitFor { "3 channels · 0 movies · 0 series" in texts() && "Panel" in texts() }
    }
}
