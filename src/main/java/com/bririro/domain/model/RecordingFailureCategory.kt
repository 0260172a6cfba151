package com.bririro.domain.model

enum class RecordingFailureCategory {
    NONE,
    NETWORK,
    STORAGE,
    AUTH,
    TOKEN_EXPIRED,
    DRM_UNSUPPORTED,
    FORMAT_UNSUPPORTED,
    SCHEDULE_CONFLICT,
    PROVIDER_LIMIT,
    UNKNOWN,
}
