package com.bririro.domain.model

/** A user-made favourites group. */
data class VirtualGroup(
    val id: Long = 0L,
    val providerId: Long,
    val name: String,
    val iconEmoji: String? = null,
    val position: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val contentType: ContentType = ContentType.LIVE,
)
