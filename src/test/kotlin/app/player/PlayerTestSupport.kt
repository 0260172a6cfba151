package app.player

import android.content.Context
import android.os.Looper
import app.auth.Api
import app.auth.DuckTrackSearcher
import app.auth.DuckTrackSync
import app.auth.DuckTrackTarget
import app.library.browse.PlaybackHistoryRepositoryImpl
import app.library.browse.SeriesRepositoryImpl
import app.security.CredentialCryptoImpl
import com.bririro.data.remote.xtream.PlaybackUrlResolver
import com.bririro.data.remote.xtream.RedirectResolver
import app.livepreview.LivePreviewController
import app.livepreview.LivePreviewPlayer
import app.livepreview.WatchLiveSession
import app.command.RecordingScheduler
import app.playback.Media3PlayerEngine
import app.player.coroutines.StreamThumbnails
import app.recording.DirectStreamRecorder
import app.recording.HlsRecorder
import app.recording.RecordingManager
import app.recording.RecordingSourceResolver
import app.recording.RecordingStorageManager
import app.settings.ContentSettingsRepository
import com.google.gson.Gson
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.NetworkModule
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.data.local.BririRoDatabase
import com.bririro.data.local.DatabaseTransactionRunner
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.data.remote.xtream.XtreamApiClient
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Program
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
import com.bririro.domain.model.StreamInfo
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.EpgRepository
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.LiveSourceRepository
import com.bririro.domain.repository.MovieRepository
import com.bririro.domain.repository.ProviderRepository
import java.lang.reflect.Proxy
import java.time.Instant
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.servers.mediacodecs.MediaCodecStandIn
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/**
 * The player as the graph builds it (ViewModelFactoryProvider key 17, NetworkModule's main engine)
 * against the Xtream panel stand-in: the channels come from the panel through the app's
 * XtreamApiClient (so their addresses are the ones the app builds), the history and settings are
 * the app's own repositories over the database. The repositories the data part has not brought in
 * yet (channels, guide, provider) are small adapters over the panel here; the rest are unused.
 */
class PlayerTestSupport(guideAroundNow: Boolean = true) : AutoCloseable {
    init {
        MediaCodecStandIn.installAacDecoder()
    }

    val context: Context = RuntimeEnvironment.getApplication()
    val server = XtreamPanelServer(panelData(guideAroundNow)).start()
    val http = OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build()
    val database: BririRoDatabase = DatabaseModule.provideDatabase(context)
    val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
    val history = PlaybackHistoryRepositoryImpl(
        database.playbackHistoryDao(), settings, database.movieDao(), database.episodeDao(), DatabaseTransactionRunner(database),
    )
    val series = run {
        val json = NetworkModule.provideXtreamJson()
        val stalker = NetworkModule.provideStalkerApiService(http, json)
        val crypto = CredentialCryptoImpl(context)
        SeriesRepositoryImpl(
            database.seriesDao(), database.episodeDao(), database.categoryDao(), database.favoriteDao(), database.playbackHistoryDao(),
            database.providerDao(), stalker, NetworkModule.provideXtreamApiService(http, json), crypto, settings,
            PlaybackUrlResolver(database.providerDao(), crypto, stalker, settings, RedirectResolver(http)),
            database.seriesCategoryHydrationDao(),
        )
    }
    val recordings = run {
        val crypto = CredentialCryptoImpl(context)
        val urls = PlaybackUrlResolver(database.providerDao(), crypto, NetworkModule.provideStalkerApiService(http, NetworkModule.provideXtreamJson()), settings, RedirectResolver(http))
        RecordingManager(
            context, Gson(), database.providerDao(), database.recordingScheduleDao(), database.recordingRunDao(), database.recordingStorageDao(),
            RecordingSourceResolver(http, database.providerDao(), urls), HlsRecorder(http), DirectStreamRecorder(http), RecordingStorageManager(context), settings,
        )
    }
    val engine = Media3PlayerEngine(context, http)

    /**
     * The streams the engine started playing, in order. Robolectric's audio track counts each frame as played the
     * moment it is written, so playing can last less than one step of [runUntil]: the collector runs in place.
     */
    val playedStreams: MutableList<String> = Collections.synchronizedList(ArrayList())
    private val playWatch = CoroutineScope(Dispatchers.Unconfined).launch {
        engine.isPlaying.collect { playing -> if (playing) engine.currentStream?.url?.let { playedStreams += it } }
    }
    val client = XtreamApiClient(http, NetworkModule.provideXtreamJson(), server.baseUrl, "demo", "demo", PROVIDER_ID)
    val channels: List<Channel> = runBlocking { (client.getLiveStreams(PROVIDER_ID, null) as Result.Success).data }
    val channelErrors = HashMap<Long, Int>()
    val movies: List<Movie> = runBlocking { (client.getVodStreams(PROVIDER_ID, null) as Result.Success).data }

