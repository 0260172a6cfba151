@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")
package app.sports.ui

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.StaticProvidableCompositionLocal

/**
 * The sports screen's composition local that its compiled collectors read as they run (written
 * from those callers: they read it and hand on nothing from it).
 */
object BrowseStore {
    @JvmField
    internal val localValue: StaticProvidableCompositionLocal<SportsUiState?> = StaticProvidableCompositionLocal { null }
}
