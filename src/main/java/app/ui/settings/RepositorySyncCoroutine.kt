/*
 * Keeps settings state in step with the providers: each provider emission runs a
 * SeriesRepositoryHolder transform over the sync metadata, channel, movie and series repositories,
 * and its output goes to SettingsStateReducer.
 */
package app.ui.settings

import app.library.browse.ProviderRepositoryImpl
import com.bririro.app.ui.screens.settings.SettingsViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest

/** Re-collects the repository counts whenever the provider flow emits and feeds them to the state reducer. */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun repositorySyncCoroutine(viewModel: SettingsViewModel) {
    // transformLatest cancels the transform still running for an older emission once a newer one
    // arrives.
    val flow = (viewModel.providerRepository as ProviderRepositoryImpl).observeProviders().transformLatest(
        SeriesRepositoryHolder(
            null,
            viewModel.syncMetadataRepository,
            viewModel.channelRepository,
            viewModel.movieRepository,
            viewModel.seriesRepository,
            viewModel.application
        )
    );
    // collect suspends for as long as the flow keeps running.
    flow.collect(SettingsStateReducer(viewModel, 14));
}
