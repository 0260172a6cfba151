/*
 * Builds the rows of a game detail list and serves as the player surface's tap callback. Made with
 * the primary constructor, it lays out rows in content and ignores taps. The secondary constructor
 * wraps a PlayerTapHandler that receives each tap. PlayerTapHandler chooses between toggling
 * controls and closing overlays from visibility states read at tap time. FocusChangeHandler tracks
 * focus for a focusable element and reacts when focus is gained or lost.
 */
package app.player.coroutines

import app.fantasy.ui.ThreeArgComposableRouter
import app.sports.redzone.ActionContent
import app.sports.redzone.GameOddsContent
import app.sports.redzone.RedZoneLoadingSingletons
import app.sports.redzone.SportsSummaryContent
import app.sports.redzone.item
import app.player.coroutines.PlayerUtils2.Companion.closeAllOverlays
import androidx.compose.ui.geometry.Offset
import app.ui.provider.DelayedActionAlt
import com.bririro.app.ui.screens.player.PlayerViewModel
import com.bririro.domain.model.sports.GameSummary
import com.bririro.domain.model.sports.SportsGame
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GameDetailActions(
    private val flag: Boolean,
    private val summary: GameSummary?,
    private val game: SportsGame?,
    private val onClick: (() -> Unit)?,
    private val onAction: (() -> Unit)?
) : (Offset) -> Unit {

    /**
     * Null unless the secondary constructor ran; only then do taps reach the view model.
     */
    private var tap: PlayerTapHandler? = null

    /**
     * The player surface's tap (kind 0, as PlayerPointerInputHandler builds it for detectTapGestures): the given
     * [PlayerTapHandler] over these values.
     */
    constructor(
        model: PlayerViewModel,
        flag: Boolean,
        contentType: String?,
        controlsVisible: State<Boolean>,
        liveEdgeVisible: State<Boolean>,
        kind: Int
    ) : this(flag, null, null, null, null) {
        tap = PlayerTapHandler(flag, model, contentType, controlsVisible, liveEdgeVisible)
    }

    override fun invoke(offset: Offset) {
        tap?.onDialogEvent(offset)
    }

    fun content(scope: LazyListScope) {
        scope.item(content = ThreeArgComposableRouter(onClick, game, summary, flag, 8))
        // With no summary, only a loading row follows the header, and no footer is added.
        if (summary == null) {
            scope.item(content = RedZoneLoadingSingletons.loading)
        } else {
            // flag adds the action row and hides the situation, period and scoring sections, while
            // leaders and stats depend only on their lists. For example, flag true with leaders,
            // no stats and no odds gives header, action, leaders, footer.
            if (flag) {
                scope.item(content = ActionContent(1, onAction))
            }
            if (!flag && summary.situationLines.isNotEmpty()) {
                scope.item(content = SportsSummaryContent(summary, 1))
            }
            if (!flag && summary.periodCount > 0) {
                scope.item(content = SportsSummaryContent(summary, 2))
            }
            if (summary.leaders.isNotEmpty()) {
                scope.item(content = SportsSummaryContent(summary, 3))
            }
            if (summary.stats.isNotEmpty()) {
                scope.item(content = SportsSummaryContent(summary, 4))
            }
            if (!flag && summary.scoringPlays.isNotEmpty()) {
                scope.item(content = SportsSummaryContent(summary, 5))
            }
            // Odds show only when they are present and hasData is true.
            summary.odds?.takeIf { it.hasData }?.let { odds ->
                scope.item(content = GameOddsContent(odds, summary, 0))
            }
            scope.item(content = RedZoneLoadingSingletons.footer)
        }
    }
}

class PlayerTapHandler(
    private val flag: Boolean,
    private val model: PlayerViewModel,
    private val contentType: String?,
    private val controlsVisible: State<Boolean>,
    private val liveEdgeVisible: State<Boolean>
) {

    /**
     * Each tap counts as user interaction, even when flag is true and nothing else happens.
     * Visible controls are toggled off, and hidden ones are toggled on. The exception is LIVE
     * content whose live edge is hidden: there the overlays close instead.
     */
    fun onDialogEvent(event: Any?) {
            model.onUserInteraction()
            if (!flag) {
                if (controlsVisible.value) {
                    model.toggleControls()
                } else if (contentType == "LIVE" && !liveEdgeVisible.value) {
                    closeAllOverlays(model)
                } else {
                    model.toggleControls()
                }
            }
        }
}

class FocusChangeHandler(
    private val scope: CoroutineScope,
    private val hideKeyboardOnBlur: Boolean,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusedState: MutableState<Boolean>,
    private val bringIntoViewRequester: BringIntoViewRequester
) {

    fun onFocusChanged(focusState: FocusState) {
        // The state is written before anything else, so it matches the focus on every change.
        // Losing focus hides the keyboard only when hideKeyboardOnBlur is set and a controller
        // exists.
        focusedState.value = focusState.isFocused
        if (focusState.isFocused) {
            scope.launch(block = DelayedActionAlt(bringIntoViewRequester))
        } else if (hideKeyboardOnBlur) {
            keyboardController?.hide()
        }
    }
}
