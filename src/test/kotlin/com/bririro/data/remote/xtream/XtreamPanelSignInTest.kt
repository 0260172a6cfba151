package com.bririro.data.remote.xtream

import com.bririro.app.di.NetworkModule
import com.bririro.domain.model.Result
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.servers.xtream.PanelData
import stubs.servers.xtream.XtreamPanelServer

/** Signs in to the Xtream panel stand-in and reads its live categories and streams through the app's client. */
class XtreamPanelSignInTest {
    private val provider = PanelData.parse(
        """
        {"accounts":[{"username":"alice","password":"s3cret","max_connections":"2","exp_date":"1900000000"}],
         "live":{"categories":[{"id":"10","name":"News"},{"id":"20","name":"Sports"}],
                 "streams":[{"id":101,"name":"World News","category":"10","epg_id":"news.world","archive_days":3},
                            {"id":102,"name":"Local News","category":"10"},
                            {"id":201,"name":"Match Day","category":"20","icon":"http://img/match.png"}]}}
        """.trimIndent()
    )

    @Test
    fun signsInAndFetchesCategoriesAndLiveStreams() = runBlocking {
        XtreamPanelServer(provider).start().use { panel ->
            val service = NetworkModule.provideXtreamApiService(OkHttpClient(), NetworkModule.provideXtreamJson())
            val api: XtreamApi = service.create(panel.baseUrl, "alice", "s3cret", providerId = 7L)

            val auth = api.authenticate()
            assertTrue(auth.toString(), auth is Result.Success)
            assertEquals("2", (auth as Result.Success).data.userInfo.maxConnections)

            val categories = (api.getLiveCategories() as Result.Success).data
            assertEquals(listOf(10L to "News", 20L to "Sports"), categories.map { it.categoryId to it.name })

            val channels = (api.getLiveStreams(7L) as Result.Success).data
            assertEquals(listOf("World News", "Local News", "Match Day"), channels.map { it.name })
            val world = channels.first()
            assertEquals(10L, world.categoryId)
            assertEquals("news.world", world.epgChannelId)
            assertTrue(world.catchUpSupported)
            assertEquals("${panel.baseUrl}/live/alice/s3cret/101.ts", world.streamUrl)

            val sports = (api.getLiveStreams(7L, categoryId = "20") as Result.Success).data
            assertEquals(listOf(201L), sports.map { it.streamId })

            val refused = service.create(panel.baseUrl, "alice", "wrong").authenticate()
            assertTrue((refused as Result.Error).exception is XtreamAuthException)
        }
    }
}
