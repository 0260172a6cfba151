package app.player

import app.playback.volumeStateFlow
import app.playback.Media3PlayerEngine
import com.bririro.app.ui.screens.multiview.MultiViewViewModel
import multiview.MultiViewSlots
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The fixed multiview: the picked channels on their own engines, the audio following the focus (or a pinned slot). */
@RunWith(RobolectricTestRunner::class)
class MultiViewTest {
    private val t = PlayerTestSupport()
    private val selection = MultiViewSlots()
    private val providers = object : com.bririro.domain.repository.ProviderRepository by t.providerRepository {
        override fun getActiveProvider() = kotlinx.coroutines.flow.flowOf(null)
    }
    private val viewModel = MultiViewViewModel(
        t.context, selection, dagger.internal.Provider { Media3PlayerEngine(t.context, t.http) }, t.settings, t.channelRepository,
        PlayerTestSupport.unused(), t.history, providers, Unit, Unit,
    )

    @After
    fun tearDown() {
        viewModel.players.values.forEach { it.release() }
        t.close()
    }

    private fun muted(slot: Int) = viewModel.players.getValue(slot).volumeStateFlow.value

    @Test
    fun tilesPlayAndTheAudioFollowsTheFocus() {
        // Robolectric's device is a low tier: two active slots (the AUTO policy).
        assertEquals(2, viewModel.uiState.value.policy.maxActiveSlots)
        @Suppress("UNCHECKED_CAST")
        (selection.slots as kotlinx.coroutines.flow.MutableStateFlow<List<Any?>>).value =
            listOf(t.channel("Demo News"), null, t.channel("Demo Sports 1"), null)
        viewModel.startFromSelection()

        assertTrue(t.runUntil(20_000) { viewModel.players.size == 2 && viewModel.players.values.all { it.isPlaying.value } })
        assertEquals(listOf("Demo News", "Demo Sports 1"), viewModel.uiState.value.slots.map { it.title })
        assertEquals(listOf(false, false), viewModel.uiState.value.slots.map { it.isLoading })
        assertEquals(listOf(false, true), (0..1).map(::muted))

        viewModel.focusSlot(1)
        assertEquals(listOf(true, false), (0..1).map(::muted))

        // A pinned slot keeps the audio when the focus moves on.
        viewModel.toggleAudioPin(1)
        viewModel.focusSlot(0)
        assertEquals(listOf(true, false), (0..1).map(::muted))
        assertEquals(0, viewModel.uiState.value.focusedIndex)
        assertEquals(1f, (viewModel.players.getValue(1) as Media3PlayerEngine).exoPlayer!!.volume)
        assertEquals(0f, (viewModel.players.getValue(0) as Media3PlayerEngine).exoPlayer!!.volume)
    }
}
