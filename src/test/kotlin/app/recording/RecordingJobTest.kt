package app.recording

import app.security.CredentialCryptoImpl
import app.settings.ContentSettingsRepository
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.NetworkModule
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.remote.xtream.PlaybackUrlResolver
import com.bririro.data.remote.xtream.RedirectResolver
import com.bririro.data.local.entity.RecordingRunEntity
import com.bririro.domain.model.RecordingFailureCategory
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingRequest
import com.bririro.domain.model.RecordingSourceType
import com.bririro.domain.model.RecordingStorageConfig
import com.bririro.domain.model.RecordingStatus
import com.bririro.domain.model.Result
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/** Recordings of a live channel of the panel stand-in, through RecordingManager as ProviderFactory builds it. */
@RunWith(RobolectricTestRunner::class)
class RecordingJobTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database: BririRoDatabase = DatabaseModule.provideDatabase(context)
    private val panel = XtreamPanelServer(
        PanelData.parse("""{"accounts":[{"username":"demo","password":"demo"}],"live":{"streams":[{"id":1001,"name":"Demo News"}]}}""")
    ).start()

    private fun manager(): RecordingManager {
        val okHttp = OkHttpClient()
        val providerDao = DatabaseModule.provideProviderDao(database)
        val preferences = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
        val crypto = CredentialCryptoImpl(context)
        val stalker = NetworkModule.provideStalkerApiService(okHttp, NetworkModule.provideXtreamJson())
        val urls = PlaybackUrlResolver(providerDao, crypto, stalker, preferences, RedirectResolver(okHttp))
        return RecordingManager(
            context, NetworkModule.provideGson(), providerDao,
            DatabaseModule.provideRecordingScheduleDao(database), DatabaseModule.provideRecordingRunDao(database),
            DatabaseModule.provideRecordingStorageDao(database), RecordingSourceResolver(okHttp, providerDao, urls),
            HlsRecorder(okHttp), DirectStreamRecorder(okHttp), RecordingStorageManager(context), preferences,
        )
    }

    private val recordings = manager()

    @After
    fun close() {
        panel.close()
        database.close()
    }

    private fun request(url: String, startInMs: Long, lengthMs: Long, title: String = "News at Noon"): RecordingRequest {
        val now = System.currentTimeMillis()
        return RecordingRequest(providerId = 1L, channelId = 7L, channelName = "Demo News", streamUrl = url,
            startTimeMs = now + startInMs, endTimeMs = now + startInMs + lengthMs, programTitle = title)
    }

    private suspend fun RecordingManager.waitFor(id: String, status: RecordingStatus): RecordingItem = withTimeout(15_000) {
        observeRecordings().first { list -> list.any { it.id == id && it.status == status } }.first { it.id == id }
    }

    private fun <T> Result<T>.data(): T = (this as? Result.Success)?.data ?: throw AssertionError(toString())

    @Test
    fun recordsTheLiveStreamToStorageUntilItsEndThenListsAndDeletesIt() = runBlocking {
        val folder = File(context.cacheDir, "chosen-recordings")
        val storage = recordings.updateStorageConfig(RecordingStorageConfig(treeUri = folder.path, displayName = "Chosen")).data()
        assertEquals(listOf<Any?>(folder.absolutePath, true), listOf(storage.outputDirectory, storage.isWritable))
        val scheduled = recordings.schedule(request("${panel.baseUrl}/live/demo/demo/1001.ts", 300, 2_000)).data()
        assertEquals(RecordingStatus.SCHEDULED, scheduled.status)

        val done = recordings.waitFor(scheduled.id, RecordingStatus.COMPLETED)
        val file = File(done.outputDisplayPath!!)
        assertTrue(file.path, file.name.startsWith("Demo_News_News_at_Noon_") && file.name.endsWith(".ts"))
        assertEquals(folder.absolutePath, file.parentFile!!.absolutePath)
        assertTrue(file.length() > 50_000)
        assertEquals(0x47.toByte(), file.readBytes()[188])
        assertEquals(file.length(), done.bytesWritten)
        assertEquals(listOf(scheduled.id), recordings.observeRecordings().first().map { it.id })

        recordings.deleteRecording(done.id).data()
        assertFalse(file.exists())
        assertTrue(recordings.observeRecordings().first().isEmpty())
    }

    @Test
    fun skipsRetriesCancelsAndRefusesWhatItCannotDo() = runBlocking {
        val url = "${panel.baseUrl}/live/demo/demo/1001.ts"
        val laterRequest = request(url, 3_600_000, 1_800_000)
        val later = recordings.schedule(laterRequest).data()
        assertEquals("Recording conflicts with 1 scheduled recording(s)",
            (recordings.schedule(request(url, 3_700_000, 600_000, "Overlap")) as Result.Error).message)
        assertEquals(later.id, recordings.schedule(laterRequest).data().id)
        assertEquals("Only finished recordings can be deleted.", (recordings.deleteRecording(later.id) as Result.Error).message)

        recordings.skipRecording(later.id).data()
        assertEquals("Only scheduled recordings can be skipped.", (recordings.skipRecording(later.id) as Result.Error).message)
        recordings.retryRecording(later.id).data()
        val retry = recordings.observeRecordings().first().single { it.id != later.id }
        assertEquals(RecordingStatus.SCHEDULED, retry.status)
        assertEquals(1, retry.retryCount)

        recordings.cancelRecording(retry.id).data()
        assertEquals(setOf(RecordingStatus.CANCELLED), recordings.observeRecordings().first().map { it.status }.toSet())
        assertEquals("Recording not found", (recordings.cancelRecording("nope") as Result.Error).message)
    }

    @Test
    fun aStreamTheServerRefusesFailsAsANetworkFailure() = runBlocking {
        val run = recordings.schedule(request("${panel.baseUrl}/live/demo/demo/9999.ts", 0, 2_000)).data()
        val failed = recordings.waitFor(run.id, RecordingStatus.FAILED)
        assertEquals(RecordingFailureCategory.NETWORK, failed.failureCategory)
        assertEquals("HTTP 404 for the recording stream", failed.failureReason)
    }

    @Test
    fun reconcilesTheRunsAPreviousProcessLeftBehind() = runBlocking {
        val runs = DatabaseModule.provideRecordingRunDao(database)
        val now = System.currentTimeMillis()
        fun run(id: String, status: RecordingStatus, start: Long, end: Long) = RecordingRunEntity(
            id = id, scheduleId = 1L, providerId = 1L, channelId = 7L, channelName = "Demo News",
            streamUrl = "${panel.baseUrl}/live/demo/demo/1001.ts", scheduledStartMs = start, scheduledEndMs = end,
            recurrence = RecordingRecurrence.NONE, status = status, sourceType = RecordingSourceType.TS,
            failureCategory = RecordingFailureCategory.NONE,
        )
        runs.insert(run("missed", RecordingStatus.SCHEDULED, now - 60_000, now - 1_000))
        runs.insert(run("cut-off", RecordingStatus.RECORDING, now - 60_000, now - 1_000))
        runs.insert(run("upcoming", RecordingStatus.SCHEDULED, now + 500, now + 4_000))

        recordings.reconcileRecordings().data()
        assertEquals(RecordingStatus.FAILED, runs.getById("missed")!!.status)
        assertEquals("Recording window expired before capture started.", runs.getById("missed")!!.failureReason)
        assertEquals(RecordingStatus.COMPLETED, runs.getById("cut-off")!!.status)
        assertTrue(recordings.waitFor("upcoming", RecordingStatus.COMPLETED).bytesWritten > 0)
    }

    @Test
    fun cancellingOneRunOfARecurringRuleCancelsItsUpcomingRunsButKeepsItsFinishedOnes() = runBlocking {
        val runs = DatabaseModule.provideRecordingRunDao(database)
        val now = System.currentTimeMillis()
        fun run(id: String, status: RecordingStatus, start: Long) = RecordingRunEntity(
            id = id, scheduleId = 1L, providerId = 1L, channelId = 7L, channelName = "Demo News",
            streamUrl = "${panel.baseUrl}/live/demo/demo/1001.ts", scheduledStartMs = start, scheduledEndMs = start + 1_800_000,
            recurrence = RecordingRecurrence.DAILY, recurringRuleId = "daily-news", status = status,
            sourceType = RecordingSourceType.TS, failureCategory = RecordingFailureCategory.NONE,
        )
        runs.insert(run("yesterday", RecordingStatus.COMPLETED, now - 86_400_000).copy(endedAt = now - 84_600_000))
        runs.insert(run("today", RecordingStatus.SCHEDULED, now + 3_600_000))
        runs.insert(run("tomorrow", RecordingStatus.SCHEDULED, now + 90_000_000))

        recordings.cancelRecording("today").data()
        assertEquals(RecordingStatus.CANCELLED, runs.getById("today")!!.status)
        assertEquals(RecordingStatus.CANCELLED, runs.getById("tomorrow")!!.status)
        val finished = runs.getById("yesterday")!!
        assertEquals(listOf<Any?>(RecordingStatus.COMPLETED, now - 84_600_000), listOf(finished.status, finished.endedAt))
    }
}
