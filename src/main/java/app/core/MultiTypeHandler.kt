package app.core

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.library.browse.EpgRepositoryImpl
import app.ui.settings.SettingsUiState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Carries three collaborators of a settings job (the application, a repository or manager, and
 * the UI state flow); each job casts the slot it needs.
 */
open class MultiTypeHandler(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
) {
    /** Reads the provider's guide sources again into the settings state (the EPG-source jobs' handler). */
    suspend fun loadEpgSummary(providerId: Long) {
        val assignments = (primary as EpgRepositoryImpl).sources.observeEpgAssignments(providerId).first()
        @Suppress("UNCHECKED_CAST")
        (secondary as MutableStateFlow<SettingsUiState>).update { it.copy(assignmentsByProvider = it.assignmentsByProvider + (providerId to assignments)) }
    }

    /** Reads the guide sources of [providerIds] again (by default those of every provider in the settings state). */
    suspend fun syncEpgIds(providerIds: List<Long>? = null) {
        @Suppress("UNCHECKED_CAST")
        val ids = providerIds ?: (secondary as MutableStateFlow<SettingsUiState>).value.providers.map { it.id }
        for (providerId in ids) loadEpgSummary(providerId)
    }

    companion object {
        /** [syncEpgIds] in the form its compiled frame (app.ui.settings.SuspendContinuation) calls. */
        @JvmStatic
        @JvmName("syncEpgIds\$default")
        fun syncEpgIdsFrame(handler: MultiTypeHandler, providerIds: List<Long>?, continuation: Continuation<Unit>): Any? =
            suspend { handler.syncEpgIds(providerIds) }.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** The slots under the names the settings' recording jobs read them by: the job's state flow and its recording manager. */
    val state: Any? get() = tertiary
    val recordingManager: Any? get() = secondary

    // Members that ViewModelCollector / PlayerActionLambda call
    /** The input method manager of the view in the primary slot (ViewModelCollector's kind 7 sends it the cursor). */
    fun getInputMethodManager(): InputMethodManager =
        (primary as View).context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager

    /** Restarts the input on the view in the primary slot (ViewModelCollector's kind 6). */
    fun reset() {
        getInputMethodManager().restartInput(primary as View)
    }
}
