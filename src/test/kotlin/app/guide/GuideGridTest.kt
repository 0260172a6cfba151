package app.guide

import app.runUntil
import android.app.Application
import android.os.Looper
import app.notification.ReminderNotifier
import app.notification.ReminderScheduler
import app.command.RecordingScheduler
import app.recording.DirectStreamRecorder
import app.recording.HlsRecorder
import app.recording.RecordingManager
import app.recording.RecordingSourceResolver
import app.recording.RecordingStorageManager
import app.security.CredentialCryptoImpl
import app.settings.ContentSettingsRepository
import com.bririro.data.remote.xtream.PlaybackUrlResolver
import com.bririro.data.remote.xtream.RedirectResolver
import kotlinx.coroutines.flow.first
import app.xmltv.XmltvParser
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.NetworkModule
import com.bririro.app.managers.ReminderManager
import com.bririro.app.ui.screens.epg.EpgViewModel
import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.Program
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.EpgRepository
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.LiveSourceRepository
import com.bririro.domain.repository.ProviderRepository
import java.io.File
import java.lang.reflect.Proxy
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * The guide as EpgViewModel (ViewModelFactoryProvider key 6) lays it out for a provider whose
 * channels and XMLTV guide come from the Xtream panel stand-in, the guide moved to run around now;
 * a programme's reminder goes to the app's ReminderManager.
 */
