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
 * A channel's guide data chosen by hand, from the program's start: the programme's details offer "Guide data" and the
 * dialog opens over the guide for its channel (the guide's overlay, through the given EpgModelCallback).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class GuideDataFromTheStartTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun aChannelsGuideDataChosenByHandOpensOverTheGuide() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val hour = Instant.now().truncatedTo(ChronoUnit.HOURS).toEpochMilli()
        val providerId = storeNewsChannel(database, server)
        runBlocking {
            database.programDao().insertAll(listOf(
                ProgramEntity(providerId = providerId, channelId = "demo.news", title = "Business Hour", startTime = hour + 3_600_000L, endTime = hour + 7_200_000L),
            ))
        }

        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.waitFor { "Guide" in screen.texts() }
        screen.click("Guide")
        screen.waitFor { "Business Hour" in screen.texts() }
        // The programme's details offer the channel's guide data; the dialog (the guide's overlay) opens for its channel.
        screen.click("Business Hour")
        screen.waitFor { "Guide data" in screen.texts() }
        screen.click("Guide data")
        screen.waitFor { "Guide data for Demo News" in screen.texts() }
    }
}
