package com.bririro.domain.model

/** The device, stream and decoder a playback outcome is recorded for. */
data class PlaybackCompatibilityKey(
    val deviceFingerprint: String,
    val deviceModel: String,
    val androidSdk: Int,
    val streamType: String,
    val videoMimeType: String,
    val resolutionBucket: String,
    val decoderName: String,
    val surfaceType: String,
)
