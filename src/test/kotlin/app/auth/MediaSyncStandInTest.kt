package app.auth

import app.scrobble.ScrobbleJson
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import stubs.servers.mediasync.MediaSyncStubServer

/** The title search and the scrobble queue of app/auth against the media-sync stand-in. */
class MediaSyncStandInTest {
    private val server = MediaSyncStubServer(
        listOf(
            MediaSyncStubServer.Title(438631, "Dune", 2021, "movie"),
            MediaSyncStubServer.Title(841, "Dune", 1984, "movie"),
            MediaSyncStubServer.Title(603, "The Matrix", 1999, "movie"),
        )
    )
    private val client = OkHttpClient()
    private val auth = object : Api {
        override suspend fun resolveRequest() =
            DuckTrackTarget("${MediaSyncConfig.baseUrl()}/api/v1/watch", mapOf("Authorization" to "Bearer t1"), ClientType.NATIVE)
    }

    @Before
    fun start() {
        server.start()
        System.setProperty(MediaSyncConfig.BASE_URL_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        server.close()
        System.clearProperty(MediaSyncConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun searchFindsTheTitleOfTheYearAndTheQueueDeliversScrobbles() = runBlocking {
        val searcher = DuckTrackSearcher(client, auth)
        assertEquals(438631, searcher.findTmdbId("Dune (2021) 1080p", 2021, "movie", false))
        assertEquals(841, searcher.findTmdbId("Dune", 1984, "movie", true))

        val queue = RequestQueue(Files.createTempDirectory("queue").toFile(), client, auth)
        queue.enqueue(ScrobbleJson.buildSyncBody(auth.resolveRequest(), Movie2("The Matrix", 1999, DuckTrackIds(null))))
        val history = server.history("t1")
        assertEquals(1, history.size)
        assertEquals("603", history[0]["tmdb_id"]?.jsonPrimitive?.content)
    }
}
