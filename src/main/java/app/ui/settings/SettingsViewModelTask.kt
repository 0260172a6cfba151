package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

/*
 * settingsD: the task the given SettingsViewModelLauncher starts in the view model's scope. Its frame captures the view
 * model only and yields Unit; GUESS: its body is the given one-argument step of the same shape that nothing else starts,
 * RefreshSettingsCoroutine(viewModel) (the programme table cleared, any failure ignored).
 */
class SettingsViewModelTask(val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form SettingsViewModelLauncher builds it in (the coroutine's completion, unused). */
    constructor(viewModel: SettingsViewModel, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = RefreshSettingsCoroutine(viewModel)
}
