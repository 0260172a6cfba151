package com.bririro.domain.model

/** One quality a channel can be played in, with the stream that gives it. */
data class ChannelQualityOption(
    val label: String = "",
    val streamUrl: String = "",
)
