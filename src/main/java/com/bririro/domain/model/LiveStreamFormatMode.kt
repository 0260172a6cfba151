package com.bririro.domain.model

enum class LiveStreamFormatMode {
    AUTO,
    HLS,
    MPEG_TS,
}
