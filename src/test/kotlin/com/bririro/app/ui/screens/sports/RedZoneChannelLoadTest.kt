package com.bririro.app.ui.screens.sports

import app.sports.redzone.loadRedZoneChannel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Provider
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.ProviderRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.servers.espn.EspnStubData

/** The Red Zone's channel: the provider's channel named RedZone (as a word, not inside another one), the shortest name first, is handed to the stage. */
@RunWith(RobolectricTestRunner::class)
class RedZoneChannelLoadTest {
    private val standIns = SportsStandIns(EspnStubData(emptyMap()))

    @After
    fun tearDown() = standIns.close()

    @Test
    fun findsTheProvidersRedZoneChannel() {
        val graph = standIns.start()
        val channels = listOf(Channel(1, name = "ESPN"), Channel(2, name = "US| NFL RedZone HD Backup"), Channel(3, name = "NFL RedZone"), Channel(4, name = "Redzoned"))
        // The provider's channel search: the channels whose name holds the searched text.
        val channelRepository = answering<ChannelRepository> { name, args ->
            if (name == "searchChannels") flowOf(channels.filter { it.name.contains(args!![0] as String, ignoreCase = true) }) else null
        }
        val providerRepository = answering<ProviderRepository> { name, _ -> if (name == "getActiveProvider") flowOf(Provider(id = 7)) else null }
        val viewModel = standIns.open(graph.redZone(channelRepository, providerRepository))

        var tuned: Channel? = null
        runBlocking { viewModel.loadRedZoneChannel { tuned = it } }
        assertEquals("NFL RedZone", tuned?.name)
        graph.database.close()
    }

    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T
}
