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

/**
 * Why [name] can't name a favourites group (the create and rename dialogs' error), or null: it is empty, or another of
 * [categories] (not [excludeId], the group being renamed) has that name, case aside.
 */
fun groupNameError(categories: List<com.bririro.domain.model.Category>, excludeId: Long?, name: String): String? = when {
    name.isEmpty() -> "Enter a name"
    categories.any { it.id != excludeId && it.name.equals(name, ignoreCase = true) } -> "A category named \"$name\" already exists"
    else -> null
}
