package app.core

import app.library.browse.EpgRepositoryImpl
import app.ui.settings.SettingsUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Carries three collaborators of a settings job (the application, a repository or manager, and
 * the UI state flow); each job casts the slot it needs.
 */
open class MultiTypeHandler(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
) {
    /** Reads the provider's guide sources again into the settings state (the EPG-source jobs' handler). */
    suspend fun loadEpgSummary(providerId: Long) {
        val assignments = (primary as EpgRepositoryImpl).sources.observeEpgAssignments(providerId).first()
        @Suppress("UNCHECKED_CAST")
        (secondary as MutableStateFlow<SettingsUiState>).update { it.copy(assignmentsByProvider = it.assignmentsByProvider + (providerId to assignments)) }
    }

    companion object
}
