/*
 * Assigns an EPG source to a provider with a priority one above the provider's highest current
 * one, then reloads that provider's EPG summary. The priority is read from the settings UI state
 * flow and the assignment goes through the repository. Errors become a user message. The class
 * wraps the same call as a suspend block taking a coroutine scope.
 */
package app.ui.settings

import app.core.MultiTypeHandler
import app.library.browse.EpgRepositoryImpl
import com.bririro.domain.model.Result
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

suspend fun AssignEpgSourcePriority(repository: MultiTypeHandler, providerId: Long, sourceId: Long) {
    try {
        // The new source goes after the provider's existing assignments: priorities 1 and 3 give
        // 4, and a provider with no entry or an empty list gives 1.
        val nextPriority = ((repository.secondary as MutableStateFlow<SettingsUiState>).value.epgAssignments[providerId].orEmpty()
            .maxOfOrNull { it.priority } ?: 0) + 1
        val result = (repository.primary as EpgRepositoryImpl).assignEpgSourceToProvider(providerId, sourceId, nextPriority)
        if (result is Result.Error) {
            (repository.secondary as MutableStateFlow<SettingsUiState>).update { it.copy(userMessage = result.message) }
            // On error the summary is not reloaded, so the shown assignments stay unchanged.
            return
        }
        repository.loadEpgSummary(providerId)
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Exception) {
        MultiTypeHandler.setErrorMessage(repository, throwable, "Failed to assign EPG source")
    }
}

/**
 * [AssignEpgSourcePriority] as the block that a source's pick launches in the settings view model's scope
 * (ChannelActionCallback); [completion] is the compiled block's continuation slot, unused here.
 */
class AssignEpgSourcePriority(
    private val repository: MultiTypeHandler,
    private val providerId: Long,
    private val sourceId: Long,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is ignored. This three-argument call resolves to the top-level suspend function,
     * not to this class's constructor, which also needs completion.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = AssignEpgSourcePriority(repository, providerId, sourceId)
}
