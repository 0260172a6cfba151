package app.ui.groups

import app.ui.favorites.FavoriteActions
import com.bririro.domain.model.ContentType
import com.bririro.domain.model.Favorite
import com.bririro.domain.repository.FavoriteRepository

/**
 * A new favourites group's first item (the series screen's "create group" with a series picked): puts the item
 * [contentId] into the group [groupId] ([add]) and reads the group's entries again ([FavoriteActions.updateCategoryMembership]).
 */
suspend fun addToGroupAndReload(
    providerId: Long, contentId: Long, groupId: Long, contentType: ContentType, add: Boolean, repository: FavoriteRepository,
): List<Favorite> = FavoriteActions.updateCategoryMembership(providerId, contentId, groupId, contentType, add, repository)
