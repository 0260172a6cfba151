package com.bririro.domain.model

enum class LibrarySortBy {
    LIBRARY,
    TITLE,
    RELEASE,
    UPDATED,
    RATING,
    WATCH_COUNT,
}