    val movieRepository = object : MovieRepository by unused() {
        override fun getMoviesByIds(movieIds: List<Long>): Flow<List<Movie>> = flowOf(movies.filter { it.id in movieIds })
    }

    val channelRepository = object : ChannelRepository by unused() {
        override suspend fun getChannel(channelId: Long) = channels.firstOrNull { it.id == channelId }
        override fun getChannels(providerId: Long): Flow<List<Channel>> = flowOf(channels)
        override fun getChannelsByCategory(providerId: Long, categoryId: Long): Flow<List<Channel>> =
            flowOf(channels.filter { it.categoryId == categoryId })
        override suspend fun getStreamInfo(channel: Channel): Result<StreamInfo> = Result.Success(StreamInfo(channel.streamUrl, title = channel.name))
        override suspend fun resolveStream(channel: Channel): Result<StreamInfo> = getStreamInfo(channel)
        override suspend fun incrementChannelErrorCount(channelId: Long): Result<Int> =
            Result.Success(channelErrors.merge(channelId, 1, Int::plus)!!)
        override suspend fun resetErrorCount(channelId: Long): Result<Unit> = Result.Success(Unit).also { channelErrors.remove(channelId) }
    }

    /** The panel's guide (xmltv.php) read with the app's XMLTV parser. */
    val epgRepository = object : EpgRepository by unused() {
        override suspend fun getProgramsForEpgChannelIds(providerId: Long, epgChannelIds: List<String>, start: Long, end: Long) =
            guide().filterKeys { it in epgChannelIds }
        override suspend fun getProgramsForChannels(providerId: Long, channelIds: List<Long>, windowStart: Long, windowEnd: Long) =
            emptyMap<String, List<Program>>()
    }

    /** Catch-up addresses as Xtream panels take them: /timeshift/user/pass/minutes/start/streamId.ts */
    val providerRepository = object : ProviderRepository by unused() {
        override suspend fun getProvider(providerId: Long): com.bririro.domain.model.Provider? = null
        override suspend fun getCatchUpUrl(providerId: Long, channelId: Long, startSeconds: Long, endSeconds: Long): List<String> {
            val minutes = (endSeconds - startSeconds) / 60
            val start = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd:HH-mm").withZone(java.time.ZoneOffset.UTC)
                .format(Instant.ofEpochSecond(startSeconds))
            return listOf("${server.baseUrl}/timeshift/demo/demo/$minutes/$start/$channelId.ts")
        }
    }

    private suspend fun guide(): Map<String, List<Program>> {
        val programmes = ArrayList<Program>()
        http.newCall(okhttp3.Request.Builder().url("${server.baseUrl}/xmltv.php?username=demo&password=demo").build()).execute().use {
            app.xmltv.XmltvParser().parse(it.body!!.byteStream(), {}) { p ->
                programmes += Program(channelId = p.channelId, title = p.title, startTime = p.startTime, endTime = p.endTime)
            }
        }
        return programmes.groupBy { it.channelId }
    }

    /** The media sync's client; this TV is not paired, so the player's scrobbles and now-playing go nowhere. */
    val duckTrackSync: DuckTrackSync = run {
        val auth = object : Api {
            override suspend fun resolveRequest(): DuckTrackTarget? = null
        }
        DuckTrackSync(auth, DuckTrackSearcher(http, auth), http, settings, context)
    }

    /** Built as ViewModelFactoryProvider's key 17 builds it: the main engine first. */
    val viewModel = PlayerViewModel(
        engine, epgRepository, channelRepository, movieRepository, series, unused<FavoriteRepository>(), history,
        providerRepository, unused<LiveSourceRepository>(), settings, Unit, Unit, RecordingScheduler(recordings), recordings, Unit, Unit, Unit, Unit, Unit,
        StreamThumbnails(context), LivePreviewController(), LivePreviewPlayer(engine), WatchLiveSession(), Unit, duckTrackSync,
    )

