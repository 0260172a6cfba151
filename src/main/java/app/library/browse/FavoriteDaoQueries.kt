package app.library.browse

import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite
import app.data.query.FavoriteDao
import app.data.query.VirtualGroupDao
import com.bririro.data.local.entity.FavoriteEntity
import com.bririro.data.local.entity.VirtualGroupEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/* The favourite and group queries of FavoritesRepositoryImpl, in the terms of FavoriteDao and VirtualGroupDao. */

internal fun FavoriteDao.getFavoritesByContentType(contentType: String, providerId: Long): Flow<List<FavoriteEntity>> =
    observeFavorites(contentType, providerId)

internal fun FavoriteDao.getFavoritesByType(contentType: String, providerId: Long): Flow<List<FavoriteEntity>> =
    observeFavorites(contentType, providerId)

internal fun FavoriteDao.getFavoritesForProvider(providerId: Long): Flow<List<FavoriteEntity>> =
    observeFavoritesByProviders(listOf(providerId))

internal fun FavoriteDao.getFavoritesForProviders(providerIds: List<Long>): Flow<List<FavoriteEntity>> =
    observeFavoritesByProviders(providerIds)

internal fun FavoriteDao.getFavoritesForProvidersByType(providerIds: List<Long>, contentType: String): Flow<List<FavoriteEntity>> =
    observeFavoritesByProviders(providerIds).map { list -> list.filter { it.contentType.name == contentType } }

internal suspend fun FavoriteDao.isFavorite(providerId: Long, contentId: Long, contentType: String): FavoriteEntity? =
    findFavorite(providerId, contentId, contentType, null)

internal suspend fun FavoriteDao.countFavorites(providerId: Long, contentId: Long, contentType: String): Int =
    getFavorites(contentType, providerId).count { it.contentId == contentId }

/** The position a new favourite takes: after the last one of the provider's root list or of the group. */
internal suspend fun FavoriteDao.countFavoritesInGroup(providerId: Long, contentId: Long, groupId: Long?): Int =
    (getMaxPosition(providerId, groupId) ?: -1) + 1

internal suspend fun FavoriteDao.insertFavorite(entity: FavoriteEntity): Long = insert(entity)

internal suspend fun FavoriteDao.removeFavorite(providerId: Long, contentId: Long, contentType: String, groupId: Long?) =
    delete(providerId, contentId, contentType, groupId)

internal suspend fun FavoriteDao.updateFavorites(favorites: List<FavoriteEntity>) = update(favorites)

internal fun FavoriteDao.getFavoritesByGroup(group: VirtualGroupEntity?): Flow<List<FavoriteEntity>> =
    if (group == null) flowOf(emptyList())
    else observeFavorites(group.contentType.name, group.providerId).map { list -> list.filter { it.groupId == group.id } }

internal suspend fun VirtualGroupDao.insertGroup(entity: VirtualGroupEntity): Long = insert(entity)

internal suspend fun VirtualGroupDao.renameGroup(groupId: Long, name: String) {
    getById(groupId)?.let { insert(it.copy(name = name)) }
}

internal suspend fun VirtualGroupDao.deleteGroup(groupId: Long) = deleteById(groupId)

internal fun VirtualGroupDao.getGroupsForProviders(providerIds: List<Long>, contentType: String): Flow<List<VirtualGroupEntity>> =
    if (providerIds.isEmpty()) flowOf(emptyList())
    else combine(providerIds.map { observeByProvider(it) }) { lists ->
        lists.flatMap { it }.filter { it.contentType.name == contentType }.sortedBy { it.position }
    }

/** The highest position among a provider's favourites in a group (null: the main list), null when there are none (AddFavoriteCoroutine). */
internal suspend fun FavoriteDao.getMaxSortOrder(providerId: Long, groupId: Long?): Int? = getMaxPosition(providerId, groupId)

/** A favourite of [sourceId]'s [contentId] in the group [parentId] at [sortOrder] (the given AddFavoriteCoroutine's names). */
internal fun Favorite(contentId: Long, parentId: Long?, sourceId: Long, contentType: ContentType, sortOrder: Int): Favorite =
    Favorite(providerId = sourceId, contentId = contentId, contentType = contentType, position = sortOrder, groupId = parentId)
