package app.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.Player

/**
 * The on-screen transport controls of a Media3 [player]: each button's enabled state follows the
 * player's available commands, re-read on [ButtonState.refresh] (the player's listener calls it when
 * the commands change).
 */
class PlayerControlsState(val player: Player) {
    class ButtonState(private val player: Player, private val command: Int) {
        var isEnabled by mutableStateOf(player.isCommandAvailable(command))
            private set

        fun refresh() {
            isEnabled = player.isCommandAvailable(command)
        }
    }

    val playPauseState = ButtonState(player, Player.COMMAND_PLAY_PAUSE)
    val previousState = ButtonState(player, Player.COMMAND_SEEK_TO_PREVIOUS)
    val nextState = ButtonState(player, Player.COMMAND_SEEK_TO_NEXT)
    val seekState = ButtonState(player, Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM)
}
