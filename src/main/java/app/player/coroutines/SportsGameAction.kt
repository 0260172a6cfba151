/*
 * Zero-argument callback that hands its game to the owner's settings handler when one is set; kind
 * 0 and every other kind make the same call.
 */
package app.player.coroutines

import app.sports.ui.GameVisibilityFilter
import com.bririro.domain.model.sports.SportsGame

class SportsGameAction(val owner: GameVisibilityFilter, val game: SportsGame, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> owner.settings?.invoke(game)
            else -> owner.settings?.invoke(game)
        }
    }
}
