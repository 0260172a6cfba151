package com.bririro.domain.model

enum class RecordingRecurrence {
    NONE,
    DAILY,
    WEEKLY,
}
