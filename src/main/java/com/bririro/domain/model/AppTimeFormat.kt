package com.bririro.domain.model

enum class AppTimeFormat {
    SYSTEM,
    TWELVE_HOUR,
    TWENTY_FOUR_HOUR,
}
