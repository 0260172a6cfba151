package com.bririro.domain.model

enum class RecordingSourceType {
    TS,
    HLS,
    DASH,
    UNKNOWN,
}
