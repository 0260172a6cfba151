package app.browse.filter

import com.bririro.domain.model.ProviderStatus
import com.bririro.domain.model.ProviderType

/** The dashboard's counts: channels, movies and series of the library, and the sizes of its shelves. */
data class DashboardStats(
    val liveChannelCount: Int,
    val favoriteCount: Int,
    val recentChannelCount: Int,
    val continueWatchingCount: Int,
    val movieCount: Int,
    val seriesCount: Int,
)

/** The provider fields that the dashboard's health display reads. */
data class ProviderHealth(
    val status: ProviderStatus,
    val type: ProviderType,
    val lastSyncedAt: Long,
    val expirationDate: Long?,
    val maxConnections: Int = 1,
)

/** What the featured slot's action opens. */
enum class DashboardActionType { CONTINUE_WATCHING, LIVE, MOVIES, SERIES }

/** A live shortcut of the dashboard: the live category it opens, none for the plain live route (the list stays empty until a shortcut source fills it). */
class ResumeWatchingShortcut(val categoryId: Long? = null)
