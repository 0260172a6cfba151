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
) {
    /**
     * The compiled callers' form (CategoryLoadContinuation's Recent and All Channels entries): each value whose bit is
     * set in [mask] takes its default (bit 1 [categoryId], 3 [parentId], 4 [type], 5 [isVirtual], 6 [count], 7
     * [isAdult], 8 [isUserProtected]); [sortOrder] its default.
     */
    constructor(
        id: Long, categoryId: Long, name: String, parentId: Long?, type: ContentType, isVirtual: Boolean, count: Int,
        isAdult: Boolean, isUserProtected: Boolean, mask: Int, marker: kotlin.jvm.internal.DefaultConstructorMarker?,
    ) : this(
        id,
        if (mask and (1 shl 1) != 0) 0L else categoryId,
        name,
        if (mask and (1 shl 3) != 0) null else parentId,
        if (mask and (1 shl 4) != 0) ContentType.LIVE else type,
        if (mask and (1 shl 5) != 0) false else isVirtual,
        if (mask and (1 shl 6) != 0) 0 else count,
        if (mask and (1 shl 7) != 0) false else isAdult,
        if (mask and (1 shl 8) != 0) false else isUserProtected,
    )
}
