/*
 * Builds a DashboardUiState for one provider and one selected profile from a DashboardSnapshot and
 * the current SyncState. The invoke operator passes the shelves through and derives counts from
 * them. It picks a single featured item by a fixed precedence, copies provider health fields and
 * turns the sync state into a warning list. Every label is resolved through the view model's
 * context.
 */
package app.browse.filter

import com.bririro.app.R
import com.bririro.app.ui.screens.dashboard.DashboardViewModel
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Provider
import com.bririro.domain.model.SyncState

class DashboardStateBuilder(
    private val viewModel: DashboardViewModel,
    private val provider: Provider,
    private val selectedId: Long?,
) {
    operator fun invoke(content: DashboardSnapshot, syncState: SyncState): DashboardUiState {
        val shelves = content.shelves
        val liveShortcuts = content.liveContext.liveShortcuts
        val lastLiveCategory = content.liveContext.lastLiveCategory
        val favoriteChannels = shelves.favoriteChannels
        // Favorite, recent and continue-watching counts are the shelf list sizes, while the live,
        // movie and series counts come from snapshot totals. For example, three favorites give
        // favoriteCount 3 whatever the total channel count is.
        val stats = DashboardStats(
            liveChannelCount = content.liveChannelCount,
            favoriteCount = shelves.favoriteChannels.size,
            recentChannelCount = shelves.recentChannels.size,
            continueWatchingCount = shelves.continueWatching.size,
            movieCount = content.movieCount,
            seriesCount = content.seriesCount,
        )
        val providerName = provider.name
        // Precedence runs: the first continue-watching entry, else the first recent channel, else
        // the first recent movie, else the first recent series, else a card named after the
        // provider. Each later branch is reached only when every earlier list is empty. With no
        // history and two recent channels, the first channel is featured with a LIVE action. The
        // movie card uses the year as its summary when present, and the movie and series cards
        // prefer backdrop over poster art.
        val featured = shelves.continueWatching.firstOrNull()?.let { history ->
            val contentLabel = when (history.contentType) {
                ContentType.MOVIE -> viewModel.context.getString(R.string.dashboard_feature_type_movie)
                ContentType.SERIES -> viewModel.context.getString(R.string.dashboard_feature_type_series)
                // Both numbers are needed for the numbered episode label; with season 2 and
                // episode 5 both go into the format string, but if either is null the generic
                // episode label is used.
                ContentType.SERIES_EPISODE -> if (history.seasonNumber != null && history.episodeNumber != null) {
                    viewModel.context.getString(
                        R.string.dashboard_feature_type_episode,
                        history.seasonNumber,
                        history.episodeNumber,
                    )
                } else {
                    viewModel.context.getString(R.string.dashboard_feature_type_episode_generic)
                }
                ContentType.LIVE -> viewModel.context.getString(R.string.dashboard_feature_type_live)
            }
            // The history entry's own title and poster are used, and its action is always
            // CONTINUE_WATCHING whatever its content type.
            DashboardFeature(
                title = history.title,
                summary = contentLabel,
                artworkUrl = history.posterUrl,
                actionLabel = viewModel.context.getString(R.string.dashboard_action_continue),
                actionType = DashboardActionType.CONTINUE_WATCHING,
            )
        }
            ?: shelves.recentChannels.firstOrNull()?.let { channel ->
            DashboardFeature(
                title = channel.name,
                summary = viewModel.context.getString(R.string.dashboard_feature_summary_recent_channel),
                artworkUrl = channel.logoUrl,
                actionLabel = viewModel.context.getString(R.string.dashboard_action_watch_live),
                actionType = DashboardActionType.LIVE,
            )
        }
            ?: shelves.recentMovies.firstOrNull()?.let { movie ->
            DashboardFeature(
                title = movie.name,
                summary = movie.year ?: viewModel.context.getString(R.string.dashboard_feature_summary_recent_movie),
                artworkUrl = movie.backdropUrl ?: movie.posterUrl,
                actionLabel = viewModel.context.getString(R.string.dashboard_action_open_movie),
                actionType = DashboardActionType.MOVIES,
            )
        }
            ?: shelves.recentSeries.firstOrNull()?.let { series ->
            DashboardFeature(
                title = series.name,
                summary = viewModel.context.getString(R.string.dashboard_feature_summary_recent_series),
                artworkUrl = series.backdropUrl ?: series.posterUrl,
                actionLabel = viewModel.context.getString(R.string.dashboard_action_open_series),
                actionType = DashboardActionType.SERIES,
            )
        }
            ?: DashboardFeature(
                title = providerName,
                summary = viewModel.context.getString(R.string.dashboard_feature_summary_provider_ready),
                artworkUrl = null,
                actionLabel = viewModel.context.getString(R.string.dashboard_action_watch_live),
                actionType = DashboardActionType.LIVE,
            )
        // A snapshot of five provider fields, taken from the same provider passed to the
        // constructor.
        val providerHealth = ProviderHealth(
            status = provider.status,
            type = provider.type,
            lastSyncedAt = provider.lastSyncedAt,
            expirationDate = provider.expirationDate,
            maxConnections = provider.maxConnections,
        )
        // A Partial state passes its warnings through, an Error wraps its single message in a
        // one-element list, and every other state yields no warnings.
        val providerWarnings = when (syncState) {
            is SyncState.Partial -> syncState.warnings
            is SyncState.Error -> listOf(syncState.message)
            else -> emptyList()
        }
        // selectedProfileId comes straight from the constructor and may be null.
        return DashboardUiState(
            provider = provider,
            favoriteChannels = favoriteChannels,
            recentChannels = shelves.recentChannels,
            continueWatching = shelves.continueWatching,
            recentMovies = shelves.recentMovies,
            recentSeries = shelves.recentSeries,
            lastLiveCategory = lastLiveCategory,
            liveShortcuts = liveShortcuts,
            featuredItem = featured,
            providerHealth = providerHealth,
            providerWarnings = providerWarnings,
            selectedProfileId = selectedId,
            updateNotice = content.updateNotice,
            stats = stats,
        )
    }
}
