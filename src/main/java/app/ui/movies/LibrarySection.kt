package app.ui.movies

/**
 * The movies library's sections, as the given LibrarySortSwitchMap counts them (five, the second FAVORITES):
 * the whole library, then the shelves FilterFactory shows (favourites, fresh, recently added, top rated).
 */
enum class LibrarySection { ALL, FAVORITES, FRESH, RECENTLY_ADDED, TOP_RATED }
