package app.player

import app.playback.volumeStateFlow
import app.library.browse.ProviderRepositoryImpl
import app.library.browse.SyncMetadataRepository
import app.livepreview.LivePreviewPlayer
import app.m3u.M3uParser
import app.multiview.DynamicMultiViewScreen
import app.multiview.state.PlaybackState
import app.playback.Media3PlayerEngine
import app.security.CredentialCryptoImpl
import app.sync.SyncManager
import com.bririro.app.di.DatabaseModule
import com.bririro.app.di.NetworkModule
import com.bririro.app.ui.screens.multiview.dynamic.DynamicMultiViewViewModel
import com.bririro.data.local.DatabaseTransactionRunner
import com.bririro.data.local.entity.ProviderEntity
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ProviderEpgSyncMode
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Result
import com.bririro.domain.model.StreamInfo
import com.bririro.domain.repository.ChannelRepository
import com.bririro.domain.repository.EpgRepository
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.flow.flow
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The dynamic multiview screen: it opens on the channel the live preview plays (adopting its engine), tiles added from
 * the picker play on their own engines up to the subscription's connections with the programme on air, the audio
 * follows the focused tile, a tile goes full screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h720dp-land")
class DynamicMultiViewTest {
    private val t = PlayerTestSupport()
    private val db = t.database
    private val json = NetworkModule.provideXtreamJson()
    private val stalker = NetworkModule.provideStalkerApiService(t.http, json)
    private val metadata = SyncMetadataRepository(db.syncMetadataDao())
    private val transactions = DatabaseTransactionRunner(db)

    // As ProviderFactory builds them (cases 7 and 21).
    private val providers = ProviderRepositoryImpl(
        db.providerDao(), db.channelDao(), db.programDao(), stalker, NetworkModule.provideXtreamApiService(t.http, json),
        CredentialCryptoImpl(t.context), t.settings,
        SyncManager(
            t.context, db.providerDao(), db.channelDao(), db.movieDao(), db.seriesDao(), db.programDao(), db.categoryDao(),
            db.catalogSyncDao(), db.tmdbIdentityDao(), stalker, json, M3uParser(), PlayerTestSupport.unused<EpgRepository>(),
            object : com.bririro.domain.repository.EpgSourceRepository {}, t.http, CredentialCryptoImpl(t.context), metadata, transactions, t.settings,
        ),
        metadata, transactions,
    )
    /** The programme on air per EPG channel, from the panel's guide. */
    private val guide = object : EpgRepository by t.epgRepository {
        override fun getCachedPrograms(providerId: Long, channelIds: List<String>, timeMs: Long) = flow {
            emit(t.epgRepository.getProgramsForEpgChannelIds(providerId, channelIds, timeMs, timeMs + 1)
                .mapValues { (_, programs) -> programs.first { timeMs in it.startTime until it.endTime } })
        }
        /** A channel's programmes (the tiles' titles follow them through observeEpg). */
        override fun observePrograms(channelId: Long, ids: List<Long>) = flow {
            val epgId = t.channels.firstOrNull { it.id == channelId }?.epgChannelId
            val now = System.currentTimeMillis()
            emit(if (epgId == null) emptyList() else t.epgRepository.getProgramsForEpgChannelIds(1L, listOf(epgId), now - 86_400_000L, now + 86_400_000L)[epgId].orEmpty())
        }
    }
    private val previewEngine = Media3PlayerEngine(t.context, t.http)
    private val preview = LivePreviewPlayer(previewEngine)

    /** Built as ViewModelFactoryProvider's key 5 builds it: the shared preview and the auxiliary engine binding. */
    private val viewModel = DynamicMultiViewViewModel(
        t.context, preview, dagger.internal.Provider { Media3PlayerEngine(t.context, t.http) },
        t.channelRepository, providers, t.history, guide, t.duckTrackSync,
    )

    @After
    fun tearDown() {
        viewModel.engines.value.values.forEach { it.release() }
        previewEngine.release()
        t.close()
    }

    private fun muted() = viewModel.state.value.tiles.map { viewModel.getEngine(it.id)!!.volumeStateFlow.value }

