package com.bririro.app.ui.screens.dashboard

import androidx.datastore.preferences.core.booleanPreferencesKey
import app.settings.ContentSettingsRepository
import app.settings.dataStore
import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.repository.CategoryRepository
import com.bririro.domain.repository.PlaybackHistoryRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Parental control is on at any level above 0. */
val ContentSettingsRepository.parentalControlEnabled: Flow<Boolean>
    get() = parentalControlLevel.map { (it ?: 0) > 0 }

/** Whether the dashboard shows its live, movie and series shelves; each is shown unless turned off. */
val ContentSettingsRepository.showLiveOnDashboard: Flow<Boolean>
    get() = context.dataStore.data.map { it[booleanPreferencesKey("show_live_on_dashboard")] ?: true }

val ContentSettingsRepository.showMoviesOnDashboard: Flow<Boolean>
    get() = context.dataStore.data.map { it[booleanPreferencesKey("show_movies_on_dashboard")] ?: true }

val ContentSettingsRepository.showSeriesOnDashboard: Flow<Boolean>
    get() = context.dataStore.data.map { it[booleanPreferencesKey("show_series_on_dashboard")] ?: true }

/** The provider's recently watched live channels, most recent first, each once. */
fun PlaybackHistoryRepository.recentChannelIds(providerId: Long): Flow<List<Long>> =
    getRecentlyWatched(24, providerId).map { history ->
        history.filter { it.contentType == ContentType.LIVE }.map { it.contentId }.distinct()
    }

/** The categories of several providers (a combined live source), as the category states query gives them. */
fun CategoryRepository.getCategories(providerIds: List<Long>, type: ContentType): Flow<List<Category>> =
    observeCategoryStates(providerIds, type)
