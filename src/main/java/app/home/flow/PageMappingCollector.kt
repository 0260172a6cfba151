/*
 * Maps each upstream value through the view model before emitting it downstream. Modes 0 and 2
 * prepare a list, and mode 1 builds items from a HomeUiState. Any other mode keeps the first 24
 * prepared items.
 */
package app.home.flow

import com.bririro.app.ui.screens.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

class PageMappingCollector(
    private val downstream: FlowCollector<Any>,
    private val model: HomeViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // The casts throw ClassCastException when a value doesn't match its mode's expected
            // type.
            0 -> downstream.emit(model.prepareItems(value as List<Any>))
            1 -> downstream.emit(model.buildItems(value as HomeUiState))
            2 -> downstream.emit(model.prepareItems(value as List<Any>))
            else -> downstream.emit((model.prepareItems(value as List<Any>)).take(24))
        }
    }

    /** The same step under the name its first frame resumes (PageMappingFirstContinuation). */
    suspend fun a(value: Any?) = emit(value)
}
