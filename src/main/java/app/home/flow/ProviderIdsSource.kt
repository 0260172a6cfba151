package app.home.flow

import com.bririro.domain.repository.FavoriteRepository
import kotlinx.coroutines.flow.Flow

/** The ids the home keeps for the active provider (HomeLaunchCollector through SyncStateEmitter's kind 0). */
class ProviderIdsSource(private val favorites: FavoriteRepository) {
    /** The provider's favourite channels by their ids. */
    fun observe(providerId: Long): Flow<Set<Long>> = favorites.observeFavoriteIds(providerId)
}
