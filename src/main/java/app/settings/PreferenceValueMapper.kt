/*
 * Reads one preference key from each snapshot, converts its value according to kind, and emits the
 * result to the next collector; kinds 0 and 3 pass the raw value through unchanged.
 */
package app.settings

import androidx.datastore.preferences.core.Preferences.Key
import androidx.datastore.preferences.core.MutablePreferences
import com.bririro.domain.model.CategorySortMode
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceValueMapper(
    private val next: FlowCollector<Any?>,
    private val key: Key<*>,
    private val kind: Int,
) : FlowCollector<MutablePreferences> {
    override suspend fun emit(value: MutablePreferences) {
        // kind selects how the raw preference value is converted before emitting
        val output = when (kind) {
            0 -> value[key]
            // An absent or unrecognized name falls back to CategorySortMode.DEFAULT, so "FOO"
            // yields DEFAULT.
            1 -> (value[key] as String?)?.let { raw ->
                CategorySortMode.entries.firstOrNull { it.name == raw } ?: CategorySortMode.DEFAULT
            } ?: CategorySortMode.DEFAULT
            // Comma-separated ids; pieces that do not parse are dropped, so "3,x,3" yields {3}.
            2 -> (value[key] as String?)
                ?.split(',')
                ?.mapNotNull { it.toLongOrNull() }
                ?.toSet()
                ?: emptySet<Long>()
            3 -> value[key]
            // Unlike kind 2, this keeps order and duplicates: "3,x,3" yields [3, 3].
            4 -> (value[key] as String?)
                ?.split(",")
                ?.mapNotNull { it.toLongOrNull() }
                ?: emptyList<Long>()
            else -> (value[key] as String?)
                ?.split(',')
                ?.mapNotNull { it.toLongOrNull() }
                ?.toSet()
                ?: emptySet<Long>()
        }
        next.emit(output)
    }
}
