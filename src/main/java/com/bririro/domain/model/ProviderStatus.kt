package com.bririro.domain.model

enum class ProviderStatus {
    ACTIVE,
    PARTIAL,
    ERROR,
    EXPIRED,
    DISABLED,
    UNKNOWN,
}
