package com.bririro.app.ui.screens.sports

import app.settings.ContentSettingsRepository
import app.sports.redzone.loadRedZoneChannel
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.FantasyProviderModule
import com.bririro.app.di.SportsModule
import com.bririro.app.fantasy.yahoo.LenientGson
import com.bririro.app.fantasy.yahoo.YahooClient
import com.bririro.app.fantasy.yahoo.YahooFantasyModule
import com.bririro.app.fantasy.yahoo.YahooFantasyProvider
import com.bririro.app.fantasy.yahoo.YahooSessionStore
import com.bririro.app.ui.screens.sports.redzone.RedZoneViewModel
import com.bririro.data.remote.espn.EspnConfig
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Provider
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.ProviderRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.servers.espn.EspnStubData
import stubs.servers.espn.EspnStubServer

/** The Red Zone's channel: the provider's channel named RedZone (as a word, not inside another one), the shortest name first, is handed to the stage. */
@RunWith(RobolectricTestRunner::class)
class RedZoneChannelLoadTest {
    private val server = EspnStubServer(EspnStubData(emptyMap()))
    private val screens = OpenScreens()

    @After
    fun tearDown() {
        screens.close()
        server.stop()
        System.clearProperty(EspnConfig.BASE_URL_PROPERTY)
    }

    @Test
    fun findsTheProvidersRedZoneChannel() {
        server.start("127.0.0.1", 0)
        System.setProperty(EspnConfig.BASE_URL_PROPERTY, server.baseUrl())
        val context = RuntimeEnvironment.getApplication()
        val database = DatabaseModule.provideDatabase(context)
        val okHttp = OkHttpClient()
        val sessionStore = YahooSessionStore(context)
        val yahooClient = YahooClient(YahooFantasyModule.provideYahooFantasyApi(YahooFantasyModule.provideYahooOkHttpClient(okHttp)), sessionStore, LenientGson.gson)
        val channels = listOf(Channel(1, name = "ESPN"), Channel(2, name = "US| NFL RedZone HD Backup"), Channel(3, name = "NFL RedZone"), Channel(4, name = "Redzoned"))
        // The provider's channel search: the channels whose name holds the searched text.
        val channelRepository = answering<ChannelRepository> { name, args ->
            if (name == "searchChannels") flowOf(channels.filter { it.name.contains(args!![0] as String, ignoreCase = true) }) else null
        }
        val providerRepository = answering<ProviderRepository> { name, _ -> if (name == "getActiveProvider") flowOf(Provider(id = 7)) else null }
        val viewModel = screens.open(RedZoneViewModel(
            SportsModule.provideSportsRepository(SportsModule.provideEspnApiService(okHttp, Json { ignoreUnknownKeys = true })),
            channelRepository, providerRepository,
            ContentSettingsRepository(context, database.channelPreferenceDao(), database.searchHistoryDao()),
            FantasyProviderModule.provideFantasyProvider(YahooFantasyProvider(yahooClient, sessionStore)),
        ))

        var tuned: Channel? = null
        runBlocking { viewModel.loadRedZoneChannel { tuned = it } }
        assertEquals("NFL RedZone", tuned?.name)
        database.close()
    }

    private inline fun <reified T> answering(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T
}
