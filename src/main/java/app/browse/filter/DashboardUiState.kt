/*
 * Holds everything the dashboard screen renders, as one data class whose defaults describe an
 * empty screen that is still loading. The secondary constructor takes the featured item and
 * selected profile id and passes all sixteen values by position into the primary one, with
 * userMessage null and isLoading false. The combined-source, syncing, live-section and count
 * fields are not among those sixteen, so that form leaves them at their defaults. Changes are made
 * through copy, as withUserMessage does, so each update yields a new state. The companion gives
 * Java callers a static form of the same call.
 */
package app.browse.filter

import com.bririro.domain.model.Category
import com.bririro.domain.model.Channel
import com.bririro.domain.model.Movie
import com.bririro.domain.model.Provider
import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType
import com.bririro.domain.model.Series

/**
 * The defaults describe the first frame: isLoading is true, the feature is empty with LIVE as its
 * action, provider health is UNKNOWN and M3U with lastSyncedAt 0, and all stats are zero.
 */
data class DashboardUiState(
    val provider: Provider? = null,
    @JvmField
    val favoriteChannels: List<Channel> = emptyList(),
    @JvmField
    val recentChannels: List<Channel> = emptyList(),
    @JvmField
    val continueWatching: List<Any> = emptyList(),
    @JvmField
    val recentMovies: List<Movie> = emptyList(),
    @JvmField
    val recentSeries: List<Series> = emptyList(),
    val lastLiveCategory: Category? = null,
    @JvmField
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
    /** What DashboardViewModel's provider dashboard sets besides: a combined source, a sync of the provider running, its live categories and its counts. */
    val isCombinedSource: Boolean = false,
    val isSyncing: Boolean = false,
    val liveSection: com.bririro.app.ui.screens.dashboard.LiveCategorySection? = null,
    val liveChannelCount: Int = 0,
    val movieCount: Int = 0,
    val seriesCount: Int = 0,
) {
    /**
     * The form DashboardStateBuilder builds: the featured slot as featuredItem, the combined profile as
     * selectedProfileId; the loading flag is cleared.
     */
    constructor(
        provider: Provider?,
        favoriteChannels: List<Channel>,
        recentChannels: List<Channel>,
        continueWatching: List<Any>,
        recentMovies: List<Movie>,
        recentSeries: List<Series>,
        lastLiveCategory: Category?,
        liveShortcuts: List<ResumeWatchingShortcut>,
        featuredItem: DashboardFeature,
        providerHealth: ProviderHealth,
        providerWarnings: List<String>,
        selectedProfileId: Long?,
        updateNotice: DashboardUpdateNotice?,
        stats: DashboardStats,
    ) : this(
        provider, favoriteChannels, recentChannels, continueWatching, recentMovies, recentSeries, lastLiveCategory, liveShortcuts,
        featuredItem, providerHealth, providerWarnings, selectedProfileId, updateNotice, stats, null, false,
    )

    /** The featured slot, under the name the dashboard's pieces read. */
    val featuredItem: DashboardFeature get() = feature

    /** This state with [message] as the pending user message (null clears it). */
    fun withUserMessage(message: String?): DashboardUiState = copy(userMessage = message)

    // Static bridge, so Java can call withUserMessage(state, message) without an instance; it only
    // delegates to the member, which copies the state.
    companion object {
        // JvmStatic emits a real static method on DashboardUiState, not only on its Companion
        // object.
        @JvmStatic
        fun withUserMessage(state: DashboardUiState, message: String?): DashboardUiState = state.withUserMessage(message)
    }
}
