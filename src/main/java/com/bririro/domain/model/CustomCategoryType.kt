package com.bririro.domain.model

enum class CustomCategoryType {
    LIVE,
    MOVIE,
    SERIES,
}
