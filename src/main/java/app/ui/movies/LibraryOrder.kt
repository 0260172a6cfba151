package app.ui.movies

import com.bririro.domain.model.LibraryFilterType
import com.bririro.domain.model.LibrarySortBy
import java.util.Locale

/** What the library filters and sorts read of a movie or a series. */
internal class LibraryItemKeys<T>(
    val name: (T) -> String,
    val isFavorite: (T) -> Boolean,
    val inProgress: (T) -> Boolean,
    val watched: (T) -> Boolean,
    val rating: (T) -> Float,
    val release: (T) -> String,
    val updatedAt: (T) -> Long,
    val watchCount: (T) -> Int,
    val libraryOrder: (T) -> Int,
)

/** The items that pass [filter] and match [query] by name, in [sortBy]'s order. */
internal fun <T> arrangeLibrary(items: List<T>, keys: LibraryItemKeys<T>, filter: LibraryFilterType, sortBy: LibrarySortBy, query: String): List<T> {
    val text = query.trim().lowercase(Locale.ROOT)
    val kept = items.filter { item ->
        val passes = when (filter) {
            LibraryFilterType.ALL -> true
            LibraryFilterType.FAVORITES -> keys.isFavorite(item)
            LibraryFilterType.IN_PROGRESS -> keys.inProgress(item)
            LibraryFilterType.UNWATCHED -> !keys.watched(item) && !keys.inProgress(item)
            LibraryFilterType.RECENTLY_UPDATED -> keys.updatedAt(item) > 0L
            LibraryFilterType.TOP_RATED -> keys.rating(item) > 0f
        }
        passes && (text.isEmpty() || keys.name(item).lowercase(Locale.ROOT).contains(text))
    }
    val byName = compareBy<T> { keys.name(it).lowercase(Locale.ROOT) }
    return when (sortBy) {
        LibrarySortBy.LIBRARY -> kept.sortedWith(compareBy<T> { keys.libraryOrder(it) }.then(byName))
        LibrarySortBy.TITLE -> kept.sortedWith(byName)
        LibrarySortBy.RELEASE -> kept.sortedWith(compareByDescending<T> { keys.release(it) }.then(byName))
        LibrarySortBy.UPDATED -> kept.sortedWith(compareByDescending<T> { keys.updatedAt(it) }.then(byName))
        LibrarySortBy.RATING -> kept.sortedWith(compareByDescending<T> { keys.rating(it) }.then(byName))
        LibrarySortBy.WATCH_COUNT -> kept.sortedWith(compareByDescending<T> { keys.watchCount(it) }.then(byName))
    }
}
