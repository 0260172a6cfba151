package com.bririro.domain.model

/**
 * A provider category of one content type. [id] is the local row id, [categoryId] the provider's
 * own id; virtual categories (Favorites, Recent, All Channels ...) have negative ids.
 */
data class Category(
    val id: Long,
    val categoryId: Long = 0L,
    val name: String,
    val parentId: Long? = null,
    val type: ContentType = ContentType.LIVE,
    val isVirtual: Boolean = false,
    val count: Int = 0,
    val isAdult: Boolean = false,
    val isUserProtected: Boolean = false,
    val sortOrder: Int = 0,
)
