/*
 * Points the sports view model at the current channel and program title when type is exactly
 * "LIVE", and clears its selection for any other type.
 */
package app.player.coroutines

import androidx.compose.runtime.State
import com.bririro.app.ui.screens.player.PlayerSportsViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program

class SportsStateSyncer(private val type: String, private val model: PlayerSportsViewModel, private val channelState: State<Channel?>, private val programState: State<Program?>) {
    fun sync() {
        if (type == "LIVE") {
            model.selectChannel(channelState.value, programState.value?.title)
        } else {
            model.selectChannel(null, null)
        }
    }
}
