package app.guide

import app.ScreenDriver
import app.library.browse.LiveSourceRepositoryImpl
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.ProgramEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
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
 * The guide from the program's start with a combined M3U source chosen as the live source: the given combined branch
 * (CombinedEpgLoader, MergedGuideCoroutine) shows the channels of both member playlists, each with its own guide.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class GuideCombinedFromTheStartTest {
    private val server = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()

    @After
    fun tearDown() = server.close()

    @Test
    fun aCombinedSourceShowsTheGuideOfEachMember() {
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val hour = Instant.now().truncatedTo(ChronoUnit.HOURS).toEpochMilli()
        val panel = storeNewsChannel(database, server)
        runBlocking {
            val backup = database.providerDao().insert(ProviderEntity(
                name = "Backup", type = ProviderType.M3U, serverUrl = "${server.baseUrl}/backup.m3u", isActive = false,
                epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
            ))
            database.channelDao().insertAll(listOf(ChannelEntity(streamId = 1L, name = "Backup Sports", categoryId = 2L, categoryName = "Sports",
                providerId = backup, epgChannelId = "backup.sports", streamUrl = "${server.baseUrl}/live/demo/demo/2001.ts")))
            database.programDao().insertAll(listOf(
                ProgramEntity(providerId = panel, channelId = "demo.news", title = "Morning News", startTime = hour, endTime = hour + 3_600_000L),
                ProgramEntity(providerId = backup, channelId = "backup.sports", title = "Backup Match", startTime = hour, endTime = hour + 3_600_000L),
            ))
            val sources = graph.liveSourceRepositoryProvider.get() as LiveSourceRepositoryImpl
            val profileId = (sources.createProfile("Both", listOf(panel, backup)) as Result.Success).data
            sources.activate(ActiveLiveSource.CombinedM3uSource(profileId))
        }

        val screen = ScreenDriver(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        screen.waitFor { "Guide" in screen.texts() }
        screen.click("Guide")
        screen.waitFor { listOf("Demo News", "Morning News", "Backup Sports", "Backup Match").all { it in screen.texts() } }
    }
}
