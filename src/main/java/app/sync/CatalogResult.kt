package app.sync

/** The outcome of one catalogue fetch strategy: its items, an empty but valid answer, part of it, or a failure. */
sealed interface CatalogResult
