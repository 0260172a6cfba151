/*
 * A single function object with two behaviors, picked by the mode that each public constructor
 * sets. Mode 0 works out which channel and program the guide should select from a GuideUiState and
 * returns an EpgSelection. Mode 1 launches a search toggle task in the search view model's scope,
 * flips a boolean state and returns Unit. The private constructor stores the arguments in untyped
 * fields, and invoke casts them back according to mode.
 */
package app.guide

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.search.SearchViewModel
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Program
import kotlinx.coroutines.launch
import app.search.SearchToggleTask
import app.util.groupKey

class EpgSelectionAction private constructor(
    val mode: Int,
    val timeMillis: Long,
    val target: Any,
    val subject: Any?,
    val extra: Any?
) : () -> Any? {

    /**
     * Mode 0: subject is the preferred channel and extra is the previous program selection.
     */
    constructor(
        state: GuideUiState,
        preferred: Channel?,
        previousSelection: Program?,
        timeMillis: Long
    ) : this(0, timeMillis, state, preferred, previousSelection)

    /**
     * Mode 1: subject is the content type and extra is the boolean state to flip.
     */
    constructor(
        viewModel: SearchViewModel,
        timeMillis: Long,
        contentType: ContentType,
        selectedCategory: MutableState<Boolean>
    ) : this(1, timeMillis, viewModel, contentType, selectedCategory)

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                val state = target as GuideUiState
                // Falls back to the first channel when the preferred one is null or missing, and
                // returns null when the state has no channels.
                val preferred = subject as Channel?
                val channel = state.channels.firstOrNull { it.id == preferred?.id }
                    ?: state.channels.firstOrNull()
                    ?: return null
                // A channel whose groupKey is null, or that has no entry in the map, gets an empty
                // program list.
                val programs = channel.groupKey()?.let(state.programsByChannel::get).orEmpty()
                val previousSelection = extra as Program?
                val selectedProgram = programs.firstOrNull {
                    previousSelection != null &&
                        it.startTime == previousSelection.startTime &&
                        it.endTime == previousSelection.endTime &&
                        it.title == previousSelection.title
                } ?: programs.firstOrNull { timeMillis in it.startTime until it.endTime }
                    ?: programs.firstOrNull()
                // The third argument is true only when no program could be chosen, which includes
                // an empty list.
                return EpgSelection(
                    channel,
                    selectedProgram,
                    selectedProgram == null
                )
            }
            else -> {
                val selectedCategory = extra as MutableState<Boolean>
                // The value is read before the flip, so the task receives the state as it was
                // before this toggle.
                val isSelected = selectedCategory.value
                val viewModel = target as SearchViewModel
                val contentType = subject as ContentType
                viewModel.viewModelScope.launch(
                    block = SearchToggleTask(viewModel, isSelected, timeMillis, contentType, null)
                )
                // The flip happens as soon as launch returns, without waiting for the task to run.
                selectedCategory.value = !selectedCategory.value
                return Unit
            }
        }
    }
}
