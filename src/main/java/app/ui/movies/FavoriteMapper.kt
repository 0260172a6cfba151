/*
 * Bundles many unrelated one-argument functions into one Function1 class. The kind fixed at
 * construction picks a branch, and invoke casts its argument to the type that branch needs, so a
 * caller must pair each kind with the matching input or get a ClassCastException.
 */
package app.ui.movies

import android.view.View
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.multiview.MultiViewState
import app.multiview.ViewModelState
import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Provider
import com.bririro.domain.model.Season

class FavoriteMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Span covering the whole line, so the item fills a full grid row.
            0 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            // Predicate that is true only for favorites whose groupId is null.
            1, 3, 6, 8 -> (p1 as Favorite).groupId == null
            2, 4, 5, 7, 9 -> (p1 as Favorite).contentId
            10 -> (p1 as PlaybackHistory).contentType == ContentType.MOVIE
            11, 12 -> (p1 as PlaybackHistory).contentId
            13 -> (p1 as Provider).id
            14 -> kotlin.collections.emptyList<Nothing>()
            // Keeps entries whose name does not end in .class, ignoring case: "a/B.CLASS" is
            // dropped and "a/b.txt" is kept.
            15 -> !(p1 as okio.internal.ZipEntry).canonicalPath.name.endsWith(".class", ignoreCase = true)
            16 -> true
            17 -> {
                val entry = p1 as Map.Entry<*, *>
                val value = entry.value
                // Byte arrays are printed element by element, so bytes 1 and 2 become "[1, 2]"; a
                // null value prints as "null".
                val text = if (value is ByteArray) value.joinToString(", ", "[", "]") else entry.value.toString()
                "  ${(entry.key as androidx.datastore.preferences.core.Preferences.Key<*>).name} = $text"
            }
            18 -> {
                val view = p1 as View
                view.setFocusable(false)
                view.setFocusableInTouchMode(false)
                view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
                Unit
            }
            19 -> (p1 as Channel).id
            20 -> (p1 as Category).id
            21, 24 -> (p1 as MultiViewState).copy(viewModelState = ViewModelState.LOADING)
            22, 23, 25 -> (p1 as MultiViewState).copy(viewModelState = ViewModelState.IDLE)
            26 -> Unit
            27 -> p1 as Int
            28 -> (p1 as Season).episodes.asSequence()
            else -> (p1 as app.playback.Media3PlayerEngine).g0
        }
    }
}
