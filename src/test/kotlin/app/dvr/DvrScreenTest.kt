package app.dvr

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.recording.DirectStreamRecorder
import app.recording.HlsRecorder
import app.recording.RecordingManager
import app.recording.RecordingSourceResolver
import app.recording.RecordingStorageManager
import app.security.CredentialCryptoImpl
import app.settings.ContentSettingsRepository
import app.shownTexts
import app.waitFor
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.NetworkModule
import com.bririro.app.ui.screens.dvr.DvrViewModel
import com.bririro.data.local.entity.RecordingRunEntity
import com.bririro.data.remote.xtream.PlaybackUrlResolver
import com.bririro.data.remote.xtream.RedirectResolver
import com.bririro.domain.model.RecordingFailureCategory
import com.bririro.domain.model.RecordingRecurrence
import com.bririro.domain.model.RecordingSourceType
import com.bririro.domain.model.RecordingStatus
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The DVR screen over the recordings store: running, scheduled and finished (done and failed) recordings under their sections; a failed one deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class DvrScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = DatabaseModule.provideDatabase(context)

    @After
    fun close() = database.close()

    private fun run(id: String, status: RecordingStatus, start: Long) = RecordingRunEntity(
        id = id, scheduleId = 0L, providerId = 1L, channelId = 5L, channelName = "News 24", streamUrl = "http://127.0.0.1:9/live.ts",
        programTitle = id, scheduledStartMs = start, scheduledEndMs = start + 3_600_000L, recurrence = RecordingRecurrence.NONE,
        status = status, sourceType = RecordingSourceType.TS, failureCategory = RecordingFailureCategory.NONE,
        failureReason = if (status == RecordingStatus.FAILED) "stream ended" else null,
    )

    @Test
    fun listsRecordingsByStatusAndDeletesAFailedOne() {
        val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
        val http = OkHttpClient()
        val urls = PlaybackUrlResolver(database.providerDao(), CredentialCryptoImpl(context), NetworkModule.provideStalkerApiService(http, Json), settings, RedirectResolver(http))
        val manager = RecordingManager(
            context, Gson(), database.providerDao(), database.recordingScheduleDao(), database.recordingRunDao(), database.recordingStorageDao(),
            RecordingSourceResolver(http, database.providerDao(), urls), HlsRecorder(http), DirectStreamRecorder(http), RecordingStorageManager(context), settings,
        )
        val now = System.currentTimeMillis()
        runBlocking {
            database.recordingRunDao().insert(run("scheduled", RecordingStatus.SCHEDULED, now + 86_400_000L))
            database.recordingRunDao().insert(run("running", RecordingStatus.RECORDING, now - 60_000L))
            database.recordingRunDao().insert(run("done", RecordingStatus.COMPLETED, now - 86_400_000L))
            database.recordingRunDao().insert(run("failed", RecordingStatus.FAILED, now - 2 * 86_400_000L))
        }
        val model = DvrViewModel(manager)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DvrScreen({}, "dvr", {}, model) }

        // The screen shows the three sections in order, each recording under its own.
        waitFor { shownTexts(activity).any { it.contains("Failed: stream ended") } }
        val shown = shownTexts(activity)
        assertEquals(listOf("Recording now", "running", "Scheduled", "scheduled", "Finished", "done", "failed"),
            shown.filter { it in setOf("Recording now", "Scheduled", "Finished", "running", "scheduled", "done", "failed") })

        model.deleteRecording("failed")
        waitFor { "failed" !in shownTexts(activity) }
    }
}
