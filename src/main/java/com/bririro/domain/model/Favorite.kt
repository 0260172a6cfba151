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
) {
    /**
     * The keys of the name, rating and last-played orders: a favourite row holds no name, rating or play time,
     * so those orders (stable sorts) keep the list's stored order.
     */
    val sortByName: String get() = ""
    val sortByRating: Double get() = 0.0
    val sortByRecentPlayed: Long get() = 0L

    /** The user's own order (the position in the list), as the order modes name it. */
    val userOrder: Int get() = position
    val sortCustomOrder: Int get() = position
    val updatedAt: Long get() = addedAt
}
