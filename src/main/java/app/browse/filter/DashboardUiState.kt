package app.browse.filter

import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Series

/**
 * Defaults describe the loading screen: isLoading is true, lists are empty and counts are zero
 * until data arrives.
 */
data class DashboardUiState(
    val provider: Provider? = null,
    val favoriteChannels: List<Channel> = emptyList(),
    val recentChannels: List<Channel> = emptyList(),
    val continueWatching: List<Any> = emptyList(),
    val recentMovies: List<Movie> = emptyList(),
    val recentSeries: List<Series> = emptyList(),
    val lastLiveCategory: Category? = null,
    val liveShortcuts: List<ResumeWatchingShortcut> = emptyList(),
    val feature: DashboardFeature = DashboardFeature(
        title = "",
        summary = "",
        artworkUrl = null,
        actionLabel = "",
        actionType = DashboardActionType.LIVE,
    ),
    val providerHealth: ProviderHealth = ProviderHealth(
        status = ProviderStatus.UNKNOWN,
        type = ProviderType.M3U,
        lastSyncedAt = 0L,
        expirationDate = null,
    ),
    val providerWarnings: List<String> = emptyList(),
    val currentCombinedProfileId: Long? = null,
    val updateNotice: DashboardUpdateNotice? = null,
    val stats: DashboardStats = DashboardStats(
        liveChannelCount = 0,
        favoriteCount = 0,
        recentChannelCount = 0,
        continueWatchingCount = 0,
        movieCount = 0,
        seriesCount = 0,
    ),
    val userMessage: String? = null,
    val isLoading: Boolean = true,
) {
    /** This state with [message] as the pending user message (null clears it). */
    fun withUserMessage(message: String?): DashboardUiState = copy(userMessage = message)

    companion object {
        @JvmStatic
        fun withUserMessage(state: DashboardUiState, message: String?): DashboardUiState = state.withUserMessage(message)
    }
}
