package com.bririro.domain.model

enum class StreamType {
    PROGRESSIVE,
    HLS,
    DASH,
    MPEG_TS,
    RTSP,
    UNKNOWN,
}
