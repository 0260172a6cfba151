package com.bririro.domain.model

/** The format of the video track playing. */
data class VideoFormat(
    val width: Int = 0,
    val height: Int = 0,
    val bitrate: Int = 0,
    val frameRate: Float = 0f,
    val pixelWidthHeightRatio: Float = 1f,
) {
    fun isEmpty(): Boolean = width <= 0 && height <= 0 && bitrate <= 0
}
