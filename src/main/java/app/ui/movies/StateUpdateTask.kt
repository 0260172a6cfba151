/*
 * One function object whose branch number decides how its untyped fields are cast and written.
 * Every field is typed `Any`, so a wrong type for a branch only fails at run time with a
 * `ClassCastException`. Branches 0 and 4 clear two states and hand a pending movie or series id to
 * the callback. If a group is pending, they also launch a category change, then clear both pending
 * states. Branches 1, 2 and 3 store a movie, channel or series in one of three slots, clearing the
 * other two, and record its favourite flag. The last branch rebinds a `SaveableHolder`.
 */
package app.ui.movies

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.series.SeriesProviderSelector
import com.bririro.app.ui.screens.movies.MoviesViewModel
import com.bririro.app.ui.screens.series.SeriesViewModel
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * A field's type depends on the branch. For example, `category` is a `MoviesViewModel` in branch
 * 0, a `SeriesViewModel` in branch 4, a Boolean state in branches 1 to 3 and a `Saver` in the last
 * branch.
 */
class StateUpdateTask(
    private val callback: Any,
    private val category: Any,
    private val viewModel: Any,
    private val epgFlow: Any,
    private val filteredPrograms: Any,
    private val onCatchUpSelected: Any,
    private val branch: Int,
) : () -> Unit {

    // Same properties, taken in the order the state-based callers pass them.
    constructor(
        callback: Any,
        viewModel: MutableState<*>,
        epgFlow: MutableState<*>,
        filteredPrograms: MutableState<*>,
        onCatchUpSelected: MutableState<*>,
        category: MutableState<*>,
        branch: Int,
    ) : this(callback, category, viewModel, epgFlow, filteredPrograms, onCatchUpSelected, branch)

    override fun invoke() {
        when (branch) {
            0 -> {
                (viewModel as MutableState<Boolean>).value = false
                (epgFlow as MutableState<Any?>).value = null
                // `cat` holds the pending movie, which reaches `callback` only when it is
                // non-null.
                val cat = filteredPrograms as MutableState<Movie?>
                val movie = cat.value
                if (movie != null) {
                    (callback as (Movie) -> Unit).invoke(movie)
                }
                val groupState = onCatchUpSelected as MutableState<Category?>
                groupState.value?.let { group ->
                    val moviesViewModel = category as MoviesViewModel
                    // The coroutine reads the active provider once with `first()`. If there is no
                    // active provider, the selection is left unchanged.
                    moviesViewModel.viewModelScope.launch {
                        val provider = moviesViewModel.providerRepository.activeProviderFlow().first()
                        if (provider != null) {
                            // `abs` stores the group id as a positive value, so a group with id -7
                            // is selected as 7.
                            moviesViewModel.selectionStore.setSelection(provider.id, abs(group.id))
                            // `onCategorySelected` is skipped when the UI already shows a category
                            // with this name.
                            if (moviesViewModel._uiState.value.categoryName != group.name) {
                                moviesViewModel.onCategorySelected(group.name)
                            }
                        }
                    }
                }
                // Both pending states are cleared right away, usually before the launched
                // coroutine runs. The coroutine uses the group captured by `let`, so clearing the
                // state doesn't change what it selects.
                cat.value = null
                groupState.value = null
            }

            // `viewModel`, `epgFlow` and `filteredPrograms` act as three exclusive slots. Here the
            // movie goes into `epgFlow` and the other two become null.
            1 -> {
                val movie = callback as Movie
                (viewModel as MutableState<Any?>).value = null
                (epgFlow as MutableState<Movie?>).value = movie
                (filteredPrograms as MutableState<Any?>).value = null
                // The favourite flag is copied once here. Later changes to the movie are not
                // reflected in this state.
                val isInitiallyFavorite = movie.isFavorite
                (onCatchUpSelected as MutableState<Boolean?>).value = isInitiallyFavorite
                (category as MutableState<Boolean>).value = true
            }

            // Same pattern as branch 1, but the channel goes into the `viewModel` slot.
            2 -> {
                val channel = callback as Channel
                (viewModel as MutableState<Channel?>).value = channel
                (epgFlow as MutableState<Any?>).value = null
                (filteredPrograms as MutableState<Any?>).value = null
                val favoriteState = channel.isFavorite
                (onCatchUpSelected as MutableState<Boolean?>).value = favoriteState
                (category as MutableState<Boolean>).value = true
            }

            // Same pattern, with the series in the `filteredPrograms` slot.
            3 -> {
                val series = callback as Series
                (viewModel as MutableState<Any?>).value = null
                (epgFlow as MutableState<Any?>).value = null
                (filteredPrograms as MutableState<Any?>).value = series
                val isFav = series.isFavorite
                (onCatchUpSelected as MutableState<Any?>).value = isFav
                (category as MutableState<Boolean>).value = true
            }

            // Mirrors branch 0 for series. The pending value is a series id rather than a movie,
            // and the group change goes through `SeriesProviderSelector`.
            4 -> {
                (viewModel as MutableState<Boolean>).value = false
                (epgFlow as MutableState<Any?>).value = null
                val initiallyOnFavorites = filteredPrograms as MutableState<Long?>
                initiallyOnFavorites.value?.let { seriesId ->
                    (callback as (Long) -> Unit).invoke(seriesId)
                }
                val groupState = onCatchUpSelected as MutableState<Category?>
                groupState.value?.let { group ->
                    val seriesViewModel = category as SeriesViewModel
                    seriesViewModel.viewModelScope.launch {
                        SeriesProviderSelector(
                            seriesViewModel,
                            group
                        )
                    }
                }
                // As in branch 0, clearing here does not affect the group already captured by the
                // launched coroutine.
                initiallyOnFavorites.value = null
                groupState.value = null
            }

            else -> {
                // Rebinds the holder and re-registers its entry when the registry or key changed.
                val kSuspendLambda = callback as androidx.compose.runtime.saveable.SaveableHolder<Any?>
                val owner = kSuspendLambda.registry
                val canvas = viewModel as androidx.compose.runtime.saveable.SaveableStateRegistry
                // `!==` compares identity, so a different registry instance counts as a change
                // even if it would compare equal.
                val shouldCancel = if (owner !== canvas) {
                    kSuspendLambda.registry = canvas
                    true
                } else false
                val oldKey = kSuspendLambda.key
                val newKey = epgFlow as String
                // `result` is true when the key or the registry changed. For example, same
                // registry with key "a" becoming "b" gives true, while the same registry and key
                // give false.
                val result = if (oldKey != newKey) {
                    kSuspendLambda.key = newKey
                    true
                } else shouldCancel
                // `saver`, `value` and `inputs` are overwritten on every call, whether or not
                // anything else changed.
                kSuspendLambda.saver = category as androidx.compose.runtime.saveable.Saver<Any?, Any>
                kSuspendLambda.value = filteredPrograms
                kSuspendLambda.inputs = onCatchUpSelected as Array<out Any?>
                val job = kSuspendLambda.entry
                // Re-registration happens only when an entry exists and the registry or key
                // changed. With no entry, this branch registers nothing.
                if (job != null && result) {
                    (job as androidx.compose.runtime.saveable.SaveableStateRegistry.Entry).unregister()
                    // The old entry is unregistered and dropped before `register()` runs with the
                    // holder's current registry and key.
                    kSuspendLambda.entry = null
                    kSuspendLambda.register()
                }
            }
        }
    }
}
