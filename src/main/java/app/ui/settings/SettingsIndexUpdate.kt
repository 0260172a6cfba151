package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

internal class SettingsIndexUpdate(
    private val viewModel: SettingsViewModel
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The form SettingsLaunchAction launches it in (case 0): the chosen category saved. */
    constructor(index: Int, continuation: kotlin.coroutines.Continuation<*>?, viewModel: SettingsViewModel) : this(viewModel)
    /** The form the given PlayerActionFunction (kind 23) launches it in. */
    constructor(viewModel: SettingsViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        val update = viewModel._state.value.categoryChange
        // A missing category change passes null instead of skipping the save.
        viewModel.contentSettings.saveBrightness(update?.categoryId)
        // Set whatever the save did.
        viewModel._state.update { it.copy(message = viewModel.context.getString(com.bririro.app.R.string.settings_index_update_success)) }
    }
}
