package app.favorites

import com.bririro.domain.model.Favorite

/** A group of favourites as the favourites screen lists it: its title, count text, items and whether they can be reordered. */
data class FavoriteGroupUiModel(
    val id: String,
    val title: String,
    val subtitle: String,
    val favorites: List<Favorite>,
    val canReorder: Boolean,
)
