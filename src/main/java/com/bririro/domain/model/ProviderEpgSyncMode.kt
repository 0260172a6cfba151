package com.bririro.domain.model

enum class ProviderEpgSyncMode {
    UPFRONT,
    BACKGROUND,
    SKIP,
}
