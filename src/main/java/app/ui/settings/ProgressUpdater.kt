package app.ui.settings

import kotlinx.coroutines.flow.update

/**
 * Progress callback that writes each message, with its fixed label, into the job's UI state.
 */
class ProgressUpdater(
    private val job: ProviderSyncJob,
    private val label: String,
) : (String) -> Unit {
    /** The form ProviderSyncJob makes it in: the provider's name (none: empty) and the kind of sync (0, the only one). */
    constructor(job: ProviderSyncJob, label: String?, kind: Int) : this(job, label ?: "")

    override fun invoke(progress: String) { job.uiState.update { it.copy(providerImportActionLabel = label, providerImportProgressDetail = progress) } }
}
