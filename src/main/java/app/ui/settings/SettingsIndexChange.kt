package app.ui.settings

import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * A category chosen in the guide's default category list (SettingsLaunchAction, its other case): the category at
 * [index] becomes the state's categoryChange, which SettingsIndexUpdate saves.
 */
internal class SettingsIndexChange(private val index: Int, continuation: Continuation<*>?, private val viewModel: SettingsViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._state.update { it.copy(categoryChange = it.categories.getOrNull(index)) }
    }
}
