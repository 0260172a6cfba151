package com.bririro.domain.model

/** A resolved stream: the URL to play, with the headers and user agent it needs. */
data class StreamInfo(
    val url: String,
    val headers: Map<String, String> = emptyMap(),
    val userAgent: String? = null,
    val streamType: StreamType = StreamType.UNKNOWN,
    val title: String? = null,
    val drmInfo: String? = null,
    val expirationTime: Long? = null,
)
