/*
 * A Hilt singleton store that exposes the enabled flag as the repository's volumeSettings flow. It
 * also keeps the set of revealed items in a MutableStateFlow, which other code reads through the
 * `state` view.
 */
package app.sports.ui

import app.settings.ContentSettingsRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class SpoilerShieldStore @Inject constructor(
    val preferences: ContentSettingsRepository,
) {
    val settings: Flow<Boolean> = preferences.volumeSettings

    /**
     * The set starts empty. Because StateFlow skips equal values, assigning a set equal to the
     * current one emits nothing.
     */
    val mutableState: MutableStateFlow<Set<Any>> = MutableStateFlow(emptySet())
    val state: StateFlow<Set<Any>> = mutableState
}
