package com.bririro.domain.model

enum class LibraryFilterType {
    ALL,
    FAVORITES,
    IN_PROGRESS,
    UNWATCHED,
    RECENTLY_UPDATED,
    TOP_RATED,
}
