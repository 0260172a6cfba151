package app.sync

/** The outcome of fetching one category's items. */
sealed interface CategoryResult
