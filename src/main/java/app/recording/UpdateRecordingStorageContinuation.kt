/*
 * Saves a new recording storage configuration. It resolves the chosen tree URI into a root path,
 * free space and writability. It then upserts the storage row, refreshes the repository's storage
 * state, and returns the saved state in a domain Result. Cancellation is rethrown; any other
 * failure becomes an error result.
 */
package app.recording

import app.storage.resolveDirectory
import app.storage.toState
import kotlin.coroutines.cancellation.CancellationException
import com.bririro.data.local.entity.RecordingStorageEntity
import com.bririro.domain.model.RecordingStorageConfig
import com.bririro.domain.model.RecordingStorageState

internal class UpdateRecordingStorageContinuation(
    private val repository: RecordingRepository,
    private val config: RecordingStorageConfig
) {
    suspend operator fun invoke(): com.bririro.domain.model.Result<RecordingStorageState> {
        return try {
            val existing = repository.dao.getStorageConfig()
            val (rootPath, availableBytes, writable) = repository.storageAccess.resolveDirectory(config.treeUri)
            // Reuses the existing row id, or 1 when none exists, so the upsert keeps a single
            // configuration row.
            val entity = RecordingStorageEntity(
                id = existing?.id ?: 1L,
                treeUri = config.treeUri,
                displayName = config.displayName,
                rootPath = rootPath,
                availableBytes = availableBytes,
                writable = writable,
                fileNamePattern = config.fileNamePattern,
                retentionDays = config.retentionDays,
                maxSimultaneousRecordings = config.maxSimultaneousRecordings,
                updatedAt = System.currentTimeMillis()
            )
            repository.dao.upsertStorageConfig(entity)
            // Runs only after the upsert succeeds; if resolving or saving throws, the state is
            // left unrefreshed.
            repository.refreshStorageState()
            com.bririro.domain.model.Result.success(entity.toState())
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            // A null exception message falls back to a fixed text.
            com.bririro.domain.model.Result.error(
                error.message ?: "Failed to update recording storage",
                error
            )
        }
    }
}
