package app.playback.rewind

import com.bririro.domain.model.StreamType

/** Whether a stream can be rewound locally, why not, and the type it was taken for. */
data class StreamSupport(
    val supported: Boolean,
    val reason: String?,
    val streamType: StreamType,
)
