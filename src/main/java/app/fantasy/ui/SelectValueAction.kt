package app.fantasy.ui

import androidx.compose.runtime.MutableState
import com.bririro.domain.model.Season

/**
 * A click that selects a value into a state (app/ui/player's SeasonItem, kind 7: a season's tile puts its season
 * number into the selected-season state, the number SeasonSelectionSync keeps and the tiles compare).
 */
class SelectValueAction(
    private val value: Any?,
    private val kind: Int,
    private val state: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        state.value = (value as Season).seasonNumber
    }
}
