package app.autotune

import com.bririro.app.ui.components.reminder.AutoTuneReminderViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The "tune now" coroutine that AutoTuneReminderAction launches: tunes the pending reminder of [request] at once. */
class ReminderLookupContinuation(
    private val viewModel: AutoTuneReminderViewModel,
    private val request: AutoTuneReminderUiState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = lookupPendingReminder(viewModel, request)
}
