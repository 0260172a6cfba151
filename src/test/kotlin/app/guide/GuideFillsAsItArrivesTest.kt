package app.guide

import app.ScreenDriver
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ProgramEntity
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * The guide opened from the program's start before the first sync has stored the provider's programmes: they show
 * as the sync writes them (EpgViewModel follows the stored guide), with no closing and reopening.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class GuideFillsAsItArrivesTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun programmesStoredWhileTheGuideIsOpenShow() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val hour = Instant.now().truncatedTo(ChronoUnit.HOURS).toEpochMilli()
        val providerId = storeNewsChannel(database, server)
        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.waitFor { "Guide" in screen.texts() }
        screen.click("Guide")
        screen.waitFor { "Demo News" in screen.texts() }

        // The guide's first loads have settled (the stored settings read), so only the stored guide's change can show it.
        app.runUntil(3_000L, 50L) { false }
        // The first sync stores the channel's guide while the guide is open.
        runBlocking {
            database.programDao().insertAll(listOf(
                ProgramEntity(providerId = providerId, channelId = "demo.news", title = "Morning News", startTime = hour, endTime = hour + 3_600_000L),
            ))
        }
        screen.waitFor { "Morning News" in screen.texts() }
    }
}
