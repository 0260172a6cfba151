/*
 * Handles picking a search result together with a lock flag: kind selects the item type (0 movie,
 * 1 series, any other value channel). When the flag is true the item is stored in selected and the
 * PIN dialog is shown through setShowPinDialog; when false the item goes straight to onOther.
 */
package app.search

import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Series
import androidx.compose.runtime.MutableState

class SelectionHandler(
    @JvmField val onOther: (Any?) -> Any?,
    @JvmField val selected: MutableState<Any?>,
    @JvmField val visible: MutableState<Boolean>,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Returns Unit; a second argument that is not a Boolean, or an item not matching kind, throws
     * ClassCastException.
     */
    override fun invoke(
        context: Any?,
        settings: Any?,
    ) {
        when (kind) {
            0 -> {
                val movie = context as Movie
                if (settings as Boolean) {
                    selected.value = movie
                    setShowPinDialog(visible, true)
                } else {
                    onOther.invoke(movie)
                }
            }
            1 -> {
                val series = context as Series
                if (settings as Boolean) {
                    selected.value = series
                    setShowPinDialog(visible, true)
                } else {
                    onOther.invoke(series)
                }
            }
            else -> {
                val channel = context as Channel
                if (settings as Boolean) {
                    selected.value = channel
                    setShowPinDialog(visible, true)
                } else {
                    onOther.invoke(channel)
                }
            }
        }
    }
}
