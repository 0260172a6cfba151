package app.sync

/** The outcome of fetching one page of a paged catalogue: [Success] (PageSuccess.kt) or [PageFailure]. */
sealed interface FetchResult
