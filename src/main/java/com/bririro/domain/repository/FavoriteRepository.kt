package com.bririro.domain.repository

import com.bririro.domain.model.Category
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite
import com.bririro.domain.model.Result
import com.bririro.domain.model.VirtualGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** Favourites and the user's favourite groups. */
interface FavoriteRepository {
    fun observeGroups(providerId: Long, contentType: ContentType): Flow<List<Favorite>>

    fun observeFavorites(providerId: Long, contentType: ContentType?): Flow<List<Favorite>>

    fun observeFavoritesByProviders(providerIds: List<Long>, contentType: ContentType?): Flow<List<Favorite>>

    fun observeFavoritesByGroup(groupId: Long): Flow<List<Favorite>>

    suspend fun isFavorite(providerId: Long, contentId: Long, contentType: ContentType): Boolean

    suspend fun countFavorites(providerId: Long, contentId: Long, contentType: ContentType): Int

    suspend fun addFavorite(providerId: Long, contentId: Long, contentType: ContentType, groupId: Long?): Result<Unit>

    suspend fun removeFavorite(providerId: Long, contentId: Long, contentType: ContentType, groupId: Long?): Result<Unit>

    suspend fun reorderFavorites(favorites: List<Favorite>): Result<Unit>

    suspend fun createGroup(providerId: Long, name: String, contentType: ContentType): Result<VirtualGroup>

    suspend fun renameGroup(groupId: Long, name: String): Result<Unit>

    suspend fun deleteGroup(groupId: Long): Result<Unit>

    fun observeGroupsByProviders(providerIds: List<Long>, contentType: ContentType): Flow<List<VirtualGroup>>

    /** All favourites of the provider (any type); none while no provider is active. */
    fun observeFavorites(providerId: Long?): Flow<List<Favorite>> =
        if (providerId == null) flowOf(emptyList()) else observeFavorites(providerId, null)

    fun getFavorites(providerId: Long, contentType: ContentType): Flow<List<Favorite>> =
        observeFavorites(providerId, contentType)

    fun getFavoritesForProviders(providerIds: List<Long>, contentType: ContentType): Flow<List<Favorite>> =
        observeFavoritesByProviders(providerIds, contentType)

    fun getGroupFavorites(groupId: Long): Flow<List<Favorite>> = observeFavoritesByGroup(groupId)

    /**
     * The home's favourite entries as categories: "Favorites" (-999) while the provider has favourites of the type, then
     * each group under its negated id (the home loads a group's channels by -id).
     */
    fun getGroupCategories(providerId: Long, contentType: ContentType): Flow<List<Category>> =
        kotlinx.coroutines.flow.combine(observeFavorites(providerId, contentType), observeGroupsByProviders(listOf(providerId), contentType)) { favorites, groups ->
            buildList {
                if (favorites.isNotEmpty()) add(Category(id = -999L, name = "Favorites", type = contentType, isVirtual = true, count = favorites.size))
                groups.forEach { add(Category(id = -it.id, name = it.name, type = contentType, isVirtual = true)) }
            }
        }

    fun observeFavoriteIds(providerId: Long): Flow<Set<Long>> =
        observeFavorites(providerId, null).map { favorites -> favorites.mapTo(LinkedHashSet()) { it.contentId } }

    suspend fun addToFavorites(providerId: Long, contentId: Long, contentType: ContentType): Result<Unit> =
        addFavorite(providerId, contentId, contentType, null)

    suspend fun removeFromFavorites(providerId: Long, contentId: Long, contentType: ContentType): Result<Unit> =
        removeFavorite(providerId, contentId, contentType, null)
}
