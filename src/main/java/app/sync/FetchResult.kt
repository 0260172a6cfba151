package app.sync

/** The outcome of fetching one page of a paged catalogue. */
sealed interface FetchResult
