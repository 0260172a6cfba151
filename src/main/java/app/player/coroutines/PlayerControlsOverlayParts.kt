package app.player.coroutines

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.playback.PlayerEvent
import app.playback.PlayerTrack
import com.bririro.app.MainActivity
import com.bririro.domain.model.VideoFormat
import app.ui.compose.PreferenceKeys
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusRequester
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.Category

// Helpers for the player controls overlay: readers that unwrap Compose state values,
// a helper that picks the selected track's name for a format, and a lookup that walks
// a context chain to find the main activity.
internal object PlayerControlsOverlayParts {

    /**
     * These readers return only the current value. Calling them during composition subscribes that
     * scope to later changes.
     */
    fun providerInsertAdapterValue(state: State<ProviderInsertAdapter>): ProviderInsertAdapter = state.value

    fun stringValue(state: State<String>): String = state.value

    fun playerEventValue(state: State<PlayerEvent>): PlayerEvent = state.value

    fun preferenceKeysValue(state: State<PreferenceKeys>): PreferenceKeys = state.value

    fun seekPreviewValue(state: State<SeekPreviewState>): SeekPreviewState = state.value

    fun firstFlag(state: MutableState<Boolean>): Boolean = state.value

    fun secondFlag(state: MutableState<Boolean>): Boolean = state.value

    fun thirdFlag(state: MutableState<Boolean>): Boolean = state.value

    fun fourthFlag(state: MutableState<Boolean>): Boolean = state.value

    fun fifthFlag(state: MutableState<Boolean>): Boolean = state.value

    fun sixthFlag(state: MutableState<Boolean>): Boolean = state.value

    fun trackListValue(state: State<List<PlayerTrack>>): List<PlayerTrack> = state.value

    fun seventhFlag(state: MutableState<Boolean>): Boolean = state.value

    fun eighthFlag(state: MutableState<Boolean>): Boolean = state.value

    // Returns the first selected track's name unless that track is the automatic choice.
    fun pickSelectedValue(
        format: VideoFormat,
        values: List<PlayerTrack>,
        fallback: String,
    ): String? = when {
        // An empty format gives null rather than the fallback, so callers can tell "no format"
        // from "no explicit choice".
        format.isEmpty() -> null
        else -> {
            val selected = values.firstOrNull { it.isSelected }
            // The fallback covers two cases: no track is selected, or the selected track has the
            // id "__auto__". Only the first selected track counts if several are flagged.
            if (selected != null && selected.id != "__auto__") selected.name else fallback
        }
    }

    // The flag readers the pieces and the compiled player lambdas call by these names (State<Boolean>'s value).
    @JvmStatic
    fun isPlaybackReady(state: State<Boolean>): Boolean = state.value

    @JvmStatic
    fun isMuted(state: State<Boolean>): Boolean = state.value

    @JvmStatic
    fun isAudioOnly(state: State<Boolean>): Boolean = state.value

    @JvmStatic
    fun isSubtitleEnabled(state: State<Boolean>): Boolean = state.value

    /**
     * The category list over the player (app/ui/compose/ScreenLambda3's kind 4, in its animated slot): the slot of
     * PlayerControlsOverlayParts.3 over the categories and the selected id.
     */
    @JvmStatic
    @Composable
    fun controlsOverlay(
        focusRequester: FocusRequester,
        model: PlayerViewModel,
        categories: State<List<Category>>,
        selectedCategoryId: State<Long>,
        overlayState: MutableState<Boolean>,
        scope: AnimatedVisibilityScope,
    ): Any {
        PlayerControlsOverlaySlots.categoryList(model, scope, categories, selectedCategoryId, focusRequester, overlayState)
        return Unit
    }

    /**
     * The player screen for a stream handed in whole (the given PlayerScreenAction redraws it): the stream plays as
     * live or on-demand content under its title, in the player screen. The other inputs (positions, headers, size,
     * codec) are taken and left: the player resolves them itself.
     */
    @JvmStatic
    @Composable
    fun PlayerScreen(
        mediaId: String?,
        streamUrl: String?,
        title: String?,
        subtitle: String?,
        position: Long,
        duration: Long?,
        bufferedPosition: Long?,
        isLive: Boolean,
        startPosition: Long?,
        endPosition: Long?,
        userAgent: String?,
        seekStart: Long?,
        seekEnd: Long?,
        referer: String?,
        timeout: Long?,
        width: Int?,
        height: Int?,
        codec: String?,
        onBack: () -> Unit,
        onSelect: (Any?) -> Unit = {},
        viewModel: PlayerViewModel,
    ) {
        androidx.compose.runtime.LaunchedEffect(mediaId, streamUrl) {
            if (!streamUrl.isNullOrBlank()) {
                viewModel.openContent(
                    if (isLive) com.bririro.domain.model.ContentType.LIVE else com.bririro.domain.model.ContentType.MOVIE,
                    mediaId?.toLongOrNull() ?: -1L, -1L, streamUrl, title.orEmpty(),
                )
            }
        }
        com.bririro.app.ui.screens.player.PlayerScreen(null, null, null, null, null, null, onBack, viewModel)
    }

    fun Context.findMainActivity(): MainActivity? {
        var currentContext: Context? = this
        while (currentContext != null) {
            if (currentContext is MainActivity) return currentContext
            // Each pass unwraps one wrapper layer. A context that is not a ContextWrapper ends the
            // loop, so the search returns null instead of spinning.
            currentContext = (currentContext as? android.content.ContextWrapper)?.baseContext
        }
        return null
    }
}
