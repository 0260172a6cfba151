/*
 * Collects playbackError, wrapped by DerivedFlow with 10 and stripped of consecutive duplicates,
 * into ViewModelCollector kind 5.
 */
package app.player.coroutines

import app.playback.flow.DerivedFlow
import com.bririro.app.ui.screens.player.PlayerViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun PlayerViewModel.collectPlayerFlow() {
        DerivedFlow(playbackError, 10)
            .distinctUntilChanged()
            .collect(ViewModelCollector(this, 5))
    }
