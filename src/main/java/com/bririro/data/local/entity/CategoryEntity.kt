package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bririro.domain.model.ContentType

/**
 * A live, movie or series category of one provider; categoryId is the provider's own id.
 */
@Entity(tableName = "categories")
data class CategoryEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val categoryId: Long,
    val name: String,
    val parentId: Long = 0L,
    val type: ContentType,
    val providerId: Long,
    val isAdult: Boolean = false,
    val isUserProtected: Boolean = false,
    val syncFingerprint: String = "",
) {
    /** A category as the sync's CategoryBuilder makes it: [remoteId] is the provider's own category id. */
    constructor(remoteId: Long, name: String, parentId: Long, type: ContentType, providerId: Long, isAdult: Boolean) :
        this(categoryId = remoteId, name = name, parentId = parentId, type = type, providerId = providerId, isAdult = isAdult)
}
