package app.ui.lens

/** An entry of a library lens row: [item], whether it is a favourite, and its category. */
data class LensEntry<T>(val item: T, val isFavorite: Boolean, val categoryId: Long?)

/**
 * A lens row of [items] in their order, one entry an id ([idOf]): each marked a favourite when its id is in
 * [favoriteIds], with its category ([categoryOf]).
 */
fun <T> buildLensRow(items: List<T>, favoriteIds: Set<Long>, idOf: (T) -> Long, categoryOf: (T) -> Long?): List<LensEntry<T>> =
    items.distinctBy(idOf).map { LensEntry(it, idOf(it) in favoriteIds, categoryOf(it)) }