    /** The semantics roots of the activity's window and of the dialogs shown over it. */
    private fun roots(activity: ComponentActivity): List<RootForTest> {
        fun find(view: View): RootForTest? = view as? RootForTest ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) }
        }
        return (listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView })
            .mapNotNull(::find)
    }

    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return roots(activity).flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts(activity: ComponentActivity) = nodes(activity).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun node(activity: ComponentActivity, tag: String): SemanticsNode? =
        nodes(activity).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun click(activity: ComponentActivity, tag: String) {
        assertTrue(t.runUntil { node(activity, tag) != null })
        node(activity, tag)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun clickText(activity: ComponentActivity, text: String) {
        assertTrue(t.runUntil { text in texts(activity) })
        nodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            .let { generateSequence(it) { n -> n.parent }.first { n -> SemanticsActions.OnClick in n.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun opensOnThePreviewChannelAndTheAudioFollowsTheFocusedTile() {
        runBlocking {
            db.providerDao().insert(ProviderEntity(
                name = "Panel", type = ProviderType.XTREAM_CODES, serverUrl = t.server.baseUrl, username = "demo", password = "demo",
                maxConnections = 2, epgSyncMode = ProviderEpgSyncMode.SKIP, status = ProviderStatus.ACTIVE,
            ))
        }
        val news = t.channel("Demo News")
        val sports = t.channel("Demo Sports 1")
        preview.startPlayback(news, runBlocking { (t.channelRepository.getStreamInfo(news) as Result.Success).data })
        assertTrue(t.runUntil { previewEngine.isPlaying.value })

        // The screen opens on the preview's channel, on the preview's own engine (no second connection).
        var selected: Channel? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { DynamicMultiViewScreen(onBack = {}, onChannelSelected = { selected = it }, viewModel = viewModel) }
        assertTrue(t.runUntil { viewModel.state.value.tiles.map { it.id } == listOf(news.id) })
        assertSame(previewEngine, viewModel.getEngine(news.id))
        assertEquals(app.multiview.PlaybackMode.ADOPTED, viewModel.state.value.tiles.single().mode)
        assertTrue(viewModel.state.value.tiles.single().hasSharedEngine)
        // The tile takes the D-pad focus.
        assertTrue(t.runUntil { node(activity, "multiview_tile_${news.id}")?.config?.getOrNull(SemanticsProperties.Focused) == true })

        // The add tile opens the picker; the picked channel plays on an auxiliary engine.
        click(activity, "multiview_add")
        click(activity, "multiview_pick_${sports.id}")
        assertTrue(t.runUntil(20_000) {
            viewModel.state.value.tiles.all { it.playbackState == PlaybackState.Playing } &&
                viewModel.engines.value.values.count { it.isPlaying.value } == 2
        })
        assertEquals(listOf(news.id, sports.id), viewModel.state.value.tiles.map { it.id })
        // Each tile shows its channel and the programme on air (the panel's guide has one for the news channel only).
        assertTrue(t.runUntil { "Demo News · News at Noon" in texts(activity) && "Demo Sports 1" in texts(activity) })
        assertEquals(listOf(false, true), muted())

        // Focus on the second tile moves the audio there.
        node(activity, "multiview_tile_${sports.id}")!!.config[SemanticsActions.RequestFocus].action!!.invoke()
        assertTrue(t.runUntil { muted() == listOf(true, false) })

        // Two tiles use the subscription's two connections: no add tile any more.
        assertEquals(null, node(activity, "multiview_add"))

        // OK on a tile, then "Full screen": the channel goes to the player.
        click(activity, "multiview_tile_${sports.id}")
        clickText(activity, "Full screen")
        assertEquals(sports, selected)

        // Removing the preview's tile stops the shared engine without releasing it; the other tile keeps the audio.
        viewModel.removeTile(0)
        assertEquals(listOf(sports.id), viewModel.state.value.tiles.map { it.id })
        assertEquals(listOf(false), muted())
        assertTrue(t.runUntil { !previewEngine.isPlaying.value })
        assertTrue(previewEngine.exoPlayer != null)
    }

    @Test
    fun aTileWhoseStreamCannotBeResolvedShowsTheErrorHoldsNoEngineAndRetries() {
        val created = ArrayList<Media3PlayerEngine>()
        var failing = true
        val channels = object : ChannelRepository by t.channelRepository {
            override suspend fun getStreamInfo(channel: Channel): Result<StreamInfo> =
                if (failing) Result.Error("Provider not found") else t.channelRepository.getStreamInfo(channel)
        }
        val model = DynamicMultiViewViewModel(
            t.context, preview, dagger.internal.Provider { Media3PlayerEngine(t.context, t.http).also { created += it } },
            channels, providers, t.history, guide, t.duckTrackSync,
        )
        model.setFocusedIndex(null)
        model.addTile(t.channel("Demo World"))

        assertTrue(t.runUntil { model.state.value.tiles.single().playbackState is app.multiview.Error })
        assertEquals("Provider not found", (model.state.value.tiles.single().playbackState as app.multiview.Error).message)
        assertEquals(emptyMap<Long, Any>(), model.engines.value)
        assertEquals(null, created.single().exoPlayer)

        // The tile's "Retry" (MultiViewSlotAction kind 0) loads it again on a fresh engine.
        failing = false
        app.multiview.MultiViewSlotAction(model, 0, androidx.compose.runtime.mutableStateOf<Int?>(0), 0).invoke()
        assertTrue(t.runUntil(20_000) {
            model.state.value.tiles.single().playbackState == PlaybackState.Playing && created.last().isPlaying.value
        })
        assertEquals(2, created.size)
        created.last().release()
    }
}
