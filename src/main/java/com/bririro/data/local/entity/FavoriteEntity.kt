package com.bririro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.bririro.domain.model.ContentType

/**
 * A favourite channel, movie or series, in no group or in a virtual group.
 */
@Entity(tableName = "favorites")
data class FavoriteEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val providerId: Long,
    val contentId: Long,
    val contentType: ContentType,
    val position: Int = 0,
    val groupId: Long? = null,
    val addedAt: Long = System.currentTimeMillis(),
)
