package app.ui.movies

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A running load's progress, which ViewModelCollector's kind 9 updates from each emitted number. */
class ProgressReporter {
    val progress = Progress()

    /** The progress value (0 before the first update). */
    class Progress {
        private val state = MutableStateFlow(0f)
        val value: StateFlow<Float> get() = state

        fun update(fraction: Float) {
            state.value = fraction
        }
    }
}