@RunWith(RobolectricTestRunner::class)
class GuideGridTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val hour = Instant.now().truncatedTo(ChronoUnit.HOURS)
    private val server = XtreamPanelServer(PanelData.parse(
        // In one pass: from 06:00 to 08:00 UTC "now" is itself one of the demo guide's hours, which a second pass would move again.
        Regex("\"\\d{4}-\\d{2}-\\d{2}T0([678]):00:00Z\"").replace(File("stubs/servers/xtream-panel/provider-data.json").readText()) {
            "\"${hour.plusSeconds((it.groupValues[1].toLong() - 6L) * 3600L)}\""
        },
    )).start()
    private val http = OkHttpClient()
    private val client = XtreamApiClient(http, NetworkModule.provideXtreamJson(), server.baseUrl, "demo", "demo", PROVIDER_ID)
    private val database = DatabaseModule.provideDatabase(app)
    private val channels = runBlocking { (client.getLiveStreams(PROVIDER_ID, null) as Result.Success).data }

    /** The panel's xmltv.php read with the app's XMLTV parser. */
    private val guide: Map<String, List<Program>> = runBlocking {
        val programmes = ArrayList<Program>()
        http.newCall(Request.Builder().url("${server.baseUrl}/xmltv.php?username=demo&password=demo").build()).execute().use {
            XmltvParser().parse(it.body!!.byteStream(), {}) { p ->
                programmes += Program(channelId = p.channelId, title = p.title, startTime = p.startTime, endTime = p.endTime)
            }
        }
        programmes.groupBy { it.channelId }
    }

    private val settings = ContentSettingsRepository(app, database.channelPreferenceDao(), database.searchHistoryDao())
    private val recordings = RecordingManager(
        app, NetworkModule.provideGson(), database.providerDao(), database.recordingScheduleDao(), database.recordingRunDao(),
        database.recordingStorageDao(), RecordingSourceResolver(http, database.providerDao(),
            PlaybackUrlResolver(database.providerDao(), CredentialCryptoImpl(app), NetworkModule.provideStalkerApiService(http, NetworkModule.provideXtreamJson()), settings, RedirectResolver(http))),
        HlsRecorder(http), DirectStreamRecorder(http), RecordingStorageManager(app), settings,
    )

    private fun newViewModel(favorites: List<Favorite> = emptyList()) = EpgViewModel(
        object : ProviderRepository by unused() {
            override fun observeActiveProvider(): Flow<Provider?> = flowOf(Provider(id = PROVIDER_ID, name = "Demo panel", type = ProviderType.XTREAM_CODES))
        },
        object : LiveSourceRepository by unused() {
            override val activeSource: Flow<com.bririro.domain.model.ActiveLiveSource?> = flowOf(com.bririro.domain.model.ActiveLiveSource.ProviderSource(PROVIDER_ID))
        },
        object : ChannelRepository by unused() {
            override fun observeChannels(providerId: Long): Flow<List<Channel>> = flowOf(channels)
            private fun inCategory(categoryId: Long) = if (categoryId == -1000000L) channels else channels.filter { it.categoryId == categoryId }
            override fun getChannelsPage(pageSize: Int, providerId: Long, categoryId: Long) = flowOf(inCategory(categoryId).take(pageSize))
            override fun getChannelCount(providerId: Long, categoryId: Long) = flowOf(inCategory(categoryId).size)
            override fun getChannelsByIds(channelIds: List<Long>) = flowOf(channelIds.mapNotNull { id -> channels.firstOrNull { it.id == id } })
        },
        object : EpgRepository by unused() {
            override suspend fun getProgramsForEpgChannelIds(providerId: Long, epgChannelIds: List<String>, start: Long, end: Long) =
                guide.filterKeys { it in epgChannelIds }
            override suspend fun getProgramsForChannels(providerId: Long, channelIds: List<Long>, windowStart: Long, windowEnd: Long) =
                guide.filterKeys { epgId -> channels.any { it.id in channelIds && it.epgChannelId == epgId } }
            override fun getCachedPrograms(providerId: Long, channelIds: List<String>, timeMs: Long): Flow<Map<String, Program>> = flowOf(emptyMap())
        },
        Unit,
        object : FavoriteRepository by unused() {
            override fun getFavorites(providerId: Long, contentType: ContentType): Flow<List<Favorite>> = flowOf(favorites)
        },
        settings,
        com.bririro.app.managers.ChannelStateStore(settings), ReminderManager(database.programReminderDao(), ReminderNotifier(app), ReminderScheduler(app)), Unit, RecordingScheduler(recordings), recordings, Unit,
    )
    private val viewModel = newViewModel()

    @After
    fun stop() {
        server.close()
        database.close()
    }

    @Test
    fun channelsWithProgrammesMovingInTimeAndBetweenCategories() {
        // All channels, whichever mode an earlier test kept (read back by the first load).
        assertTrue(runUntil(30_000L) { !viewModel.uiState.value.isInitialLoading && !viewModel.uiState.value.isRefreshing })
        viewModel.setChannelMode(EpgChannelMode.ALL)
        assertTrue(runUntil { viewModel.uiState.value.channels.size == 4 })
        val news = channels.first { it.name == "Demo News" }
        val now = System.currentTimeMillis()
        assertEquals(listOf("Morning News", "Business Hour"), viewModel.uiState.value.programsByChannel[news.id]!!.map { it.title })
        assertEquals("Morning News", viewModel.programAt(news, now)?.title)

        // A reminder for the next programme from its details, handed to the reminder manager, and taken back.
        val next = viewModel.uiState.value.programsByChannel[news.id]!![1]
        EpgProgramAction(viewModel, news, next, 0).invoke()
        assertTrue(runUntil { viewModel.reminderUiState.value.isScheduled && viewModel.reminderUiState.value.programTitle == "Business Hour" })
        assertEquals(news to next, viewModel.selectedProgram.value)
        EpgProgramAction(viewModel, news, next, 0).invoke()
        assertTrue(runUntil { !viewModel.reminderUiState.value.isScheduled && !viewModel.reminderUiState.value.isLoading })

        // Three hours on, the demo guide has ended.
        val start = viewModel.uiState.value.guideWindowStart
        viewModel.moveWindow(6)
        assertTrue(runUntil { viewModel.uiState.value.guideWindowStart == start + 3 * 3_600_000L })
        assertTrue(viewModel.uiState.value.programsByChannel.values.all { it.isEmpty() })
        // The day picker: the next day at the time of day shown.
        val later = start + 3 * 3_600_000L
        val nextDay = java.util.Calendar.getInstance().apply { timeInMillis = dayStartOf(later); add(java.util.Calendar.DAY_OF_MONTH, 1) }.timeInMillis
        viewModel.showDay(nextDay)
        assertTrue(runUntil { viewModel.uiState.value.guideWindowStart == nextDay + (later - dayStartOf(later)) })
        viewModel.jumpToNow()

        val sports = channels.first { it.name == "Demo Sports 1" }
        viewModel.selectCategory(sports.categoryId!!)
        assertTrue(runUntil { viewModel.uiState.value.channels == listOf(sports) })
        assertEquals(listOf("Match Replay"), viewModel.uiState.value.programsByChannel[sports.id]!!.map { it.title })
        assertEquals(channels.map { it.categoryId }.distinct(), viewModel.uiState.value.categories.map { it.id })
        // Scheduled only: the category's channels with a programme in the window (Demo World has none).
        viewModel.selectCategory(news.categoryId!!)
        viewModel.setChannelMode(EpgChannelMode.SCHEDULED)
        assertTrue(runUntil { viewModel.uiState.value.showScheduledOnly && viewModel.uiState.value.channels == listOf(news) })

        // The density and channel mode chosen are there again the next time the guide opens.
        viewModel.setDensity(EpgDensity.COMPACT)
        viewModel.setChannelMode(EpgChannelMode.FAVORITES)
        val settings = ContentSettingsRepository(app, database.channelPreferenceDao(), database.searchHistoryDao())
        assertTrue(runUntil { runBlocking { settings.guideDensity.first() == "COMPACT" && settings.guideChannelMode.first() == "FAVORITES" } })
        val reopened = newViewModel()
        assertTrue(runUntil { reopened.density.value == EpgDensity.COMPACT && reopened.channelMode.value == EpgChannelMode.FAVORITES })
    }

    @Test
    fun recordingFromAProgrammesDetailsGoesToTheRecordingManager() {
        // The guide's first load is done (which channels it shows depends on the mode kept from an earlier run).
        assertTrue(runUntil(30_000L) { !viewModel.uiState.value.isInitialLoading && !viewModel.uiState.value.isRefreshing })
        val news = channels.first { it.name == "Demo News" }
        val businessHour = guide[news.epgChannelId]!![1]
        EpgProgramAction(viewModel, news, businessHour, 1).invoke()
        assertTrue(runUntil { viewModel.uiState.value.error?.startsWith("Recording scheduled: Business Hour") == true })
        val scheduled = runBlocking { recordings.observeRecordings().first() }.single()
        assertEquals(listOf(businessHour.startTime, businessHour.endTime, news.id), listOf(scheduled.scheduledStartMs, scheduled.scheduledEndMs, scheduled.channelId))

        // The storage takes one recording at a time: the sports replay, running now, overlaps it and waits on the user.
        val sports = channels.first { it.name == "Demo Sports 1" }
        EpgProgramAction(viewModel, sports, guide[sports.epgChannelId]!!.single(), 3).invoke()
        assertTrue(runUntil { viewModel.uiState.value.pendingRecordingConflict != null })
        val conflict = viewModel.uiState.value.pendingRecordingConflict!!
        assertEquals("Match Replay", conflict.programTitle)
        assertEquals(listOf(scheduled.id), conflict.conflictingItems.map { (it as com.bririro.domain.model.RecordingItem).id })
        assertEquals(com.bririro.domain.model.RecordingRecurrence.WEEKLY, conflict.pendingRequest.recurrence)
    }

    @Test
    fun favouritesOnlyShowsTheCategorysFavouritesElseThoseOfAllCategories() {
        val sports = channels.first { it.name == "Demo Sports 1" }
        val guide = newViewModel(listOf(Favorite(providerId = PROVIDER_ID, contentId = sports.id)))
        // The first load is done, so the mode kept from an earlier run has been read back.
        assertTrue(runUntil(30_000L) { !guide.uiState.value.isInitialLoading && !guide.uiState.value.isRefreshing })
        guide.setChannelMode(EpgChannelMode.FAVORITES)
        assertTrue(runUntil { guide.uiState.value.channels == listOf(sports) })
        // A category holding no favourite shows the favourites of all categories rather than nothing.
        val other = channels.first { it.categoryId != sports.categoryId }.categoryId!!
        guide.selectCategory(other)
        assertTrue(runUntil { guide.uiState.value.selectedCategoryId == other && !guide.uiState.value.isRefreshing })
        assertEquals(listOf(sports), guide.uiState.value.channels)
        guide.setChannelMode(EpgChannelMode.ALL)
        assertTrue(runUntil { runBlocking { settings.guideChannelMode.first() == "ALL" } })
    }

    private companion object {
        const val PROVIDER_ID = 1L

        inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException("${T::class.java.simpleName}.${method.name} is not used by the guide")
        } as T
    }
}
