/*
 * Draws one race row in a lazy list. The holder keeps the race list, the selection state and a
 * shared mutable set of completed rounds. Each call looks up the race by index, works out its
 * selected and completed flags, and supplies a click that toggles that round in the shared set.
 */
package app.sports.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.bririro.domain.model.sports.F1Race

private class RaceRowRenderer(
        private val races: List<F1Race>,
        private val selection: F1LiveUiState,
        private val completedRounds: MutableState<Set<String>>)
{
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val race = races.get(index)
        val isSelected = race.round == selection.selectedRace?.round
        // A race with no round never counts as completed.
        val isCompleted = race.round?.let { it in completedRounds.value } ?: false
        val onClick = remember(race, completedRounds) {
            {
                // Toggles this race's round in the shared set
                val round = race.round
                if (round != null) {
                    val rounds = completedRounds.value
                    // Assigning a new set notifies the state's readers; clicking "3" with
                    // {"1","3"} leaves {"1"}.
                    completedRounds.value = if (round in rounds) rounds - round else rounds + round
                }
            }
        }
        RaceRow(
            race = race,
            isSelected = isSelected,
            isCompleted = isCompleted,
            onClick = onClick
        )
    }
}
