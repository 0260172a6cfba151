package app.auth

import app.settings.ContentSettingsRepository
import com.bririro.app.di.DatabaseModule
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.mediasync.MediaSyncStubServer

/** Now-playing sessions through DuckTrackSync against the now-playing stand-in: one per device, ended when the queue is flushed. */
@RunWith(RobolectricTestRunner::class)
class NowPlayingTest {
    private val server = MediaSyncStubServer(emptyList())
    private val client = OkHttpClient()
    private val database = DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() {
        server.close()
        database.close()
        System.clearProperty(MediaSyncConfig.NOW_PLAYING_BASE_URL_PROPERTY)
    }

    private fun sessions(): List<String> {
        val request = Request.Builder().url("${server.baseUrl()}/api/v1/now-playing").header("Authorization", "Bearer t1").build()
        val body = client.newCall(request).execute().use { it.body!!.string() }
        return Json.parseToJsonElement(body).jsonObject["data"]!!.jsonArray.map { it.jsonObject["device_name"]!!.jsonPrimitive.content }
    }

    @Test
    fun reportsEachDeviceAndStopsThemOnFlush() = runBlocking {
        server.start()
        System.setProperty(MediaSyncConfig.NOW_PLAYING_BASE_URL_PROPERTY, server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        val auth = object : Api {
            override suspend fun resolveRequest() =
                DuckTrackTarget("${server.baseUrl()}/api/v1/watch", mapOf("Authorization" to "Bearer t1"), ClientType.NATIVE)
        }
        val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
        val sync = DuckTrackSync(auth, DuckTrackSearcher(client, auth), client, settings, context)
        val episode = Episode2("Pilot", "The Show", 1, 1, DuckTrackIds("77"))

        for (device in listOf("TV · News", "TV · Sport")) {
            sync.activeNowPlayingDeviceNames.add(device)
            sync.deviceAuth.sendNowPlaying(episode, 60_000L, 600_000L, device)
        }
        assertEquals(listOf("TV · News", "TV · Sport"), sessions().sorted())

        sync.flushQueue()

        assertEquals(emptyList<String>(), sessions())
    }
}
