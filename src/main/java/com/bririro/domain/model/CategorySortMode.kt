package com.bririro.domain.model

enum class CategorySortMode {
    DEFAULT,
    TITLE_ASC,
    TITLE_DESC,
    COUNT_DESC,
    COUNT_ASC,
}
