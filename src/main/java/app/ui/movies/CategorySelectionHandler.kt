/*
 * A callback object whose mode only sets the type the incoming value is cast to: 0 a Movie, 1 a
 * Category, 2 a Long id, and anything else a Category. Every branch then writes the three states
 * in the same order.
 */
package app.ui.movies

import androidx.compose.runtime.MutableState
import com.bririro.domain.model.Category
import com.bririro.domain.model.Movie

// Clears the first state, stores the picked movie, category or id and marks the pick as done.
internal class CategorySelectionHandler(
    private val loading: MutableState<Any?>,
    private val selection: MutableState<Any?>,
    private val done: MutableState<Boolean>,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The cast comes before any write, so a value of the wrong type for the mode throws
        // ClassCastException and leaves all three states unchanged.
        when (mode) {
            0 -> {
                val movie = value as Movie
                loading.value = null
                selection.value = movie
                done.value = true
            }
            1 -> {
                val category = value as Category
                loading.value = null
                selection.value = category
                done.value = true
            }
            2 -> {
                val id = value as Long
                loading.value = null
                selection.value = id
                done.value = true
            }
            else -> {
                // Modes other than 0, 1 and 2 behave exactly like mode 1.
                val category = value as Category
                loading.value = null
                selection.value = category
                done.value = true
            }
        }
    }
}
