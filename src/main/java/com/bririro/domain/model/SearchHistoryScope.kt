package com.bririro.domain.model

enum class SearchHistoryScope {
    LIVE,
    MOVIES,
    SERIES,
    GLOBAL,
}
