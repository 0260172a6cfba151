package app.ui.settings

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.library.browse.ProviderRepositoryImpl
import app.settings.ContentSettingsRepository
import app.settings.SettingsKeys
import app.settings.dataStore
import com.bririro.domain.model.Result
import com.bririro.domain.repository.ProviderRepository

// The members the given RefreshProvider calls, under the names it calls.

/** A provider synced within this time is not refreshed again when it is chosen (RefreshProvider). */
val CombinedSourceViewModel.Companion.REFRESH_COOLDOWN_MS: Long get() = 5 * 60_000L

/** The settings' repository, as RefreshProvider names it. */
internal val CombinedSourceViewModel.contentSettingsRepository: ContentSettingsRepository get() = preferencesRepository

/** The chosen provider remembered as the last active one (read by the provider pick at start). */
@Suppress("UNCHECKED_CAST")
internal suspend fun ContentSettingsRepository.applyProviderSync(providerId: Long) {
    context.dataStore.edit { it[SettingsKeys.lastActiveProviderId as Preferences.Key<Long>] = providerId }
}

/** The provider made the active one of the providers table. */
internal suspend fun ProviderRepository.syncSource(providerId: Long) = setActiveProvider(providerId)

/** The provider synced now in [mode]: FULL syncs everything again, a quick sync what changed since the last one. */
internal suspend fun ProviderRepository.syncProviderById(providerId: Long, mode: SyncMode): Result<Unit> =
    (this as ProviderRepositoryImpl).syncProvider(providerId, force = mode == SyncMode.FULL)
