package com.bririro.app.di

import app.settings.ContentSettingsRepository
import app.settings.CustomUserAgentUpdate
import app.settings.dataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main HTTP client sends the custom user agent saved in the settings, unless a request names its own. */
@RunWith(RobolectricTestRunner::class)
class HttpClientSettingsTest {
    private val agents = ArrayList<String?>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            synchronized(agents) { agents += exchange.requestHeaders.getFirst("User-Agent") }
            exchange.sendResponseHeaders(204, -1)
            exchange.close()
        }
    }
    private val database = DatabaseModule.provideDatabase(RuntimeEnvironment.getApplication())

    @Before
    fun start() = server.start()

    @After
    fun stop() {
        server.stop(0)
        database.close()
    }

    @Test
    fun sendsTheCustomUserAgent() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // The settings screen's own write: the text is trimmed when stored.
        @Suppress("UNCHECKED_CAST")
        context.dataStore.edit(CustomUserAgentUpdate("  LivingRoomBox/2.0 ", null) as suspend (MutablePreferences) -> Unit)
        val settings = ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao())
        val client = NetworkModule.provideOkHttpClient(context, settings)
        val url = "http://127.0.0.1:${server.address.port}/"

        client.newCall(Request.Builder().url(url).build()).execute().close()
        client.newCall(Request.Builder().url(url).header("User-Agent", "Panel/1").build()).execute().close()

        assertEquals(listOf("LivingRoomBox/2.0", "Panel/1"), agents)
    }
}
