package app.ui.settings

import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import androidx.datastore.preferences.core.edit
import com.bririro.app.di.DatabaseModule
import com.bririro.data.local.entity.PlaybackHistoryEntity
import androidx.lifecycle.viewModelScope
import app.auth.DeviceAuthApi
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import java.io.File
import kotlinx.coroutines.launch
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer
import app.library.browse.LiveSourceRepositoryImpl
import kotlin.concurrent.thread
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import stubs.servers.devicepairing.DevicePairingStubServer
import app.epg.mapper.toProviderEntity
import app.waitFor
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.speedtest.SpeedTestStubServer
import stubs.servers.release.ReleaseStubServer

/** The settings screen's view model: the internet speed test against its stand-in, a setting kept across a restart, clear history,
 * combined playlist order, the media-sync pairing, a provider sync. */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = DatabaseModule.provideDatabase(context)
    private val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
    private val server = SpeedTestStubServer(size = 2 * 1024 * 1024)

    @After
    fun close() {
        server.close()
        System.clearProperty("bririro.speedtest.url")
        database.close()
    }

    @Test
    fun speedTestMeasuresTheStandInAndKeepsTheLastResultWhenATestFails() {
        server.start()
        System.setProperty("bririro.speedtest.url", server.downloadUrl())
        val model = SettingsTestGraph.settingsViewModel(context, database, settings)

        runBlocking { LoadSpeedTestResult(model) }
        val shown = model.uiState.value
        assertFalse(shown.isSpeedTestRunning)
        assertTrue(shown.userMessage, shown.userMessage!!.matches(Regex("Connection speed measured \\(↓ [0-9.,]+ Mbps\\)")))
        val stored = runBlocking { context.dataStore.data.first() }
        val mbps = (stored[SettingsKeys.lastSpeedTestMegabits] as String).toDouble()
        assertTrue(mbps > 0.0)
        assertEquals(false, stored[SettingsKeys.lastSpeedTestEstimated])

        // The stand-in fails the next test: the error is shown and the measured result stays stored.
        server.failWith = 503
        runBlocking { LoadSpeedTestResult(model) }
        assertEquals("Speed test failed: HTTP 503", model.uiState.value.userMessage)
        assertEquals(mbps, (runBlocking { context.dataStore.data.first() }[SettingsKeys.lastSpeedTestMegabits] as String).toDouble(), 0.0)
    }

    @Test
    fun aChangedSettingIsReadBackAfterARestart() {
        val url = "http://127.0.0.1:9/ducktrack/webhook"
        val first = SettingsTestGraph.settingsViewModel(context, database, settings)
        first.saveUrl(" $url ")
        waitFor { runBlocking { settings.ducktrackWebhookUrl.first() } == url }

        // A new settings repository and view model, as after the app restarts, show the stored value.
        val restarted = SettingsTestGraph.settingsViewModel(
            context, database, ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao()),
        )
        waitFor { restarted.uiState.value.ducktrackWebhookUrl == url }

        // Testing the stored webhook (nothing listens there) reports the failure and ends the test state.
        restarted.resetNotice()
        waitFor { restarted.uiState.value.statusMessage?.startsWith("Connection failed: ") == true }
        assertEquals(ReleaseTilesJob, restarted.actionState.value)
    }

    @Test
    fun clearHistoryEmptiesTheWatchHistoryAndTheLastPlayedChannel() {
        val model = SettingsTestGraph.settingsViewModel(context, database, settings)
        runBlocking {
            database.playbackHistoryDao().insert(PlaybackHistoryEntity(contentId = 7, contentType = ContentType.MOVIE, providerId = 1, title = "Film"))
            val film = database.movieDao().insert(com.bririro.data.local.entity.MovieEntity(streamId = 7, name = "Film", providerId = 1, watchProgress = 60_000, lastWatchedAt = 5))
            settings.setLastPlayedId(42)
            ClearHistoryJob(model).invoke(this)
            // The film's own progress goes with its history (the Continue watching rows and the film's resume).
            assertEquals(0L, database.movieDao().getById(film)!!.watchProgress)
        }
        assertTrue(runBlocking { database.playbackHistoryDao().getAllHistory() }.isEmpty())
        assertEquals(null, runBlocking { context.dataStore.data.first() }[SettingsKeys.LAST_PLAYED_ID])
        assertEquals(context.getString(com.bririro.app.R.string.settings_history_cleared), model.uiState.value.userMessage)
        assertFalse(model.uiState.value.isLoading)
    }

    @Test
    fun aCombinedPlaylistMemberMovesOneStepAndNotPastTheTop() {
        val home = runBlocking { database.providerDao().insert(Provider(name = "Home", type = ProviderType.M3U).toProviderEntity()) }
        val backup = runBlocking { database.providerDao().insert(Provider(name = "Backup", type = ProviderType.M3U).toProviderEntity()) }
        val model = SettingsTestGraph.settingsViewModel(context, database, settings)
        val sources = model.combinedM3uRepository as LiveSourceRepositoryImpl
        val profileId = runBlocking { (sources.createProfile("Both", listOf(backup, home)) as Result.Success).data }
        waitFor { model.uiState.value.combinedProfiles.any { it.id == profileId } }
        fun order() = runBlocking { sources.getProfile(profileId)!!.members.sortedBy { it.priority }.map { it.providerId } }

        runBlocking { moveCombinedProfileMember(model.combinedSource, profileId, home, moveUp = true) }
        assertEquals(listOf(home, backup), order())
        assertEquals("Combined playlist order updated", model.uiState.value.statusMessage)

        waitFor { model.uiState.value.combinedProfiles.single().members.minByOrNull { it.priority }?.providerId == home }
        model.uiState.value = model.uiState.value.copy(statusMessage = null)
        runBlocking { moveCombinedProfileMember(model.combinedSource, profileId, home, moveUp = true) }
        assertEquals(listOf(home, backup), order())
        assertEquals(null, model.uiState.value.statusMessage)
    }

    @Test
    fun mediaSyncPairsThroughTheDevicePairingStandInAndADeniedCodeShowsItsError() {
        val pairing = DevicePairingStubServer(intervalSeconds = 0)
        pairing.start()
        System.setProperty(DeviceAuthApi.BASE_URL_PROPERTY, pairing.baseUrl())
        val web = OkHttpClient()
        fun webSide(action: String, userCode: String) = web.newCall(
            Request.Builder().url("${pairing.baseUrl()}/api/v1/device/$action")
                .post("""{"user_code": "$userCode", "username": "ann"}""".toRequestBody("application/json".toMediaType())).build(),
        ).execute().close()
        try {
            val model = SettingsTestGraph.settingsViewModel(context, database, settings)
            thread { runBlocking { PairDevice(model, this) } }
            waitFor { model.pairingState.value is AwaitingApprovalState }
            webSide("approve", (model.pairingState.value as AwaitingApprovalState).userCode)
            waitFor { model.uiState.value.isDuckTrackPaired }
            assertEquals(IdleState, model.pairingState.value)
            assertEquals("ann", settings.duckTrackPairing.value?.username)

            thread { runBlocking { PairDevice(model, this) } }
            waitFor { model.pairingState.value is AwaitingApprovalState }
            webSide("deny", (model.pairingState.value as AwaitingApprovalState).userCode)
            waitFor { model.pairingState.value is ErrorResult }
            assertEquals(ErrorResult("The pairing request was denied."), model.pairingState.value)
        } finally {
            pairing.close()
            System.clearProperty(DeviceAuthApi.BASE_URL_PROPERTY)
        }
    }

    @Test
    fun aProviderSyncedFromSettingsShowsItsStepsAndItsOutcome() {
        val panel = XtreamPanelServer(PanelData.parse(File("stubs/servers/xtream-panel/provider-data.json").readText())).start()
        try {
            val providerId = runBlocking {
                database.providerDao().insert(
                    ProviderEntity(
                        name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = panel.baseUrl, username = "demo", password = "demo",
                        epgSyncMode = ProviderEpgSyncMode.UPFRONT, status = ProviderStatus.ACTIVE,
                    ),
                )
            }
            val model = SettingsTestGraph.settingsViewModel(context, database, settings)
            val steps = mutableListOf<String>()
            model.viewModelScope.launch { model.uiState.collect { state -> state.syncProgress?.let { steps += "${state.syncProviderName}: $it" } } }
            model.combinedSource.startProviderSync(model.viewModelScope, providerId)
            waitFor { model.uiState.value.statusMessage != null }
            assertEquals("Provider synced", model.uiState.value.statusMessage)
            assertTrue(steps.toString(), steps.isNotEmpty() && steps.all { it.startsWith("Panel: ") })
            assertEquals(null, model.uiState.value.syncProgress)
            assertTrue(runBlocking { database.channelDao().getChannelsByProvider(providerId).first() }.isNotEmpty())
        } finally {
            panel.close()
        }
    }

    /** The daily update check the screen starts (its state reducer, through ContentSession.checkForUpdate): a release
     * the release stand-in signs with a key the app doesn't hold is refused on the update card, the check's time kept. */
    @Test
    fun theDailyUpdateCheckShowsARefusedReleaseOnTheUpdateCard() {
        // The app's own start may check first (and keep its time): that check forgotten, the screen's is due.
        app.runUntil(3_000L) { runBlocking { settings.lastUpdateCheckTime.first() } != null }
        runBlocking { context.dataStore.edit { it.remove(SettingsKeys.lastAppUpdateCheckTimestamp) } }
        val model = SettingsTestGraph.settingsViewModel(context, database, settings)

        waitFor { model.uiState.value.appUpdate.errorMessage != null && !model.uiState.value.isCheckingForAppUpdate }
        val card = model.uiState.value.appUpdate
        assertEquals("Update check failed: manifest signature invalid", card.errorMessage)
        assertFalse(card.isUpdateAvailable)
        assertTrue(runBlocking { settings.lastUpdateCheckTime.first() } != null)
    }

    /** A stored release whose version name is newer than this build's (1.0.40) while its version code is not above
     * this build's (10040) is an update on the update card. */
    @Test
    fun aReleaseWithANewerVersionNameIsAnUpdate() {
        runBlocking { settings.saveLatestRelease("1.0.41", null, 41, null, null, null) }
        val model = SettingsTestGraph.settingsViewModel(context, database, settings)

        try {
            waitFor { model.uiState.value.appUpdate.latestVersionName == "1.0.41" }
            assertTrue(model.uiState.value.appUpdate.isUpdateAvailable)
        } finally {
            // The stored release goes, so the other cases start with none.
            runBlocking { context.dataStore.edit { it.remove(SettingsKeys.appUpdateLatestVersionName); it.remove(SettingsKeys.appUpdateLatestVersionCode) } }
        }
    }

    companion object {
        /** The release stand-in, set as the release address before the app (and its update check) first reads it. */
        private val releases = ReleaseStubServer()

        @JvmStatic
        @org.junit.BeforeClass
        fun startReleases() {
            releases.start()
            releases.publish(ReleaseStubServer.Release(99, "9.9.9", "New", "2026-12-01T00:00:00Z", ByteArray(16)))
            System.setProperty("bririro.release.url", releases.latestUrl())
        }

        @JvmStatic
        @org.junit.AfterClass
        fun stopReleases() {
            releases.close()
            System.clearProperty("bririro.release.url")
        }
    }
}
