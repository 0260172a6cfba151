/*
 * A no-argument callback that dispatches on kind. Each branch casts value.first to the type it
 * expects, launches the matching settings job in the view model's scope, and reports false through
 * onResult without waiting for that job.
 */
package app.ui.settings

import androidx.lifecycle.viewModelScope
import com.bririro.app.ui.screens.settings.SettingsViewModel
import com.bririro.domain.model.DecoderMode
import com.bririro.domain.model.LiveStreamFormatMode
import com.bririro.domain.model.PlayerSurfaceMode
import kotlinx.coroutines.launch

internal class SettingsChangeCallback(
    private val viewModel: SettingsViewModel,
    private val value: Pair<*, *>,
    private val onResult: (Boolean) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 to 3 each pick a specific job. Any other kind, including a negative one, falls
        // through to the playlist fetch.
        when (kind) {
            0 -> {
                val mode = value.first as PlayerSurfaceMode
                viewModel.viewModelScope.launch { SurfaceModeSync(viewModel, mode)() }
                onResult(false)
            }
            1 -> {
                // The value is read as a Number and converted, so an Int, Long or Double all work.
                // A Double such as 2.9 truncates to 2.
                val mode = (value.first as Number).toInt()
                viewModel.viewModelScope.launch { ApplySyncMode(mode, viewModel)() }
                onResult(false)
            }
            2 -> {
                val mode = value.first as DecoderMode
                viewModel.viewModelScope.launch { SaveDecoderMode(viewModel, mode)() }
                onResult(false)
            }
            3 -> {
                val mode = value.first as LiveStreamFormatMode
                viewModel.viewModelScope.launch { LiveStreamFormatUpdate(viewModel, mode)() }
                onResult(false)
            }
            else -> {
                val selected = (value.first as Number).toInt()
                viewModel.viewModelScope.launch {
                    FetchPlaylistJob(selected, viewModel)()
                }
                onResult(false)
            }
        }
    }
}