    /** Runs the main looper (and its clock, [stepMs] at a time) until [condition] holds, at most [timeoutMs] of real time. */
    fun runUntil(timeoutMs: Long = 15_000L, stepMs: Long = 50L, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(stepMs))
            if (condition()) return true
            Thread.sleep(10)
        }
        return condition()
    }

    fun channel(name: String) = channels.first { it.name == name }

    override fun close() {
        playWatch.cancel()
        engine.release()
        server.close()
        database.close()
    }

    companion object {
        const val PROVIDER_ID = 1L

        /** The panel's provider data: two categories of live channels (two with an archive), a movie, a series; the guide runs around now. */
        fun panelData(guideAroundNow: Boolean): PanelData {
            val hour = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS)
            fun at(h: Long) = hour.plusSeconds(h * 3600)
            val guide = if (!guideAroundNow) "" else """
                {"channel":"demo.news","start":"${at(-1)}","stop":"${at(0)}","title":"Early News"},
                {"channel":"demo.news","start":"${at(0)}","stop":"${at(1)}","title":"News at Noon"},
                {"channel":"demo.news","start":"${at(1)}","stop":"${at(2)}","title":"Business Hour"}"""
            return PanelData.parse(
                """{"accounts":[{"username":"demo","password":"demo","max_connections":"2","status":"Active"}],
                "live":{"categories":[{"id":"1","name":"News"},{"id":"2","name":"Sports"}],
                  "streams":[{"id":1001,"name":"Demo News","category":"1","epg_id":"demo.news","archive_days":3},
                             {"id":1002,"name":"Demo World","category":"1","epg_id":"demo.world"},
                             {"id":1003,"name":"Demo Weather","category":"1"},
                             {"id":2001,"name":"Demo Sports 1","category":"2","archive_days":1}]},
                "vod":{"categories":[{"id":"10","name":"Drama"}],"streams":[{"id":5001,"name":"The Long Road (2019)","category":"10","ext":"mkv"}]},
                "series":{"categories":[{"id":"20","name":"Crime"}],"items":[{"id":7001,"name":"Harbour Lights","category":"20",
                  "seasons":[{"number":1,"episodes":[{"id":"70011","title":"Pilot","ext":"mkv"},{"id":"70012","title":"Tides","ext":"mkv"}]}]}]},
                "guide":[$guide]}"""
            )
        }

        /** The panel saved in the app's database as its Xtream provider (two connections); the provider's row id. */
        suspend fun savePanelProvider(database: BririRoDatabase, baseUrl: String): Long = database.providerDao().insert(ProviderEntity(
            name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = baseUrl, username = "demo", password = "demo",
            maxConnections = 2, epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
        ))

        /** The remote's Menu key pressed and let go: the player shows its overlay. */
        fun pressMenu(activity: android.app.Activity) {
            activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_MENU))
            activity.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_MENU))
        }

        /** The texts the activity's windows show, laid out first. */
        fun shownTextsOf(activity: com.bririro.app.MainActivity): List<String> {
            app.windowRoots().forEach { it.measureAndLayoutForTest() }
            return com.bririro.app.shownTexts(activity)
        }

        /**
         * From the program's start: the panel saved as the provider with its movie, MainActivity started, Movies, the
         * movie's detail and Play; returns once the stream is open (its duration known; isPlaying can be over before
         * a sample sees it). The activity and the graph's main engine.
         */
        fun playMovieFromTheStart(baseUrl: String): Pair<com.bririro.app.MainActivity, Media3PlayerEngine> {
            MediaCodecStandIn.installAacDecoder()
            val graph = (RuntimeEnvironment.getApplication() as com.bririro.app.BririRoApp).generatedComponent() as com.bririro.app.SingletonComponentImpl
            val database = graph.databaseProvider.get() as BririRoDatabase
            runBlocking {
                val providerId = savePanelProvider(database, baseUrl)
                database.movieDao().insertAll(listOf(com.bririro.data.local.entity.MovieEntity(streamId = 5001L, name = "The Long Road (2019)", categoryId = 10L, categoryName = "Drama",
                    streamUrl = "$baseUrl/movie/demo/demo/5001.mkv", containerExtension = "mkv", durationSeconds = 300, providerId = providerId)))
            }
            val engine = graph.mainPlayerEngineProvider.get() as Media3PlayerEngine
            val activity = org.robolectric.Robolectric.buildActivity(com.bririro.app.MainActivity::class.java).setup().get()
            org.junit.Assert.assertTrue(app.runUntil(60_000L, 50L) { "Movies" in shownTextsOf(activity) })
            com.bririro.app.click(activity, "Movies")
            org.junit.Assert.assertTrue("movies: ${shownTextsOf(activity)}", app.runUntil(60_000L, 50L) { "The Long Road (2019)" in shownTextsOf(activity) })
            com.bririro.app.click(activity, "The Long Road (2019)")
            org.junit.Assert.assertTrue("detail: ${shownTextsOf(activity)}", app.runUntil(60_000L, 50L) { "Play" in shownTextsOf(activity) })
            com.bririro.app.click(activity, "Play")
            org.junit.Assert.assertTrue("player: ${shownTextsOf(activity)}", app.runUntil(60_000L, 50L) { engine.duration.value > 0L })
            return activity to engine
        }

        @Suppress("UNCHECKED_CAST")
        inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            throw UnsupportedOperationException("${T::class.java.simpleName}.${method.name} is not used by the player")
        } as T
    }
}
