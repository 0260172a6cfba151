package com.bririro.domain.model

enum class VodSyncMode {
    UNKNOWN,
    FULL,
    LIGHTWEIGHT,
}
