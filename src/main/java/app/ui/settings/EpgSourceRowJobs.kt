package app.ui.settings

import app.core.MultiTypeHandler
import app.library.browse.EpgSourceRepositoryImpl
import com.bririro.domain.repository.EpgSourceRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

// The jobs an EPG source row (EpgSourceAction) and the settings' sync-all (SettingsEpgSyncCoroutine) launch.

/** Loads the source's guide again: with the settings' handler, RefreshEpgSource (its outcome shows in the
 * settings state); with the repository alone (sync of every enabled source), a plain refresh. */
class EpgSourceRefreshCoroutine private constructor(
    private val handler: MultiTypeHandler?,
    private val repository: EpgSourceRepository?,
    private val sourceId: Long,
) : suspend (CoroutineScope) -> Unit {
    constructor(handler: MultiTypeHandler, sourceId: Long, continuation: Continuation<*>?) : this(handler, null, sourceId)
    constructor(repository: EpgSourceRepository, sourceId: Long, continuation: Continuation<*>?) : this(null, repository, sourceId)

    override suspend fun invoke(scope: CoroutineScope) {
        if (handler != null) RefreshEpgSource(handler, sourceId)()
        else (repository as EpgSourceRepositoryImpl).refreshEpg(sourceId)
    }
}

/** Turns the source on or off; the providers that use it read their guide sources again. */
class EpgSourceEnabledCoroutine(
    private val handler: MultiTypeHandler,
    private val sourceId: Long,
    private val enabled: Boolean,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val dao = handler.epgRepository.epgSourceDao
            val source = dao.getById(sourceId) ?: return
            dao.insert(source.copy(enabled = enabled, updatedAt = System.currentTimeMillis()))
            handler.syncEpgIds(MultiTypeHandler.getKeysBySourceId(handler, sourceId))
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (throwable: Exception) {
            handler.setErrorMessage(throwable, "Failed to update EPG source")
        }
    }
}

/** An EPG source row's Confirm (the second step of its delete): no source waits any more, and this one is deleted
 * with its guide (DeleteEpgSourceJob). */
class EpgSourceClearCoroutine(
    private val handler: MultiTypeHandler,
    private val sourceId: Long,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler._settings.update { if (it.confirmingDeleteEpgSourceId == sourceId) it.copy(confirmingDeleteEpgSourceId = null) else it }
        DeleteEpgSourceJob(handler, sourceId)()
    }
}

/** The providers whose own guide the settings' sync-all loads again: the active ones that don't skip their guide. */
object ProviderChecks {
    @JvmStatic
    fun isRefreshable(provider: com.bririro.domain.model.Provider): Boolean =
        provider.isActive && provider.epgSyncMode != com.bririro.domain.model.ProviderEpgSyncMode.SKIP
}

/** Loads the provider's own guide again (the provider settings' EPG-only sync). */
class ProviderRefreshCoroutine(
    private val viewModel: com.bririro.app.ui.screens.settings.SettingsViewModel,
    private val providerId: Long,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val provider = viewModel.uiState.value.providers.firstOrNull { it.id == providerId } ?: return
        viewModel.runProviderSync(provider, setOf(StateFlowWrapper.EPG))
    }
}
