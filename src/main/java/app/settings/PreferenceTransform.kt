/*
 * Turns each preferences snapshot into one derived value, selected by kind, and forwards it to the
 * next collector. Kind 0 reports whether a parental PIN exists, 1 gives normalized category
 * filters, and other kinds give parsed maps.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.FlowCollector

internal class PreferenceTransform(
    private val next: FlowCollector<Any>,
    private val parser: ContentSettingsRepository,
    private val kind: Int,
) : FlowCollector<MutablePreferences> {
    override suspend fun emit(value: MutablePreferences) {
        // kind selects which derived value is emitted for the preferences snapshot
        val output = when (kind) {
            0 -> {
                val hash = value[SettingsKeys.parentalPinHash]
                val salt = value[SettingsKeys.parentalPinSalt]
                // Hash and salt must both be non-blank; if either is missing, a non-blank plain
                // PIN still counts as set.
                if (!hash.isNullOrBlank() && !salt.isNullOrBlank()) {
                    true
                } else {
                    !value[SettingsKeys.parentalPin].isNullOrBlank()
                }
            }
            // A missing filter string becomes an empty list before normalization; otherwise the
            // string is split on newlines.
            1 -> parser.normalizeEntries(
                value[SettingsKeys.liveTvCategoryFilters]
                    ?.split('\n')
                    .orEmpty(),
            )
            2 -> value[SettingsKeys.liveVariantSelections]
                .orEmpty()
                .parsePositiveLongMap()
            else -> value[SettingsKeys.liveVariantObservations]
                .orEmpty()
                .parseLongSetMap()
        }
        next.emit(output)
    }
}
