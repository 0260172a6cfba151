package app.browse

/** A paged browse list's state as its end-of-list check (ActionDispatcher, kind 15) reads it: whether more pages follow. */
data class BrowseUiState(val hasMore: Boolean = false)
