/*
 * Applies the device method for id through the handler's secondary recording manager, then stores
 * a localized success or unsupported message in the settings UI state flow held as tertiary.
 */
package app.ui.settings

import android.app.Application
import com.bririro.app.R
import com.bririro.domain.model.Result
import app.core.MultiTypeHandler
import app.recording.RecordingManager
import kotlinx.coroutines.flow.MutableStateFlow

suspend fun ResultStateTask(ctx: MultiTypeHandler, id: String) {
    // Primary must be an Application and secondary a RecordingManager, or the casts throw.
    val result = (ctx.secondary as RecordingManager).applyDeviceMethod(id)
    val uiState = ctx.tertiary as MutableStateFlow<SettingsUiState>
    // The status is rebuilt on each retry, and compareAndSet commits only if no other update
    // landed in between.
    while (true) {
        val current = uiState.value
        val next = current.copy(
            deviceMethodStatus = if (result is Result.Error) {
                (ctx.primary as Application).getString(R.string.settings_device_method_unsupported, result.message)
            } else {
                (ctx.primary as Application).getString(R.string.settings_device_method_success)
            }
        )
        if (uiState.compareAndSet(current, next)) break
    }
}
