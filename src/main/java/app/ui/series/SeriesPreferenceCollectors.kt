package app.ui.series

import app.settings.ContentSettingsRepository
import com.bririro.app.ui.screens.series.SeriesViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

// The settings the series screen follows, under the names the given SeriesCategoryObserver, SeriesSettingsCollector and
// SeriesWatchedCollector collect them, and their collectors.

/** The parental control level in force (0: off), as it changes: the protected categories' lock (SeriesCategoryObserver). */
internal val ContentSettingsRepository.preferences: Flow<Int>
    get() = parentalControlLevel.map { it ?: 0 }.distinctUntilChanged()

/** Whether recently watched items are shown (SeriesWatchedCollector). */
internal val ContentSettingsRepository.watchedPreference: Flow<Boolean>
    get() = showRecentlyWatched.map { it ?: true }.distinctUntilChanged()

/** Kind 0: the parental level goes into the series state (ProtectedCategoryFilter locks the protected categories by it). */
internal class SeriesStateUpdater(private val viewModel: SeriesViewModel, private val kind: Int) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.uiState.update { it.copy(protectionLevel = value) }
    }
}

/** The startup refresh choice, kept by the view model as it changes. */
internal class ErrorMatcher(private val viewModel: SeriesViewModel, private val continuation: Continuation<*>?) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        viewModel.startupRefreshEnabled.value = value
    }
}

/** The recently-watched choice, kept by the view model as it changes. */
internal class WatchedStateAction(private val viewModel: SeriesViewModel, private val continuation: Continuation<*>?) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        viewModel.showRecentlyWatched.value = value
    }
}
