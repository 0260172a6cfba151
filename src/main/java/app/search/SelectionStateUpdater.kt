/*
 * Records which item the options dialog acts on: kind picks movie (0), series (1) or channel (any
 * other value), the matching selection state receives the item, the other two are set to null,
 * favoriteState is seeded from the item's isFavorite flag, and setShowOptionsDialog then shows the
 * dialog.
 */
package app.search

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series
import androidx.compose.runtime.MutableState

class SelectionStateUpdater(
    @JvmField val channelSelection: MutableState<Channel?>,
    @JvmField val movieSelection: MutableState<Movie?>,
    @JvmField val seriesSelection: MutableState<Series?>,
    @JvmField val favoriteState: MutableState<Boolean>,
    @JvmField val visible: MutableState<Boolean>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Clearing the other two selections leaves exactly one of the three non-null after this call,
     * so the dialog can tell the item type by which one is set; the dialog is shown only after all
     * states are written.
     */
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                val movie = it as Movie
                channelSelection.value = null
                movieSelection.value = movie
                seriesSelection.value = null
                favoriteState.value = movie.isFavorite
                setShowOptionsDialog(visible, true)
            }
            1 -> {
                val series = it as Series
                channelSelection.value = null
                movieSelection.value = null
                seriesSelection.value = series
                favoriteState.value = series.isFavorite
                setShowOptionsDialog(visible, true)
            }
            else -> {
                val channel = it as Channel
                channelSelection.value = channel
                movieSelection.value = null
                seriesSelection.value = null
                favoriteState.value = channel.isFavorite
                setShowOptionsDialog(visible, true)
            }
        }
    }
}
