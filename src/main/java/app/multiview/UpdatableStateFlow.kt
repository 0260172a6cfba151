package app.multiview

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** A state flow with the `updateValue` setter the given ViewModelCollector calls on the multiview's flows. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class UpdatableStateFlow<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial) {
    fun updateValue(newValue: T) {
        value = newValue
    }
}
