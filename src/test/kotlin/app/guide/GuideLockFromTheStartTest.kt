package app.guide

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import app.ScreenDriver
import app.settings.ContentSettingsRepository
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.app.managers.ChannelStateStore
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ProgramEntity
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * A locked channel from the program's start: with parental control on, choosing an adult channel in the guide asks
 * for the PIN (the given EpgRenderNode check and request), and so does its programme; a wrong PIN is refused, the
 * right one unlocks its category and opens the programme (the given PinEntryHandler and submitParentalPin).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class GuideLockFromTheStartTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun aLockedChannelAsksForThePinFirst() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val providerId = storeNewsChannel(database, server, adult = true)
        val hour = Instant.now().truncatedTo(ChronoUnit.HOURS).toEpochMilli()
        runBlocking {
            database.programDao().insertAll(listOf(
                ProgramEntity(providerId = providerId, channelId = "demo.news", title = "Business Hour", startTime = hour + 3_600_000L, endTime = hour + 7_200_000L),
            ))
        }
        val settings = graph.contentSettingsRepositoryProvider.get() as ContentSettingsRepository
        runBlocking {
            settings.setPin("1234")
            settings.setParentalControlLevel(1)
        }

        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.waitFor { "Guide" in screen.texts() }
        screen.click("Guide")
        screen.waitFor { "Demo News" in screen.texts() }
        screen.click("Demo News")
        screen.waitFor { "Enter the PIN" in screen.texts() }
        screen.click("Cancel")
        screen.waitFor { "Enter the PIN" !in screen.texts() }
        // Its programme asks for the PIN too.
        screen.click("Business Hour")
        screen.waitFor { "Enter the PIN" in screen.texts() }

        fun enter(pin: String) {
            screen.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(pin))
            screen.click("Unlock")
        }
        enter("0000")
        screen.waitFor { "Incorrect PIN" in screen.texts() }
        enter("1234")
        // The programme's details open, and the channel's category is unlocked for the session.
        screen.waitFor { "Enter the PIN" !in screen.texts() && "Guide data" in screen.texts() }
        val store = graph.channelStateStoreProvider.get() as ChannelStateStore
        assertTrue(store.isUnlocked(providerId, 1L))
    }
}
