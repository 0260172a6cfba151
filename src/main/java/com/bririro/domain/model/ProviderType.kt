package com.bririro.domain.model

enum class ProviderType {
    XTREAM_CODES,
    M3U,
    STALKER_PORTAL,
}
