/*
 * Provides a preferences DataStore on Context, stored under the name "user_preferences", and a
 * helper that snaps minute counts to preset steps.
 */
@file:JvmName("SettingsStoreKt")

package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Has no migrations, and its SupervisorJob keeps one failed child from cancelling the IO scope.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    "user_preferences", null, { emptyList() },
    CoroutineScope(Dispatchers.IO + SupervisorJob())
)

fun roundMinutes(minutes: Int): Int {
    return when (minutes) {
        // For example, 40 becomes 45, 80 becomes 90, negative values become 0, and anything above
        // 105 becomes 120.
        0, 15, 30, 45, 60, 90, 120 -> minutes
        in Int.MIN_VALUE..7 -> 0
        in 8..22 -> 15
        in 23..37 -> 30
        in 38..52 -> 45
        in 53..75 -> 60
        in 76..105 -> 90
        else -> 120
    }
}
