package app.guide

import app.ScreenDriver
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import java.io.File
import java.time.LocalTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * The guide's options from the program's start run through the given chain (GuideOptionsOverlayContent,
 * GuideContentBuilder, GuideTimeControlsContent): "30 min ▶" moves the window shown half an hour later, and a row
 * density chosen is marked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class GuideOptionsFromTheStartTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun theTimeControlsAndDensityRunThroughTheOptions() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        storeNewsChannel(graph.databaseProvider.get() as BririRoDatabase, server)

        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.waitFor { "Guide" in screen.texts() }
        screen.click("Guide")
        screen.waitFor { "Demo News" in screen.texts() }
        val window = Regex("""(\d\d:\d\d) – \d\d:\d\d""")
        fun windowStart() = screen.texts().firstNotNullOf { window.matchEntire(it) }.groupValues[1].let(LocalTime::parse)
        val start = windowStart()

        screen.click("30 min ▶")
        screen.waitFor { windowStart() != start }
        assertEquals(start.plusMinutes(30), windowStart())

        screen.click("Rows: compact")
        screen.waitFor { "• Rows: compact" in screen.texts() }
    }
}
