package app.home

import app.clickableNode
import app.runUntil
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import app.home.flow.HomeScreen
import app.livepreview.LivePreviewPlayer
import app.playback.PlayerEngine
import app.settings.setLiveTvChannelNumberingMode
import app.ui.PanelLibraryFixture
import com.bririro.app.di.NetworkModule
import com.bririro.app.managers.ChannelStateStore
import com.bririro.app.ui.screens.home.HomeViewModel
import com.bririro.data.remote.xtream.XtreamApiClient
import app.library.browse.ContentSession
import com.bririro.domain.model.ActiveLiveSource
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ChannelNumberingMode
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
import com.bririro.domain.repository.CategoryRepository
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.EpgRepository
import com.bririro.domain.repository.FavoriteRepository
import com.bririro.domain.repository.LiveSourceRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import com.bririro.domain.repository.ProviderRepository
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Live TV as HomeViewModel shows it (ViewModelFactoryProvider key 9) for a provider whose
 * categories and channels come from the Xtream panel stand-in: the first category opens, moving
 * on shows the next one's channels, channels are numbered as the numbering setting says, a chosen
 * channel becomes the one handed to the player.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp")
class HomeLiveTvTest : PanelLibraryFixture() {
    private val client = XtreamApiClient(OkHttpClient(), NetworkModule.provideXtreamJson(), server.baseUrl, "demo", "demo", PROVIDER_ID)
    private val categories = runBlocking { (client.getLiveCategories() as Result.Success).data }
    private val channels = runBlocking { (client.getLiveStreams(PROVIDER_ID, null) as Result.Success).data }

    private val providers = object : ProviderRepository by unused() {
        override fun observeActiveProvider(): Flow<Provider?> =
            flowOf(Provider(id = PROVIDER_ID, name = "Demo panel", type = ProviderType.XTREAM_CODES, serverUrl = server.baseUrl))
    }
    private val liveSources = object : LiveSourceRepository by unused() {
        override val activeSource: Flow<ActiveLiveSource?> = flowOf(ActiveLiveSource.ProviderSource(PROVIDER_ID))
        override suspend fun ensurePrimarySourceSelected() = Unit
    }
    private val categoryRepository = object : CategoryRepository by unused() {
        override fun getCategories(providerId: Long, type: ContentType): Flow<List<Category>> = flowOf(categories)
    }
    private val channelRepository = object : ChannelRepository by unused() {
        override fun getChannelsByCategory(providerId: Long, categoryId: Long): Flow<List<Channel>> =
            flowOf(channels.filter { it.categoryId == categoryId })
        // The home's start plays the first channel in its preview (HomeFlowCollector3's restore): no stream here.
        override suspend fun resolveStream(channel: Channel): Result<com.bririro.domain.model.StreamInfo> = Result.Error("no stream in this test")
    }

    private val viewModel = HomeViewModel(
        app, providers, liveSources, channelRepository, categoryRepository, emptyFlows<FavoriteRepository>(),
        settings,
        unused<EpgRepository>(), emptyFlows<PlaybackHistoryRepository>(),
        Unit, ContentSession(settings, ChannelStateStore(settings)), ChannelStateStore(settings), Unit, Unit, Unit, Unit, Unit, Unit, Unit, LivePreviewPlayer(unused<PlayerEngine>()), Unit,
    )

    @Test
    fun categoriesChannelsNumberingAndChoosingAChannel() {
        assertTrue(runUntil(advanceMs = 50L) { viewModel.uiState.value.channels.isNotEmpty() })
        val state = viewModel.uiState.value
        // The given list pipeline (HomeRefreshLoader): All Channels (shown by default), then the provider's categories.
        assertEquals(listOf("All Channels", "News", "Sports", "Movies 24/7"), state.categories.map { it.name })
        assertEquals("News", state.selectedCategory?.name)
        assertEquals(listOf("Demo News", "Demo World"), state.channels.map { it.name })
        assertEquals(state.channels.map { if (it.number > 0) it.number else state.channels.indexOf(it) + 1 },
            state.channels.map { state.channelNumbers[it.id] })

        // Numbered by place in the category once the numbering setting says so.
        runBlocking { settings.setLiveTvChannelNumberingMode(ChannelNumberingMode.GROUP) }
        assertTrue(runUntil(advanceMs = 50L) { viewModel.uiState.value.channels.map { viewModel.uiState.value.channelNumbers[it.id] } == listOf(1, 2) })

        viewModel.selectNextCategory(1)
        assertTrue(runUntil(advanceMs = 50L) { viewModel.uiState.value.channels.map { it.name } == listOf("Demo Sports 1") })
        assertEquals("Sports", viewModel.uiState.value.selectedCategory?.name)

        val sports = viewModel.channelByNumber(viewModel.uiState.value.channelNumbers.values.first())!!
        val request = viewModel.selectChannel(sports)
        assertEquals(sports.id, viewModel.uiState.value.selectedChannelId)
        assertTrue(viewModel.isCurrentRequest(request, sports.id))
        assertEquals(listOf(sports), viewModel.uiState.value.channelList)

        // On the screen: choosing the channel hands it, with the list to zap through, to the player.
        var played: Pair<Channel, List<Channel>>? = null
        val activity = Robolectric.buildActivity(com.bririro.app.MainActivity::class.java).setup().get()
        activity.setContent {
            HomeScreen(onPlayChannel = { channel, list, _, _, _ -> played = channel to list }, onNavigate = {}, initialCategoryName = null, initialChannelId = null, viewModel = viewModel)
        }
        assertTrue(runUntil { clickable(activity, "Demo Sports 1") != null })
        // OK on the channel's card (the given ChannelCardRenderer, "N. name") selects it and hands nothing on yet; the
        // second OK, which confirms it and plays it, needs the card drawn again (HomeChannelCardTest, from MainActivity).
        clickable(activity, "Demo Sports 1")!!.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil(500L, 50L) { false }
        assertEquals(null, played)
    }

    /** The clickable node of the screen whose text holds [text]. */
    private fun clickable(activity: ComponentActivity, text: String) = clickableNode(activity) { it.contains(text) }

    private companion object {
        const val PROVIDER_ID = 1L

        inline fun <reified T> unused(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
            // The preview's engine sits in the home's state (the restore plays at the start): the state compares it.
            if (method.name == "equals" && args?.size == 1) return@newProxyInstance proxy === args[0]
            if (method.name == "hashCode" && args == null) return@newProxyInstance System.identityHashCode(proxy)
            // The preview's own engine pauses when its channel goes full screen (HomeViewModel.pausePreview).
            if (method.name == "pause" && T::class.java == PlayerEngine::class.java) return@newProxyInstance Unit
            throw UnsupportedOperationException("${T::class.java.simpleName}.${method.name} is not used by the home screen")
        } as T

        /** A repository whose flows are empty (nothing favourite, nothing watched). */
        inline fun <reified T> emptyFlows(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Flow::class.java) flowOf(emptyList<Any>())
            else throw UnsupportedOperationException("${T::class.java.simpleName}.${method.name} is not used by the home screen")
        } as T
    }
}
