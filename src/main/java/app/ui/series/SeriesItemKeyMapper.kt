/*
 * Holds one lambda class whose integer selector picks the body at call time. Each body casts the
 * argument to its expected type and throws ClassCastException on a mismatch. Callers must pass the
 * type that matches the selector they built with.
 */
package app.ui.series

import android.content.Context
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.bririro.domain.model.CombinedM3uProfile
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.EpgSource
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Provider
import com.bririro.domain.model.RecordingItem
import com.bririro.domain.model.Series

/** Shared lambda bodies, chosen by [selector]: grid spans, item keys, filters and labels. */
class SeriesItemKeyMapper(private val selector: Int) : (Any?) -> Any? {

    override fun invoke(param: Any?): Any? {
        return when (selector) {
            // Selectors 0 to 3 each make the item span the whole row, using maxLineSpan from the
            // grid scope.
            0 -> GridItemSpan((param as LazyGridItemSpanScope).maxLineSpan)
            1 -> GridItemSpan((param as LazyGridItemSpanScope).maxLineSpan)
            2 -> GridItemSpan((param as LazyGridItemSpanScope).maxLineSpan)
            3 -> GridItemSpan((param as LazyGridItemSpanScope).maxLineSpan)
            4 -> (param as Series).id
            // Selectors 5, 7, 10 and 12 keep favorites with no group; 6, 8, 9, 11 and 13 map a
            // favorite to its contentId.
            5 -> (param as Favorite).groupId == null
            6 -> (param as Favorite).contentId
            7 -> (param as Favorite).groupId == null
            8 -> (param as Favorite).contentId
            9 -> (param as Favorite).contentId
            10 -> (param as Favorite).groupId == null
            11 -> (param as Favorite).contentId
            12 -> (param as Favorite).groupId == null
            13 -> (param as Favorite).contentId
            14 -> {
                val history = param as PlaybackHistory
                // Matches both whole series and single episodes, so episode history counts toward
                // its series.
                history.contentType == ContentType.SERIES ||
                        history.contentType == ContentType.SERIES_EPISODE
            }
            15 -> {
                val history = param as PlaybackHistory
                // Falls back to contentId when seriesId is null; for example, seriesId null and
                // contentId 42 gives 42.
                history.seriesId ?: history.contentId
            }
            16 -> {
                val history = param as PlaybackHistory
                history.seriesId ?: history.contentId
            }
            17 -> (param as Provider).id
            // Returns the argument unchanged once it is confirmed to be a String.
            18 -> param as String
            // Selectors 19 to 22 each look up a string resource by its numeric id.
            19 -> (param as Context).getString(2131756556)
            20 -> (param as Context).getString(2131756553)
            21 -> (param as Context).getString(2131756555)
            22 -> (param as Context).getString(2131756554)
            // The prefixes keep keys distinct across types: an EpgSource with id 5 gives
            // "epg-source-5", while a Provider with id 5 gives "epg-provider-5".
            23 -> "epg-source-${(param as EpgSource).id}"
            24 -> "epg-provider-native-${(param as Provider).id}"
            25 -> "epg-provider-${(param as Provider).id}"
            26 -> (param as CombinedM3uProfile).id
            27 -> (param as Provider).id
            28 -> (param as RecordingItem).id
            else -> {
                // Any selector above 28 only checks that the argument is a Provider and returns
                // Unit.
                param as Provider
                Unit
            }
        }
    }
}
