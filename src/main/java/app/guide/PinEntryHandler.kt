/*
 * Handles a submitted PIN by launching PinEntryCoroutine in the given scope. It passes the PIN
 * along with the view model, context, pending action, error and verifying states, play and dismiss
 * callbacks, provider id, lock flag, dialog state and UI state. The coroutine does the checking.
 * invoke only starts it and returns.
 */
package app.guide

import android.content.Context
import androidx.compose.runtime.MutableState
import com.bririro.app.ui.screens.epg.EpgViewModel
import androidx.compose.runtime.State
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Program
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PinEntryHandler(
    private val scope: CoroutineScope,
    private val viewModel: EpgViewModel,
    private val context: Context,
    private val pinInput: MutableState<PendingProtectedAction?>,
    private val pinError: MutableState<Boolean>,
    private val isVerifying: MutableState<String?>,
    private val onPlay: Function<Unit>,
    private val providerId: Long,
    private val isParentalLocked: Boolean,
    private val onDismiss: Function<Unit>,
    private val showPinDialog: MutableState<Pair<Channel, Program>?>,
    private val listState: State<EpgUiState>
) : (String) -> Unit {
    override fun invoke(pin: String) {
        // The fields are copied into locals and handed to the coroutine together with the entered
        // PIN.
        val viewModel = this.viewModel
        val providerId = this.providerId
        val scope = this.scope
        val isParentalLocked = this.isParentalLocked
        val pinInput = this.pinInput
        val pinError = this.pinError
        val isVerifying = this.isVerifying
        val onPlay = this.onPlay
        val onDismiss = this.onDismiss
        val showPinDialog = this.showPinDialog
        val context = this.context
        val listState = this.listState
        // Each call starts a new coroutine tied to the given scope. Nothing here stops a second
        // submission while one is still running.
        scope.launch(
            block = PinEntryCoroutine(viewModel, pin, context, pinInput, pinError, isVerifying, onPlay, providerId, isParentalLocked, onDismiss, showPinDialog, listState)
        )
    }
}
