/*
 * Combines the engine's playerError with playerSettings through MultiCaseSuspendLambda(3, 1,
 * null), emitting once both have values and again on either change, into
 * PlayerSettingsAction.COLLECTOR.
 */
package app.player.coroutines

import app.guide.MultiCaseSuspendLambda
import app.player.coroutines.PlayerSettingsAction
import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.flow.combine

@Suppress("UNCHECKED_CAST")
suspend fun PlayerViewModel.initPlayback() {
        combine(
            playerEngine.playerError,
            playerSettings,
            MultiCaseSuspendLambda(3, 1, null) as suspend (Any?, Any?) -> Any?
        ).collect(PlayerSettingsAction.COLLECTOR)
    }
