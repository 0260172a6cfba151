/*
 * Pairs the device through a device-code flow. It requests a code, publishes it in pairingState as
 * awaiting approval, then polls for a token until approval, denial, expiry or cancellation.
 * Approval saves the credentials and sets the idle state, while failures set an error message.
 */
package app.ui.settings

import android.os.Build
import app.auth.PairingStatus
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun PairDevice(viewModel: SettingsViewModel, scope: CoroutineScope) {
    val api = viewModel.deviceAuthApi
    val state = viewModel.pairingState
    // Falls back to a fixed name when the model string is null or blank.
    val deviceName = Build.MODEL?.takeIf { it.isNotBlank() } ?: "Android TV"

    val start = withContext(Dispatchers.IO) { api.requestDeviceCode(deviceName) }
    if (start == null) {
        state.value = ErrorResult("Couldn't reach DuckTrack. Check your connection and try again.")
        return
    }
    state.value = AwaitingApprovalState(
        userCode = start.userCode,
        verificationUrl = start.verificationUrl,
    )
    // Example: expiresInSeconds 600 puts the deadline 600,000 ms from now.
    val deadline = System.currentTimeMillis() + start.expiresInSeconds * 1000L
    // Intervals below one second become one, so 0 polls every 1,000 ms, and each slow-down reply
    // adds 5,000 ms.
    var intervalMs = start.intervalSeconds.coerceAtLeast(1L) * 1000L
    while (scope.isActive && System.currentTimeMillis() < deadline) {
        delay(intervalMs)
        when (val status = withContext(Dispatchers.IO) { api.pollToken(start.deviceCode) }) {
            is PairingStatus.Approved -> {
                viewModel.contentSettingsRepository.saveCredentials(
                    status.accessToken, status.username, status.deviceName, status.deviceId,
                )
                state.value = IdleState
                return
            }
            is PairingStatus.PairingPending -> Unit
            is PairingStatus.PairingSlowDown -> intervalMs += 5_000L
            is PairingStatus.ExpiredToken -> {
                state.value = ErrorResult("That code expired. Tap Connect to get a new one.")
                return
            }
            is PairingStatus.AccessDenied -> {
                state.value = ErrorResult("The pairing request was denied.")
                return
            }
            else -> Unit
        }
    }
    // Reached once the deadline passes or the scope stops; only a still-awaiting state is turned
    // into the expiry error.
    if (state.value is AwaitingApprovalState) {
        state.value = ErrorResult("That code expired. Tap Connect to get a new one.")
    }
}
