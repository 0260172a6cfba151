package app.data.query

import com.bririro.data.local.entity.FavoriteEntity
import kotlinx.coroutines.flow.Flow

/** Reads and writes the favorites table. */
interface FavoriteDao {
    fun observeFavorites(contentType: String, providerId: Long): Flow<List<FavoriteEntity>>

    fun observeFavoritesByProviders(providerIds: List<Long>): Flow<List<FavoriteEntity>>

    suspend fun getFavorites(contentType: String, providerId: Long): List<FavoriteEntity>

    suspend fun getMaxPosition(providerId: Long, groupId: Long?): Int?

    suspend fun insert(favorite: FavoriteEntity): Long

    suspend fun update(favorites: List<FavoriteEntity>)

    suspend fun delete(providerId: Long, contentId: Long, contentType: String, groupId: Long?)

    suspend fun deleteOrphanedChannels(): Int

    suspend fun deleteOrphanedMovies(): Int

    suspend fun deleteOrphanedSeries(): Int

    suspend fun findFavorite(providerId: Long, contentId: Long, contentType: String, groupId: Long?): FavoriteEntity?
}
