/*
 * Ties focus properties and a settings list to one shared nullable LiveMode state. Each of the
 * three focus-properties lambdas reads that state every time it runs and calls i with its
 * requester only when the mode matches its own constant; otherwise it leaves the properties
 * unchanged, so a null mode matches none of them. SettingsListContent passes the same requester
 * and state to ten SettingsActionDispatcher items.
 */
package app.ui.player

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import app.ui.settings.SettingsActionDispatcher

/**
 * Points focus at [focusRequester] while the player is in catch-up mode.
 */
internal class FocusPropertiesLambda(
    private val focusRequester: FocusRequester,
    private val liveModeState: MutableState<LiveMode?>
) : (FocusProperties) -> Unit {
    override fun invoke(fp: FocusProperties) {
        // The state is read at call time, not captured at construction, so the mode current when
        // focus properties are evaluated decides. Because the test uses ==, a null value simply
        // fails it.
        if (liveModeState.value == LiveMode.CATCH_UP) {
            fp.i(focusRequester)
        }
    }
}

/**
 * Points focus at [focusRequester] while the player is in live DVR mode.
 */
internal class LiveDvrFocusPropertiesLambda(
    private val focusRequester: FocusRequester,
    private val liveModeState: MutableState<LiveMode?>
) : (FocusProperties) -> Unit {
    override fun invoke(fp: FocusProperties) {
        // Same shape as the catch-up lambda; only the LIVE_DVR constant differs.
        if (liveModeState.value == LiveMode.LIVE_DVR) {
            fp.i(focusRequester)
        }
    }
}

/**
 * Points focus at [focusRequester] while the player is in record mode.
 */
internal class RecordFocusPropertiesLambda(
    private val focusRequester: FocusRequester,
    private val liveModeState: MutableState<LiveMode?>
) : (FocusProperties) -> Unit {
    override fun invoke(fp: FocusProperties) {
        // Any other mode, including null, leaves fp untouched.
        if (liveModeState.value == LiveMode.RECORD) {
            fp.i(focusRequester)
        }
    }
}

/** Adds the ten settings entries to the [LazyListScope]. */
internal class SettingsListContent(
    private val focusRequester: FocusRequester,
    private val liveModeState: MutableState<LiveMode?>
) : (LazyListScope) -> Unit {
    /**
     * Items are added in order with the integer argument equal to each item's index, 0 first and 9
     * last. They have no key, and all ten share the same requester and state.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(content = SettingsActionDispatcher(focusRequester, liveModeState, 0))
        lazyListScope.item(content = SettingsActionDispatcher(focusRequester, liveModeState, 1))
        lazyListScope.item(content = SettingsActionDispatcher(focusRequester, liveModeState, 2))
        lazyListScope.item(content = SettingsActionDispatcher(focusRequester, liveModeState, 3))
        lazyListScope.item(content = SettingsActionDispatcher(focusRequester, liveModeState, 4))
        lazyListScope.item(content = SettingsActionDispatcher(focusRequester, liveModeState, 5))
        lazyListScope.item(content = SettingsActionDispatcher(focusRequester, liveModeState, 6))
        lazyListScope.item(content = SettingsActionDispatcher(focusRequester, liveModeState, 7))
        lazyListScope.item(content = SettingsActionDispatcher(focusRequester, liveModeState, 8))
        lazyListScope.item(content = SettingsActionDispatcher(focusRequester, liveModeState, 9))
    }
}
