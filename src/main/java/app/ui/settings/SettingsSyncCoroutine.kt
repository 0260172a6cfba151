/*
 * Stores the sync-enabled flag through the view model's content settings. It can be started as a
 * suspend lambda over a coroutine scope, where invoke ignores the scope and just calls run.
 */
package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel

internal class SettingsSyncCoroutine(
    private val viewModel: SettingsViewModel,
    private val enabled: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form SettingsActionLauncher's kind 4 launches it in. */
    constructor(continuation: kotlin.coroutines.Continuation<*>?, viewModel: SettingsViewModel, enabled: Boolean) : this(viewModel, enabled)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        viewModel.contentSettings.setSyncEnabled(enabled)
    }
}
