package com.bririro.domain.model

enum class EpgImportPhase {
    DOWNLOADING,
    BUILDING,
}
