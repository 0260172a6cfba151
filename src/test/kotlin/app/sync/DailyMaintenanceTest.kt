package app.sync

import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.impl.WorkManagerImpl
import androidx.work.WorkerParameters
import com.bririro.app.BririRoApp
import com.bririro.app.MainActivity
import com.bririro.app.SingletonComponentImpl
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.entity.ChannelEntity
import com.bririro.data.local.entity.EpisodeEntity
import com.bririro.data.local.entity.ProgramEntity
import com.bririro.data.local.entity.ProgramReminderEntity
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.data.local.entity.SearchHistoryEntity
import com.bririro.data.sync.SyncWorker
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The daily data-maintenance worker as the app's graph builds it (DatabaseStats and DbMaintenanceTask): guide
 * programmes past the channels' catch-up window, expired reminders, old searches and episodes of no series go;
 * what is still current stays.
 */
@RunWith(RobolectricTestRunner::class)
class DailyMaintenanceTest {
    @Test
    fun dailyWorkerTrimsWhatExpired() = runBlocking<Unit> {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val graph = (RuntimeEnvironment.getApplication() as BririRoApp).generatedComponent() as SingletonComponentImpl
        val database = graph.databaseProvider.get() as BririRoDatabase
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        val providerId = database.providerDao().insert(ProviderEntity(
            name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = "http://localhost", epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
        ))
        // One channel keeps three days of catch-up: programmes that ended two days ago stay, five days ago go.
        database.channelDao().insertAll(listOf(ChannelEntity(streamId = 1L, name = "News", providerId = providerId, streamUrl = "http://localhost/1.ts", catchUpDays = 3)))
        database.programDao().insertAll(listOf(
            ProgramEntity(providerId = providerId, channelId = "news", title = "Long gone", startTime = now - 5 * day - 3_600_000L, endTime = now - 5 * day),
            ProgramEntity(providerId = providerId, channelId = "news", title = "Catch-up", startTime = now - 2 * day - 3_600_000L, endTime = now - 2 * day),
            ProgramEntity(providerId = providerId, channelId = "news", title = "On now", startTime = now - 600_000L, endTime = now + 600_000L),
        ))
        database.programReminderDao().insertAll(listOf(
            ProgramReminderEntity(providerId = providerId, channelId = "news", programTitle = "Expired", programStartTime = now - 3 * day, programEndTime = now - 2 * day),
            ProgramReminderEntity(providerId = providerId, channelId = "news", programTitle = "Tonight", programStartTime = now + day, programEndTime = now + day + 3_600_000L),
        ))
        database.searchHistoryDao().insert(SearchHistoryEntity(query = "old", timestamp = now - 100 * day, providerId = providerId))
        database.searchHistoryDao().insert(SearchHistoryEntity(query = "recent", timestamp = now - day, providerId = providerId))
        database.episodeDao().insertAll(listOf(EpisodeEntity(episodeId = 9L, title = "Of no series", seriesId = 404L, providerId = providerId)))

        val workManager = WorkManagerImpl.getInstance(RuntimeEnvironment.getApplication())
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor, Dispatchers.IO,
            workManager.workTaskExecutor, workManager.configuration.workerFactory,
            ProgressUpdater { _, _, _ -> error("no progress") }, ForegroundUpdater { _, _, _ -> error("no foreground") },
        )
        val result = SyncWorker(RuntimeEnvironment.getApplication(), parameters).doWork()
        executor.shutdown()

        assertTrue(result is ListenableWorker.Result.Success)
        assertEquals(listOf("Catch-up", "On now"), database.programDao().getByProvider(providerId).map { it.title }.sorted())
        assertEquals(listOf("Tonight"), database.programReminderDao().getAll().map { it.programTitle })
        val searches = withContext(Dispatchers.IO) {
            database.query("SELECT query FROM search_history", null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        }
        assertEquals(listOf("recent"), searches)
        assertTrue(database.episodeDao().getByProvider(providerId).isEmpty())
    }
}
