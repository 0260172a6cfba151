package app.ui.settings

import androidx.datastore.preferences.core.edit
import app.library.browse.ProviderRepositoryImpl
import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.domain.model.Result
import com.bririro.domain.repository.ProviderRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// A provider row's actions (the given ProviderActionHandler): Refresh (RefreshProvider), make it the active provider
// (PreferenceWriteTask), and a quick sync (CombinedSourceViewModel.syncProvider).

/** [RefreshProvider] as the coroutine block ProviderActionHandler launches. */
class RefreshProvider(
    private val viewModel: CombinedSourceViewModel,
    private val sourceId: Long,
    private val scope: CoroutineScope,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) = RefreshProvider(viewModel, sourceId, scope)
}

/** [PreferenceWriteTask] as the coroutine block ProviderActionHandler launches. */
class PreferenceWriteTask(
    private val viewModel: CombinedSourceViewModel,
    private val providerId: Long,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(launched: CoroutineScope) = PreferenceWriteTask(viewModel, providerId)
}

val CombinedSourceViewModel.contentSettingsRepository: ContentSettingsRepository get() = preferencesRepository

/** The provider stored as the last active one (SettingsKeys.lastActiveProviderId, as SavePreferenceValue stores it). */
suspend fun ContentSettingsRepository.applyProviderSync(providerId: Long) {
    @Suppress("UNCHECKED_CAST")
    context.dataStore.edit { it[SettingsKeys.lastActiveProviderId as androidx.datastore.preferences.core.Preferences.Key<Long>] = providerId }
}

/** The provider made the active one of the provider table. */
suspend fun ProviderRepository.syncSource(providerId: Long) = setActiveProvider(providerId)

/** The provider synced now: in full, or (QUICK) only what is due. */
suspend fun ProviderRepository.syncProviderById(providerId: Long, mode: SyncMode): Result<Unit> =
    (this as ProviderRepositoryImpl).syncNow(providerId, force = mode == SyncMode.FULL)
