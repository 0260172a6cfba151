/*
 * Bumps the stored import generation inside a preferences edit and copies the new value into the
 * shared reference.
 */
package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.internal.Ref

internal class IncrementCounter(
    private val counter: Ref.LongRef,
) {
    suspend operator fun invoke(edit: MutablePreferences) {
        // An absent key counts as 0, so the first call stores 1.
        val nextValue = (edit[SettingsKeys.xtreamTextImportGeneration] ?: 0L) + 1L
        counter.element = nextValue
        edit[SettingsKeys.xtreamTextImportGeneration] = nextValue
    }
}
