package com.bririro.domain.model

/** A favourite item; [groupId] places it in a [VirtualGroup], null for the main list. */
data class Favorite(
    val id: Long = 0L,
    val providerId: Long = 0L,
    val contentId: Long = 0L,
    val contentType: ContentType = ContentType.LIVE,
    val position: Int = 0,
    val groupId: Long? = null,
    val addedAt: Long = System.currentTimeMillis(),
)
