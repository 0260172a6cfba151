package app.ui.settings

import app.core.MultiTypeHandler
import app.data.query.EpgSourceDao
import app.library.browse.EpgRepositoryImpl
import com.bririro.domain.model.EpgSource
import com.bririro.domain.model.ProviderEpgSourceAssignment
import com.bririro.domain.model.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

// What the settings' EPG-source jobs (AddEpgSource, AssignEpgSourcePriority, DeleteEpgSourceJob, EpgSourceRemoveJob,
// EpgSourceReorderAction, ReorderEpgSourceCoroutine, EpgSourceUpdateJob) call: their handler holds the guide repository
// (primary) and the settings state (secondary); the repository's guide sources are EpgSourceRepositoryImpl's.

@Suppress("UNCHECKED_CAST")
internal val MultiTypeHandler._settings: MutableStateFlow<SettingsUiState>
    get() = secondary as MutableStateFlow<SettingsUiState>

internal val MultiTypeHandler._uiState: MutableStateFlow<SettingsUiState> get() = _settings
internal val MultiTypeHandler.epgRepository: EpgRepositoryImpl get() = primary as EpgRepositoryImpl

/** The providers that use the source (their guide sources are read again after it changes). */
internal suspend fun MultiTypeHandler.Companion.getKeysBySourceId(handler: MultiTypeHandler, sourceId: Long): List<Long> =
    handler.epgRepository.epgSourceDao.getProviderIdsBySource(sourceId)

internal suspend fun MultiTypeHandler.Companion.syncEpgIds(handler: MultiTypeHandler, providerIds: List<Long>) =
    handler.syncEpgIds(providerIds)

/** A job's failure, shown to the user as "[message]: the cause". */
internal fun MultiTypeHandler.setErrorMessage(error: Throwable, message: String) {
    val text = error.message?.let { "$message: $it" } ?: message
    _settings.update { it.copy(epgSourceError = text, userMessage = text) }
}

internal fun MultiTypeHandler.Companion.setErrorMessage(handler: MultiTypeHandler, error: Throwable, message: String) =
    handler.setErrorMessage(error, message)

internal suspend fun MultiTypeHandler.Companion.onEpgSourceDeleted(handler: MultiTypeHandler, providerIds: List<Long>) =
    handler.syncEpgIds(providerIds)

// The guide repository's sources under the names the jobs call.
internal val EpgRepositoryImpl.epgSourceDao: EpgSourceDao get() = sources.epgSourceDao
internal val EpgRepositoryImpl.sourceDao: EpgSourceDao get() = sources.epgSourceDao

/** The providers that use the source (EpgSourceUpdateJob syncs them again after the update). */
internal suspend fun EpgSourceDao.getUrls(sourceId: Long): List<Long> = getProviderIdsBySource(sourceId)

internal suspend fun EpgRepositoryImpl.addEpgSource(url: String, name: String): Result<EpgSource> = sources.addEpgSource(url, name)
internal suspend fun EpgRepositoryImpl.assignEpgSourceToProvider(providerId: Long, sourceId: Long, priority: Int): Result<Unit> =
    sources.assignEpgSourceToProvider(providerId, sourceId, priority)
internal suspend fun EpgRepositoryImpl.removeSource(providerId: Long, sourceId: Long) = sources.removeSource(providerId, sourceId)
internal suspend fun EpgRepositoryImpl.reorderSources(providerId: Long, firstSourceId: Long, firstPriority: Int, secondSourceId: Long, secondPriority: Int) =
    sources.reorderSources(providerId, firstSourceId, firstPriority, secondSourceId, secondPriority)
internal fun EpgRepositoryImpl.observeEpgAssignments(providerId: Long): Flow<List<ProviderEpgSourceAssignment>> = sources.observeEpgAssignments(providerId)
internal suspend fun EpgRepositoryImpl.deleteEpgSource(sourceId: Long) = sources.deleteEpgSource(sourceId)
internal suspend fun EpgRepositoryImpl.refreshEpg(sourceId: Long, force: Boolean = false) = sources.refreshEpg(sourceId, force)
internal suspend fun EpgRepositoryImpl.updateSource(sourceId: Long, force: Boolean) = sources.refreshEpg(sourceId, force)

/** LoadEpgAssignmentsJob's collector: each emission of the provider's guide sources goes into the settings state
 * (its [kind] is the one collector the job names). */
internal class FlowCollectorAdapter(
    private val handler: MultiTypeHandler,
    private val providerId: Long,
    private val kind: Int,
) : FlowCollector<List<ProviderEpgSourceAssignment>> {
    override suspend fun emit(value: List<ProviderEpgSourceAssignment>) {
        handler._settings.update { it.copy(assignmentsByProvider = it.assignmentsByProvider + (providerId to value)) }
    }
}

/** The guide sources' DAO under the name the given EPG-source observer (EpgSourcesObserver) reads it by. */
internal val EpgRepositoryImpl.cache: EpgSourceDao get() = sources.epgSourceDao
