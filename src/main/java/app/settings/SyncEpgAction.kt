package app.settings

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation

/**
 * Edit block that stores the guide's scheduled-only flag as an integer (1 or 0), as its sibling
 * [SaveBooleanAsIntSettingAction] stores the favourites-only flag; the guide's EpgSyncCoroutine runs it.
 */
class SyncEpgAction(private val value: Boolean, continuation: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[SettingsKeys.guideScheduledOnly as Preferences.Key<Int>] = if (value) 1 else 0
    }
}
