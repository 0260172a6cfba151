/*
 * Turns favorite and virtual-group rows from two DAOs into domain models, with reads returned as
 * mapped Flows and writes as suspend calls that turn any thrown Exception into Result.error.
 * addFavorite reads a count and inserts inside transactionRunner, so the new row's position and
 * its insert happen in one transaction. reorderFavorites hands the list in its wanted order to
 * normalizeFavoritePositions, which asks spreadPositions for new positions and writes back only
 * the rows whose position changed.
 */
package app.library.browse

import app.epg.mapper.toDomain
import app.epg.mapper.toFavoriteEntity
import com.bririro.data.local.DatabaseTransactionRunner
import com.bririro.data.local.entity.FavoriteEntity
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.Result
import com.bririro.domain.repository.FavoriteRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class FavoritesRepositoryImpl @Inject constructor(
    internal val favoritesDatabase: app.data.query.FavoriteDao,
    private val groupDatabase: app.data.query.VirtualGroupDao,
    private val transactionRunner: com.bririro.data.local.TransactionRunner
) : FavoriteRepository {

    override fun observeGroups(providerId: Long, contentType: ContentType): Flow<List<Favorite>> {
        return favoritesDatabase.getFavoritesByContentType(contentType.name, providerId).map { list ->
            list.map { it.toDomain() }
        }
    }

    override fun observeFavorites(providerId: Long, contentType: ContentType?): Flow<List<Favorite>> {
        // A null contentType drops the type filter and returns every favorite of the provider.
        return if (contentType != null) {
            favoritesDatabase.getFavoritesByType(contentType.name, providerId).map { list -> list.map { it.toDomain() } }
        } else {
            favoritesDatabase.getFavoritesForProvider(providerId).map { list -> list.map { it.toDomain() } }
        }
    }

    override fun observeFavoritesByProviders(providerIds: List<Long>, contentType: ContentType?): Flow<List<Favorite>> {
        // With no providers the result is one empty list that then completes, so the DAO is never
        // queried and later changes are never seen.
        if (providerIds.isEmpty()) return flowOf(emptyList())

        return if (contentType != null) {
            favoritesDatabase.getFavoritesForProvidersByType(providerIds, contentType.name).map { list ->
                list.map { it.toDomain() }
            }
        } else {
            favoritesDatabase.getFavoritesForProviders(providerIds).map { list ->
                list.map { it.toDomain() }
            }
        }
    }

    override fun observeFavoritesByGroup(groupId: Long): Flow<List<Favorite>> {
        // Because getById runs inside the flow builder, the group is looked up once each time the
        // flow is collected, not when this method is called.
        return flow { emitAll(favoritesDatabase.getFavoritesByGroup(groupDatabase.getById(groupId)).map { list -> list.map { it.toDomain() } }) }
    }

    override suspend fun isFavorite(providerId: Long,contentId: Long, contentType: ContentType): Boolean {
        // A favorite exists when the DAO returns any non-null row for the provider, content and
        // type.
        return favoritesDatabase.isFavorite(providerId,contentId, contentType.name) != null
    }

    override suspend fun countFavorites(providerId: Long, contentId: Long, contentType: ContentType): Int {
        return favoritesDatabase.countFavorites(providerId, contentId, contentType.name)
    }

    override suspend fun addFavorite(providerId: Long, contentId: Long, contentType: ContentType, groupId: Long?): Result<Unit> {
        return try {
            transactionRunner {
                // The count becomes the new row's position, so a group with three rows gives
                // position 3.
                val nextPosition = favoritesDatabase.countFavoritesInGroup(providerId, contentId, groupId)
                val entity = FavoriteEntity(
                    contentId = contentId,
                    contentType = contentType,
                    providerId = providerId,
                    position = nextPosition,
                    groupId = groupId
                )
                favoritesDatabase.insertFavorite(entity)
            }
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.error("Failed to add favorite: ${exception.message}", exception)
        }
    }

    override suspend fun removeFavorite(providerId: Long,contentId: Long, contentType: ContentType, groupId: Long?): Result<Unit> {
        return try {
            favoritesDatabase.removeFavorite(providerId,contentId, contentType.name, groupId)
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.error("Failed to remove favorite: ${exception.message}", exception)
        }
    }

    override suspend fun reorderFavorites(favorites: List<Favorite>): Result<Unit> {
        return try {
            val normalizedFavorites = normalizeFavoritePositions(favorites)
            if (normalizedFavorites.isNotEmpty()) {
                // Only rows whose position actually changed are written.
                favoritesDatabase.updateFavorites(normalizedFavorites.map { it.toFavoriteEntity() })
            }
            Result.success(Unit)
        } catch (exception: Exception) {
            Result.error("Failed to reorder favorites: ${exception.message}", exception)
        }
    }

    override suspend fun createGroup(providerId: Long, name: String, contentType: ContentType): Result<com.bririro.domain.model.VirtualGroup> {
        return try {
            val entity = com.bririro.data.local.entity.VirtualGroupEntity(
                providerId = providerId,
                contentType = contentType,
                name = name
            )
            // The id returned by insertGroup builds the returned VirtualGroup, and its fourth
            // argument is left null.
            val id = groupDatabase.insertGroup(entity)
            Result.success(com.bririro.domain.model.VirtualGroup(id, providerId, name, null, contentType = contentType))
        } catch (e: Exception) {
            Result.error("Failed to create group: ${e.message}", e)
        }
    }

    override suspend fun renameGroup(groupId: Long, name: String): Result<Unit> {
        return try {
            groupDatabase.renameGroup(groupId, name)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.error("Failed to rename group: ${e.message}", e)
        }
    }

    override suspend fun deleteGroup(groupId: Long): Result<Unit> {
        return try {
            groupDatabase.deleteGroup(groupId)
            Result.success(Unit)
        } catch (e: Exception) {
            Result.error("Failed to delete group: ${e.message}", e)
        }
    }

    override fun observeGroupsByProviders(
        providerIds: List<Long>,
        contentType: ContentType
    ): Flow<List<com.bririro.domain.model.VirtualGroup>> {
        if (providerIds.isEmpty()) return flowOf(emptyList())

        return groupDatabase.getGroupsForProviders(providerIds, contentType.name).map { groups ->
            groups.map { group -> group.toDomain() }
        }
    }

    /**
     * Returns only the favorites whose position has to change so that the stored
     * positions follow the order of [items]. The changed range is first spread into
     * the gap left by its neighbours; if that is not possible, all items are renumbered.
     */
    private fun normalizeFavoritePositions(items: List<Favorite>): List<Favorite> {
        // A single item or an empty list has no order to change.
        if (items.size < 2) return emptyList()

        val originalById = items.associateBy { it.id }
        // Ties in position are broken by id, so rows with equal positions still have a fixed
        // stored order.
        val storedOrder = items.sortedWith(compareBy<Favorite>({ it.position }, { it.id })).map { it.id }
        val requestedOrder = items.map { it.id }
        if (storedOrder == requestedOrder) return emptyList()

        // The two orders differ at least once, so first and last always find an index. Example:
        // stored A,B,C,D and requested A,C,B,D give firstChanged 1, lastChanged 2, moved C,B.
        val firstChanged = requestedOrder.indices.first { requestedOrder[it] != storedOrder[it] }
        val lastChanged = requestedOrder.indices.last { requestedOrder[it] != storedOrder[it] }
        val endExclusive = lastChanged + 1
        val moved = items.subList(firstChanged, endExclusive)
        // The neighbours are taken from the requested list. Either one is null at a list edge.
        val before = items.getOrNull(firstChanged - 1)?.position?.toLong()
        val after = items.getOrNull(endExclusive)?.position?.toLong()

        // If the gap is too small, every item is renumbered in requested order: 0, 1024, 2048 and
        // so on.
        val updated = spreadPositions(moved, before, after)
            ?: items.mapIndexed { index, favorite -> favorite.copy(position = index * POSITION_STEP) }

        // Renumbering can leave some items at their old position, so those are dropped to save
        // writes.
        return updated.filter { it.position != originalById.getValue(it.id).position }
    }

    /** Places [moved] strictly between [before] and [after]; null when the gap is too small. */
    private fun spreadPositions(moved: List<Favorite>, before: Long?, after: Long?): List<Favorite>? {
        // Any empty range needs no positions.
        if (moved.isEmpty()) return emptyList()

        val positions = when {
            // With no neighbours the whole list moved, so it gets 0, 1024, 2048 and so on.
            before == null && after == null -> moved.indices.map { it.toLong() * POSITION_STEP }
            before == null -> {
                if (after == null || after <= moved.size) return null
                // Fits the range below after, starting above 0. Example: after 10 with three moved
                // gives step 10/4 = 2, so positions 2, 4, 6.
                val step = after / (moved.size + 1L)
                if (step <= 0L) return null
                List(moved.size) { (it + 1L) * step }
            }
            // With nothing after, each item goes one step past the last, so before 2048 gives
            // 3072, 4096.
            after == null -> List(moved.size) { (it + 1L) * POSITION_STEP + before }
            else -> {
                // Counts the free values strictly between the neighbours. Example: before 1024,
                // after 2048, two moved gives gap 1023, step 341, so positions 1365 and 1706.
                val gap = after - before - 1L
                if (gap < moved.size) return null
                val step = gap / (moved.size + 1L)
                if (step <= 0L) return null
                List(moved.size) { (it + 1L) * step + before }
            }
        }

        // Positions are stored as Int and must stay non-negative
        if (positions.any { it !in 0L..Int.MAX_VALUE.toLong() }) return null
        // Positions must rise strictly, or the stored order would not match the requested one.
        if (positions.zipWithNext().any { (previous, next) -> previous >= next }) return null
        // The last position must stay below the next neighbour.
        if (after != null && positions.last() >= after) return null

        return positions.zip(moved) { position, favorite -> favorite.copy(position = position.toInt()) }
    }

    private companion object {
        /**
         * The wide spacing between positions leaves room for later moves to fit between neighbours
         * without renumbering the list.
         */
        private const val POSITION_STEP = 1024
    }
}
