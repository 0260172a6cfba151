/*
 * Works as a no-argument callback that launches a setting coroutine in the view model scope and
 * then calls callback(false).
 */
package app.ui.settings

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.launch

internal class SettingsCallbackAction(
    private val viewModel: SettingsViewModel,
    private val setting: LanguageOption,
    private val callback: (Boolean) -> Unit,
    private val kind: Int,
    ) : () -> Unit {
        override fun invoke() {
            // A kind of 0 runs ApplySettingStringCoroutine, and any other value runs
            // SetStringSettingJob. Both receive setting.tag.
            when (kind) {
                0 -> {
                    viewModel.viewModelScope.launch {
            ApplySettingStringCoroutine(viewModel, setting.tag)()
        }
        // Runs right after launch, before the launched coroutine has finished.
        callback(false)
                }
                else -> {
                    viewModel.viewModelScope.launch {
            SetStringSettingJob(viewModel, setting.tag)()
        }
        callback(false)
                }
            }
        }
    }
