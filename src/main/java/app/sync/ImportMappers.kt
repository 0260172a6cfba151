/*
 * A single function object that acts as one of many small lambdas, picked by the integer kind
 * given at construction. Each call casts its argument to the type that branch expects and returns
 * a key, a flag or a new object. Most branches pull sort or dedup keys from staged channels,
 * series, movies and playback history. A few ignore the argument and build a fresh value instead.
 * A wrong argument type for the chosen kind throws ClassCastException, and any kind outside the
 * listed branches returns Unit.
 */
package app.sync

import android.content.Context
import androidx.compose.ui.node.currentValueOf
import app.content.movieKey
import app.content.seriesKey
import com.bririro.data.local.entity.ChannelImportStageEntity
import com.bririro.data.local.entity.MovieEntity
import com.bririro.data.local.entity.SeriesEntity
import com.bririro.domain.model.Channel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Movie
import com.bririro.domain.model.PlaybackHistory
import com.bririro.domain.model.Series
import com.bririro.domain.model.SyncState
import java.util.Locale

internal class ImportMappers(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Masking to 0..255 keeps negative bytes at two hex digits: byte -1 becomes "ff"
            // instead of a sign-extended value.
            0 -> "%02x".format((value as Byte).toInt() and 0xff)
            1 -> {
                val entity = value as ChannelImportStageEntity
                // Channels with number 0 or below map to Int.MAX_VALUE, so an ascending sort puts
                // them after every numbered channel; number 7 stays 7.
                if (entity.number > 0) entity.number else Int.MAX_VALUE
            }
            // Locale.ROOT keeps the lowercased key the same on every device locale, so ordering
            // does not shift with language settings.
            2 -> (value as ChannelImportStageEntity).name.lowercase(Locale.ROOT)
            3 -> (value as ChannelImportStageEntity).streamId
            4 -> (value as SeriesEntity).seriesId
            5 -> (value as MovieEntity).streamId
            6 -> seriesKey(value as Series)
            7 -> movieKey(value as Movie)
            8 -> movieKey(value as Movie)
            9 -> seriesKey(value as Series)
            10 -> seriesKey(value as Series)
            11 -> seriesKey(value as Series)
            12 -> seriesKey(value as Series)
            13 -> movieKey(value as Movie)
            14 -> movieKey(value as Movie)
            15 -> movieKey(value as Movie)
            // The argument is ignored, and each call returns a distinct new Mutex.
            16 -> kotlinx.coroutines.sync.Mutex()
            17 -> (value as SyncOutcome).warnings.asSequence()
            18 -> (value as Channel).streamId > 0L
            // The cast throws ClassCastException when the result's state is any SyncState other
            // than Partial.
            19 -> (value as ProviderSyncResult).state as SyncState.Partial
            20 -> (value as SyncState.Partial).warnings.asSequence()
            21 -> ProviderSyncState()
            22 -> (value as String) + "*"
            23 -> {
                val history = value as PlaybackHistory
                // True only for movies and series episodes; every other content type yields false.
                history.contentType == ContentType.MOVIE ||
                    history.contentType == ContentType.SERIES_EPISODE
            }
            24 -> {
                val history = value as PlaybackHistory
                // Both a saved resume position and a known total duration are required; a zero in
                // either yields false.
                history.resumePositionMs > 0L && history.totalDurationMs > 0L
            }
            25 -> {
                val history = value as PlaybackHistory
                // Pairing type with id keeps the same id under two content types as two separate
                // keys.
                Pair(history.contentType, history.contentId)
            }
            26 -> {
                val scope = (value as androidx.compose.runtime.CompositionLocalMap) as androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
                // The Context is read from the composition locals passed in as the argument.
                val context = scope[androidx.compose.ui.platform.LocalContext] as Context
                // Non-TV devices get a different value than leanback devices
                if (!context.packageManager.hasSystemFeature("android.software.leanback")) {
                    androidx.compose.foundation.gestures.BringIntoViewSpec.Companion.DefaultBringIntoViewSpec
                } else {
                    androidx.compose.foundation.gestures.PivotBringIntoViewSpec
                }
            }
            // Constant predicate that accepts every argument.
            27 -> true
            28 -> {
                // Yields true for null, and for any pointer type other than Mouse (2).
                val node = value as androidx.compose.ui.input.pointer.PointerType?
                node != androidx.compose.ui.input.pointer.PointerType.Mouse
            }
            else -> Unit
        }
    }
}
