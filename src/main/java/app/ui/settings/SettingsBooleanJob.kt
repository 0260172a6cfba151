/*
 * Writes one boolean setting into the settings DataStore through a BooleanSettingUpdate edit; the
 * class is also a suspend function of a coroutine scope, so it can be launched directly.
 */
package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.settings.BooleanSettingUpdate
import app.settings.dataStore
import com.bririro.app.ui.screens.settings.SettingsViewModel

class SettingsBooleanJob(
    private val model: SettingsViewModel,
    private val enabled: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form SettingsActionLauncher's kind 3 launches it in ("Master auto sync" turned over). */
    constructor(continuation: kotlin.coroutines.Continuation<*>?, model: SettingsViewModel, enabled: Boolean) : this(model, enabled)

    /**
     * The scope is not used; invoking the job only runs the edit.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        model.settingsStore.context.dataStore.edit(BooleanSettingUpdate(enabled))
    }
}
