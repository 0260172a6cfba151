package app.library.browse

import com.bririro.domain.model.ContentType

/**
 * As a data class, equality and hashing cover all three fields.
 */
data class PlaybackKey(
    val contentId: Long,
    val contentType: ContentType,
    val providerId: Long
)
