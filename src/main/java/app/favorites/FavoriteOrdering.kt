package app.favorites

import com.bririro.domain.model.Favorite

/** The order of favourites on their shelf: by position, lowest first (SortComparator kind 0). */
object FavoriteOrdering {
    /** A favourite at [position] against [other]: below zero when it comes first. */
    @JvmStatic
    fun compareByPosition(other: Favorite, position: Int?): Int = compareValues(position, other.position)
}
