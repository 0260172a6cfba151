package com.bririro.data.local.entity

import androidx.room.Entity
import com.bririro.domain.model.ContentType

/**
 * Categories written during a sync session.
 */
@Entity(
    tableName = "category_import_stage",
    primaryKeys = ["sessionId", "providerId", "categoryId", "type"],
)
data class CategoryImportStageEntity(
    val sessionId: Long,
    val providerId: Long,
    val categoryId: Long,
    val name: String,
    val parentId: Long? = null,
    val type: ContentType,
    val isAdult: Boolean = false,
    val syncFingerprint: String = "",
    val displayOrder: Long = 0L,
)
