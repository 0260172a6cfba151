package com.bririro.data.remote.stalker

import com.bririro.app.di.NetworkModule
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Result
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stubs.servers.stalker.PortalData
import stubs.servers.stalker.StalkerPortalServer

/** A MAG box account on the Stalker portal stand-in: token handshake, paged channel lists, unknown MACs. */
class StalkerDataSourceTest {
    private val portal = StalkerPortalServer(
        PortalData.parse(
            """
            {"macs":[{"mac":"00:1A:79:00:00:01","end_date":"2030-01-01","tariff":"Full"}], "page_size":2,
             "genres":[{"id":"1","title":"News"},{"id":"9","title":"Night","censored":"1"}],
             "channels":[{"id":"11","name":"One","number":"1","genre":"1","xmltv_id":"one.uk","archive":2},
                         {"id":"12","name":"Two","number":"2","genre":"1"},
                         {"id":"13","name":"Three","number":"3","genre":"1"},
                         {"id":"14","name":"Four","number":"4","genre":"1"},
                         {"id":"91","name":"Late","number":"9","genre":"9"}]}
            """.trimIndent(),
        ),
    ).start()
    private val service = NetworkModule.provideStalkerApiService(OkHttpClient(), NetworkModule.provideXtreamJson())

    @After
    fun stop() = portal.close()

    private fun source(mac: String) = StalkerDataSource(5L, service, portal.portalUrl, mac, "", "", "en_GB")

    @Test
    fun signsInWithTokenAndReadsEveryPageOfChannels() = runBlocking {
        val box = source("00:1a:79:00:00:01")
        assertTrue(box.authenticate() is Result.Success)

        val categories = (box.loadCategories(ContentType.LIVE) as Result.Success).data
        assertEquals(listOf(1L to false, 9L to true), categories.map { it.categoryId to it.isAdult })
        assertTrue(box.isCategoryExcluded(ContentType.LIVE, 9L))
        assertFalse(box.isCategoryExcluded(ContentType.LIVE, 1L))

        val channels = (box.loadLiveChannels() as Result.Success).data
        assertEquals(listOf("One", "Two", "Three", "Four", "Late"), channels.map { it.name })
        val one = channels.first()
        assertEquals("http://localhost/ch/11", one.streamUrl)
        assertEquals("one.uk", one.epgChannelId)
        assertEquals(2, one.catchUpDays)
        assertEquals("12", channels[1].epgChannelId)
        assertEquals(listOf(false, true), listOf(one.isAdult, channels.last().isAdult))

        var seen = 0
        assertEquals(4, box.fetchPlaylist("itv", "1") { seen++ })
        assertEquals(4, seen)
    }

    @Test
    fun unknownMacFailsSignInAndLaterCalls() = runBlocking {
        val box = source("00:1A:79:FF:FF:FF")
        val signIn = box.authenticate()
        assertTrue(signIn is Result.Error)
        assertTrue((signIn as Result.Error).message, signIn.message.contains("403"))
        assertTrue(box.loadLiveChannels() is Result.Error)
    }

    @Test
    fun loadUrlFollowsThePortalAddressForm() {
        assertEquals("http://p:80/portal.php", service.loadUrlFor(" p:80/c/ "))
        assertEquals("http://p/stalker_portal/server/load.php", service.loadUrlFor("http://p/stalker_portal/c"))
        assertEquals("https://p/portal.php", service.loadUrlFor("https://p/portal.php"))
    }
}
