package app.sync

import com.bririro.domain.model.SyncState

/**
 * A provider's content import by section (fetchProviderVod / refreshProviderVod): [importContent] runs the
 * section that [source] names ("MOVIES", "SERIES", ...) through the sync manager's section sync.
 */
class DefaultContentImporter(private val manager: SyncManager) {
    suspend fun importContent(providerId: Long, source: String, progress: ProviderProgressForwarder): com.bririro.domain.model.Result<Unit> =
        manager.syncProvider(providerId, SyncTarget.valueOf(source.uppercase()), progress)
}

/** Hands an import's progress on to [onProgress], and publishes it as the provider's sync state. */
class ProviderProgressForwarder(
    private val manager: SyncManager,
    private val providerId: Long,
    private val onProgress: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(message: String) {
        manager.publish(providerId, SyncState.Syncing(message))
        onProgress(message)
    }
}

/** The sync manager as the guide fetch step (ProviderFetchAction) names it. */
typealias EpgSyncCoordinator = SyncManager

/** The guide repository's fetch of a guide ([app.library.browse.EpgRepositoryImpl.fetchAndPersistNow]). */
suspend fun com.bririro.domain.repository.EpgRepository.fetchAndPersistNow(providerId: Long, request: String, onProgress: (String) -> Unit): Int =
    (this as app.library.browse.EpgRepositoryImpl).fetchAndPersistNow(providerId, request, onProgress)
